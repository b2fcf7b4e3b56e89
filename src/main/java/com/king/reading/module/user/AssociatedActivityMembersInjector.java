/*
 * Dagger members injector for AssociatedActivity. It fills only the base-activity fields, namely
 * the user repository, router and tracker, by passing each provider to BaseActivityInjector. No
 * subclass fields are set, so there are no static per-field helpers.
 */
package com.king.reading.module.user;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.activity.BaseActivityInjector;
import com.king.reading.repository.UserRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AssociatedActivityMembersInjector implements MembersInjector<AssociatedActivity> {
  private final Provider<UserRepository> userProvider;

  private final Provider<AppRouter> componentProvider;

  private final Provider<ActivityTracker> appProvider;

  public AssociatedActivityMembersInjector(
      Provider<UserRepository> userProvider,
      Provider<AppRouter> componentProvider,
      Provider<ActivityTracker> appProvider) {
    // These asserts only check the providers when JVM assertions are enabled. Otherwise a null
    // provider is kept and fails later when get() is called.
    assert userProvider != null;
    this.userProvider = userProvider;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static MembersInjector<AssociatedActivity> create(
      Provider<UserRepository> userProvider,
      Provider<AppRouter> componentProvider,
      Provider<ActivityTracker> appProvider) {
    return new AssociatedActivityMembersInjector(userProvider, componentProvider, appProvider);
  }

  @Override
  public void injectMembers(AssociatedActivity instance) {
    // A null target throws a NullPointerException before any base field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserRepo(instance, userProvider);
    BaseActivityInjector.injectRouter(instance, componentProvider);
    BaseActivityInjector.injectTracker(instance, appProvider);
  }
}
