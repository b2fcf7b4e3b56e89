/*
 * Wires dependencies into a CustomerServiceActivity under Dagger's MembersInjector contract. The
 * constructor, reached directly or through create, keeps three providers. Each injectMembers call
 * passes those providers to BaseActivityInjector's static methods, with the activity as the
 * target. The class sets no fields of its own on the activity.
 */
package com.king.reading.module.user;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.repository.UserRepository;

import javax.inject.Provider;

public final class CustomerServiceActivityMembersInjector implements dagger.MembersInjector<CustomerServiceActivity> {
  private final Provider<UserRepository> dataManager;

  private final Provider<AppRouter> appConfig;

  private final Provider<ActivityTracker> activityHelper;

  public CustomerServiceActivityMembersInjector(Provider<UserRepository> dataManagerProvider,
      Provider<AppRouter> appConfigProvider,
      Provider<ActivityTracker> activityHelperProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored quietly and fails later, once something calls get() on it.
    assert dataManagerProvider != null;
    this.dataManager = dataManagerProvider;
    assert appConfigProvider != null;
    this.appConfig = appConfigProvider;
    assert activityHelperProvider != null;
    this.activityHelper = activityHelperProvider;
  }

  public static dagger.MembersInjector<CustomerServiceActivity> create(
      Provider<UserRepository> dataManagerProvider,
      Provider<AppRouter> appConfigProvider,
      Provider<ActivityTracker> activityHelperProvider) {
    return new CustomerServiceActivityMembersInjector(
        dataManagerProvider, appConfigProvider, activityHelperProvider);
  }

  @Override
  public void injectMembers(CustomerServiceActivity instance) {
    // A null target is rejected before any provider is touched, so a call that cannot succeed
    // triggers no provider side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers, not values, go to the base injector, so when get() runs and how many times is up
    // to BaseActivityInjector.
    com.king.reading.base.activity.BaseActivityInjector.injectUserRepository(instance, dataManager);
    com.king.reading.base.activity.BaseActivityInjector.injectAppRouter(instance, appConfig);
    com.king.reading.base.activity.BaseActivityInjector.injectActivityTracker(instance, activityHelper);
  }
}
