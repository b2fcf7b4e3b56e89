/*
 * Supplies a LoginActivity with its dependencies through Dagger's members-injection contract. The
 * four providers are fixed at construction. injectMembers first sends the repository, router and
 * tracker providers to BaseActivityInjector's static methods. It then writes a LoginPresenter and
 * an AppRouter into fields declared on LoginActivity itself. The two static inject methods set
 * those same activity fields one at a time, for callers that need a single field.
 */
package com.king.reading.module.user;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.module.presenter.LoginPresenter;
import com.king.reading.repository.UserRepository;

import javax.inject.Provider;

public final class LoginActivityMembersInjector implements dagger.MembersInjector<LoginActivity> {
  private final Provider<UserRepository> dataManager;

  private final Provider<AppRouter> appConfig;

  private final Provider<ActivityTracker> activityHelper;

  private final Provider<LoginPresenter> presenter;

  public LoginActivityMembersInjector(Provider<UserRepository> dataManagerProvider,
      Provider<AppRouter> appConfigProvider,
      Provider<ActivityTracker> activityHelperProvider,
      Provider<LoginPresenter> presenterProvider) {
    // Assertion-only null checks. With assertions off, a null provider is stored and fails at its
    // first get().
    assert dataManagerProvider != null;
    this.dataManager = dataManagerProvider;
    assert appConfigProvider != null;
    this.appConfig = appConfigProvider;
    assert activityHelperProvider != null;
    this.activityHelper = activityHelperProvider;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
  }

  public static dagger.MembersInjector<LoginActivity> create(
      Provider<UserRepository> dataManagerProvider,
      Provider<AppRouter> appConfigProvider,
      Provider<ActivityTracker> activityHelperProvider,
      Provider<LoginPresenter> presenterProvider) {
    return new LoginActivityMembersInjector(
        dataManagerProvider, appConfigProvider, activityHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Checked before any provider is used, so nothing is created for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.king.reading.base.activity.BaseActivityInjector.injectUserRepository(instance, dataManager);
    com.king.reading.base.activity.BaseActivityInjector.injectAppRouter(instance, appConfig);
    com.king.reading.base.activity.BaseActivityInjector.injectActivityTracker(instance, activityHelper);
    // Activity-level fields are filled only after all three base calls return normally. An
    // exception there leaves presenter unset.
    instance.presenter = presenter.get();
    // A separate get() on appConfig fills the subclass router field. Sharing an instance with the
    // base field depends on the provider's scope.
    instance.appRouter = appConfig.get();
  }

  /**
   * Writes without a null check. A null activity gives NullPointerException.
   */
  public static void injectPresenter(LoginActivity instance, Provider<LoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Touches only the router field declared on LoginActivity, not the one the base injector
   * manages.
   */
  public static void injectAppRouter(LoginActivity instance, Provider<AppRouter> appConfigProvider) {
    instance.appRouter = appConfigProvider.get();
  }
}
