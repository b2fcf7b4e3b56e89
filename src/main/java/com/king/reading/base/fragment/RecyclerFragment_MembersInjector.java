/*
 * Dagger members injector for RecyclerFragment. It keeps one provider each for the user
 * repository, router and activity tracker, and injectMembers writes the value of each provider's
 * get() into the fragment's inherited fields.
 */
package com.king.reading.base.fragment;

import com.king.reading.AppRouter;
import com.king.reading.ActivityTracker;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecyclerFragment_MembersInjector<T>
    implements MembersInjector<RecyclerFragment<T>> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<ActivityTracker> appProvider;

  public RecyclerFragment_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ActivityTracker> appProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, inside injectMembers.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert appRouterProvider != null;
    this.appRouterProvider = appRouterProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  /**
   * The static factory lets the graph create an injector for any element type T without naming the
   * class.
   */
  public static <T> MembersInjector<RecyclerFragment<T>> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ActivityTracker> appProvider) {
    return new RecyclerFragment_MembersInjector<T>(userRepositoryProvider, appRouterProvider, appProvider);
  }

  @Override
  public void injectMembers(RecyclerFragment<T> instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
    instance.appRouter = appRouterProvider.get();
    instance.activityTracker = appProvider.get();
  }
}
