/*
 * Injects a NoticeAndAmusementActivity. The repository, router and tracker providers go to
 * BaseActivityInjector's static methods for the activity's base-level fields. The fourth provider
 * yields a Dagger-Android DispatchingAndroidInjector over support-library Fragment types, which is
 * stored in the activity's fragmentInjector field. Dagger-Android uses such an injector to route
 * fragment injection to per-class injectors. injectFragmentInjector performs only that last write,
 * given a provider.
 */
package com.king.reading.module.user;

import android.support.v4.app.Fragment;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.repository.UserRepository;

import javax.inject.Provider;

public final class NoticeAndAmusementActivityMembersInjector implements dagger.MembersInjector<NoticeAndAmusementActivity> {
  private final Provider<UserRepository> dataManager;

  private final Provider<AppRouter> appConfig;

  private final Provider<ActivityTracker> activityHelper;

  private final Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjector;

  public NoticeAndAmusementActivityMembersInjector(Provider<UserRepository> dataManagerProvider,
      Provider<AppRouter> appConfigProvider,
      Provider<ActivityTracker> activityHelperProvider,
      Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    // With assertions disabled these checks vanish, and a null provider throws only when later
    // asked for a value.
    assert dataManagerProvider != null;
    this.dataManager = dataManagerProvider;
    assert appConfigProvider != null;
    this.appConfig = appConfigProvider;
    assert activityHelperProvider != null;
    this.activityHelper = activityHelperProvider;
    assert fragmentInjectorProvider != null;
    this.fragmentInjector = fragmentInjectorProvider;
  }

  public static dagger.MembersInjector<NoticeAndAmusementActivity> create(
      Provider<UserRepository> dataManagerProvider,
      Provider<AppRouter> appConfigProvider,
      Provider<ActivityTracker> activityHelperProvider,
      Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new NoticeAndAmusementActivityMembersInjector(
        dataManagerProvider, appConfigProvider, activityHelperProvider, fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(NoticeAndAmusementActivity instance) {
    // Null is rejected first, so no provider, including the fragment injector's, is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.king.reading.base.activity.BaseActivityInjector.injectUserRepository(instance, dataManager);
    com.king.reading.base.activity.BaseActivityInjector.injectAppRouter(instance, appConfig);
    com.king.reading.base.activity.BaseActivityInjector.injectActivityTracker(instance, activityHelper);
    // The fragment injector is stored after the base fields. If a base call throws,
    // fragmentInjector stays unset and any fragment injection routed through it cannot proceed.
    instance.fragmentInjector = fragmentInjector.get();
  }

  /**
   * Reads one value from the given provider into the activity's field. A null instance throws
   * NullPointerException on the write.
   */
  public static void injectFragmentInjector(NoticeAndAmusementActivity instance,
      Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    instance.fragmentInjector = fragmentInjectorProvider.get();
  }
}
