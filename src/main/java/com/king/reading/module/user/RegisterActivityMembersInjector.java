/*
 * Runs Dagger members injection for a RegisterActivity. The repository, router and tracker
 * providers go to BaseActivityInjector's static methods for base-level fields. A ReadingPresenter
 * and a second AppRouter are then stored in fields RegisterActivity declares. The static
 * injectPresenter and injectAppRouter methods each make one of those direct writes, for callers
 * that set a field without this injector.
 */
package com.king.reading.module.user;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.module.presenter.ReadingPresenter;
import com.king.reading.repository.UserRepository;

import javax.inject.Provider;

public final class RegisterActivityMembersInjector implements dagger.MembersInjector<RegisterActivity> {
  private final Provider<UserRepository> dataManager;

  private final Provider<AppRouter> appConfig;

  private final Provider<ActivityTracker> activityHelper;

  private final Provider<ReadingPresenter> presenter;

  public RegisterActivityMembersInjector(Provider<UserRepository> dataManagerProvider,
      Provider<AppRouter> appConfigProvider,
      Provider<ActivityTracker> activityHelperProvider,
      Provider<ReadingPresenter> presenterProvider) {
    // Checked only under enabled assertions. Otherwise a null provider is stored and throws on its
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

  public static dagger.MembersInjector<RegisterActivity> create(
      Provider<UserRepository> dataManagerProvider,
      Provider<AppRouter> appConfigProvider,
      Provider<ActivityTracker> activityHelperProvider,
      Provider<ReadingPresenter> presenterProvider) {
    return new RegisterActivityMembersInjector(
        dataManagerProvider, appConfigProvider, activityHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // Refusing null first means no provider is consulted for a call that would fail anyway.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.king.reading.base.activity.BaseActivityInjector.injectUserRepository(instance, dataManager);
    com.king.reading.base.activity.BaseActivityInjector.injectAppRouter(instance, appConfig);
    com.king.reading.base.activity.BaseActivityInjector.injectActivityTracker(instance, activityHelper);
    // The presenter field receives a ReadingPresenter. This provider type is what fixes the
    // presenter the activity gets.
    instance.presenter = presenter.get();
    // A second get() on appConfig fills the subclass router field. Whether it equals the base one
    // depends on the provider's scope.
    instance.appRouter = appConfig.get();
  }

  /**
   * Sets presenter from the provider with no null check. A null instance throws
   * NullPointerException.
   */
  public static void injectPresenter(RegisterActivity instance, Provider<ReadingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Affects only RegisterActivity's own appRouter field, not the one filled by
   * BaseActivityInjector.
   */
  public static void injectAppRouter(RegisterActivity instance, Provider<AppRouter> appConfigProvider) {
    instance.appRouter = appConfigProvider.get();
  }
}
