/*
 * Performs Dagger members injection for a PayFeaturesActivity. The repository, router and tracker
 * providers go to BaseActivityInjector's static methods. Two fields declared on the activity are
 * then set directly: presenter4 from the PayFeaturesPresenter provider, and userRepository from
 * the same UserRepository provider that was already passed to the base injector. The static
 * methods injectPresenter and injectUserRepository each perform one of those direct writes.
 */
package com.king.reading.module.user;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.module.presenter.PayFeaturesPresenter;
import com.king.reading.repository.UserRepository;

import javax.inject.Provider;

public final class PayFeaturesActivityMembersInjector implements dagger.MembersInjector<PayFeaturesActivity> {
  private final Provider<UserRepository> dataManager;

  private final Provider<AppRouter> appConfig;

  private final Provider<ActivityTracker> activityHelper;

  private final Provider<PayFeaturesPresenter> presenter;

  public PayFeaturesActivityMembersInjector(Provider<UserRepository> dataManagerProvider,
      Provider<AppRouter> appConfigProvider,
      Provider<ActivityTracker> activityHelperProvider,
      Provider<PayFeaturesPresenter> presenterProvider) {
    // Assertion-dependent null checks. A null provider is otherwise kept and fails at first use.
    assert dataManagerProvider != null;
    this.dataManager = dataManagerProvider;
    assert appConfigProvider != null;
    this.appConfig = appConfigProvider;
    assert activityHelperProvider != null;
    this.activityHelper = activityHelperProvider;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
  }

  public static dagger.MembersInjector<PayFeaturesActivity> create(
      Provider<UserRepository> dataManagerProvider,
      Provider<AppRouter> appConfigProvider,
      Provider<ActivityTracker> activityHelperProvider,
      Provider<PayFeaturesPresenter> presenterProvider) {
    return new PayFeaturesActivityMembersInjector(
        dataManagerProvider, appConfigProvider, activityHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PayFeaturesActivity instance) {
    // A null activity is refused before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.king.reading.base.activity.BaseActivityInjector.injectUserRepository(instance, dataManager);
    com.king.reading.base.activity.BaseActivityInjector.injectAppRouter(instance, appConfig);
    com.king.reading.base.activity.BaseActivityInjector.injectActivityTracker(instance, activityHelper);
    // The presenter is stored in the field named presenter4, not presenter. The static
    // injectPresenter below writes that same field.
    instance.presenter4 = presenter.get();
    // dataManager supplies two fields: the base one through BaseActivityInjector, and this
    // subclass one through its own get(). Whether they hold one object depends on the provider's
    // scope.
    instance.userRepository = dataManager.get();
  }

  /**
   * Writes presenter4 from the provider. A null instance throws NullPointerException.
   */
  public static void injectPresenter(PayFeaturesActivity instance,
      Provider<PayFeaturesPresenter> presenterProvider) {
    instance.presenter4 = presenterProvider.get();
  }

  /**
   * Sets only the field declared on PayFeaturesActivity. The base-level repository field is left
   * as it was.
   */
  public static void injectUserRepository(PayFeaturesActivity instance,
      Provider<UserRepository> dataManagerProvider) {
    instance.userRepository = dataManagerProvider.get();
  }
}
