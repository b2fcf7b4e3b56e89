/*
 * Dagger members injector for TitleFragment. It holds providers for the user repository, router
 * and activity tracker, and injectMembers fills all three fields from them. The static setters
 * fill one field at a time without an injector instance, so a subclass injector can reuse them.
 * The alias setters delegate to those three.
 */
package com.king.reading.base.fragment;

import com.king.reading.AppRouter;
import com.king.reading.ActivityTracker;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TitleFragment_MembersInjector implements MembersInjector<TitleFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<ActivityTracker> appProvider;

  public TitleFragment_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ActivityTracker> appProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider is kept and fails
    // when injection calls it.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert appRouterProvider != null;
    this.appRouterProvider = appRouterProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static MembersInjector<TitleFragment> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ActivityTracker> appProvider) {
    return new TitleFragment_MembersInjector(userRepositoryProvider, appRouterProvider, appProvider);
  }

  @Override
  public void injectMembers(TitleFragment instance) {
    // Only injectMembers checks for a null instance; the static setters below write the field
    // directly and throw NullPointerException at that write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field receives whatever the provider's get() returns at injection time.
    instance.userRepository = userRepositoryProvider.get();
    instance.appRouter = appRouterProvider.get();
    instance.activityTracker = appProvider.get();
  }

  public static void injectUserRepository(
      TitleFragment instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectAppRouter(TitleFragment instance, Provider<AppRouter> appRouterProvider) {
    instance.appRouter = appRouterProvider.get();
  }

  public static void injectAppProvider(
      TitleFragment instance, Provider<ActivityTracker> appProvider) {
    instance.activityTracker = appProvider.get();
  }

  /**
   * The same three setters under the names some fragments' injectors call.
   */
  public static void injectApiProvider(
      TitleFragment instance, Provider<UserRepository> userRepositoryProvider) {
    injectUserRepository(instance, userRepositoryProvider);
  }

  /**
   * Like injectApiProvider, this sets the user repository.
   */
  public static void injectComponent(
      TitleFragment instance, Provider<UserRepository> userRepositoryProvider) {
    injectUserRepository(instance, userRepositoryProvider);
  }

  /**
   * This and injectRouter both set the router field.
   */
  public static void injectNavigator(TitleFragment instance, Provider<AppRouter> appRouterProvider) {
    injectAppRouter(instance, appRouterProvider);
  }

  public static void injectRouter(TitleFragment instance, Provider<AppRouter> appRouterProvider) {
    injectAppRouter(instance, appRouterProvider);
  }

  /**
   * This sets the activity tracker, as injectAppProvider does.
   */
  public static void injectApp(TitleFragment instance, Provider<ActivityTracker> appProvider) {
    injectAppProvider(instance, appProvider);
  }
}
