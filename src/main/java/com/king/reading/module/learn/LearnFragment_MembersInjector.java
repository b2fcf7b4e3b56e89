/*
 * Fills LearnFragment's injected fields from Dagger providers: injectMembers first runs the
 * TitleFragment injections for the inherited fields, then sets dataManager and navigator. The
 * static inject methods each set one field for callers that need a single assignment.
 */
package com.king.reading.module.learn;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.fragment.TitleFragment_MembersInjector;
import com.king.reading.repository.ReadAfterMeRepository;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnFragment_MembersInjector implements MembersInjector<LearnFragment> {
  private final Provider<UserRepository> apiProvider;

  private final Provider<AppRouter> navigatorProvider;

  private final Provider<ActivityTracker> appProvider;

  private final Provider<ReadAfterMeRepository> dataManagerProvider;

  /**
   * The asserts check only when Java assertions are enabled; otherwise a null provider is stored
   * as is and only fails at its first get().
   */
  public LearnFragment_MembersInjector(
      Provider<UserRepository> apiProvider,
      Provider<AppRouter> navigatorProvider,
      Provider<ActivityTracker> appProvider,
      Provider<ReadAfterMeRepository> dataManagerProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<LearnFragment> create(
      Provider<UserRepository> apiProvider,
      Provider<AppRouter> navigatorProvider,
      Provider<ActivityTracker> appProvider,
      Provider<ReadAfterMeRepository> dataManagerProvider) {
    return new LearnFragment_MembersInjector(
        apiProvider, navigatorProvider, appProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(LearnFragment instance) {
    // A null fragment is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    TitleFragment_MembersInjector.injectApiProvider(instance, apiProvider);
    TitleFragment_MembersInjector.injectNavigator(instance, navigatorProvider);
    TitleFragment_MembersInjector.injectAppProvider(instance, appProvider);
    // navigatorProvider is read twice, once for the inherited navigator and once here; whether
    // both receive the same AppRouter depends on the provider's scope.
    instance.dataManager = dataManagerProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Sets only dataManager, leaving the inherited fields untouched.
   */
  public static void injectDataManager(
      LearnFragment instance, Provider<ReadAfterMeRepository> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectNavigator(
      LearnFragment instance, Provider<AppRouter> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }
}
