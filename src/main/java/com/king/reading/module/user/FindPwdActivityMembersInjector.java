/*
 * Injects a FindPwdActivity in two stages. First, the shared repository, router and tracker
 * providers go to BaseActivityInjector's static methods for the activity's base-level fields. Then
 * the VerifyCodePresenter and a second AppRouter are written straight into fields declared on
 * FindPwdActivity. The static injectPresenter and injectAppRouter methods repeat those two direct
 * assignments for callers that set a single field without building this injector.
 */
package com.king.reading.module.user;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.module.presenter.VerifyCodePresenter;
import com.king.reading.repository.UserRepository;

import javax.inject.Provider;

public final class FindPwdActivityMembersInjector implements dagger.MembersInjector<FindPwdActivity> {
  private final Provider<UserRepository> dataManager;

  private final Provider<AppRouter> appConfig;

  private final Provider<ActivityTracker> activityHelper;

  private final Provider<VerifyCodePresenter> presenter;

  public FindPwdActivityMembersInjector(Provider<UserRepository> dataManagerProvider,
      Provider<AppRouter> appConfigProvider,
      Provider<ActivityTracker> activityHelperProvider,
      Provider<VerifyCodePresenter> presenterProvider) {
    // These null checks only fire with assertions enabled. Otherwise a null provider is kept and
    // throws on its first get().
    assert dataManagerProvider != null;
    this.dataManager = dataManagerProvider;
    assert appConfigProvider != null;
    this.appConfig = appConfigProvider;
    assert activityHelperProvider != null;
    this.activityHelper = activityHelperProvider;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
  }

  public static dagger.MembersInjector<FindPwdActivity> create(
      Provider<UserRepository> dataManagerProvider,
      Provider<AppRouter> appConfigProvider,
      Provider<ActivityTracker> activityHelperProvider,
      Provider<VerifyCodePresenter> presenterProvider) {
    return new FindPwdActivityMembersInjector(
        dataManagerProvider, appConfigProvider, activityHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FindPwdActivity instance) {
    // Fails fast with an explicit message rather than leaving the base injector to hit the null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.king.reading.base.activity.BaseActivityInjector.injectUserRepository(instance, dataManager);
    com.king.reading.base.activity.BaseActivityInjector.injectAppRouter(instance, appConfig);
    com.king.reading.base.activity.BaseActivityInjector.injectActivityTracker(instance, activityHelper);
    // The direct field writes run after the base-level ones. A failure in any base call leaves
    // presenter and appRouter unset.
    instance.presenter = presenter.get();
    // appConfig is read again for the activity's own appRouter field. Whether this matches the
    // object the base injector obtained depends on the provider's scope.
    instance.appRouter = appConfig.get();
  }

  /**
   * Does no null check on instance. A null activity throws NullPointerException at the field
   * write.
   */
  public static void injectPresenter(FindPwdActivity instance, Provider<VerifyCodePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Assigns only the subclass field. It leaves whatever the base injector set untouched.
   */
  public static void injectAppRouter(FindPwdActivity instance, Provider<AppRouter> appConfigProvider) {
    instance.appRouter = appConfigProvider.get();
  }
}
