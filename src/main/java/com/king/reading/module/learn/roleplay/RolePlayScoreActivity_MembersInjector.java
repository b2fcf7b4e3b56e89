/*
 * Sets the dependencies of a RolePlayScoreActivity from three Dagger providers kept at
 * construction. injectMembers refuses a null activity and fills the three BaseActivity fields
 * through BaseActivityInjector. It then fills presenter from the same AppRouter provider.
 * injectPresenter sets only presenter, from any AppRouter provider it is given.
 */
package com.king.reading.module.learn.roleplay;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.activity.BaseActivityInjector;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseActivity fields; presenter takes the router the base field takes.
 */
public final class RolePlayScoreActivity_MembersInjector implements MembersInjector<RolePlayScoreActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  public RolePlayScoreActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ActivityTracker> activityTrackerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // injection.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert appRouterProvider != null;
    this.appRouterProvider = appRouterProvider;
    assert activityTrackerProvider != null;
    this.activityTrackerProvider = activityTrackerProvider;
  }

  public static MembersInjector<RolePlayScoreActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ActivityTracker> activityTrackerProvider) {
    return new RolePlayScoreActivity_MembersInjector(
        userRepositoryProvider, appRouterProvider, activityTrackerProvider);
  }

  @Override
  public void injectMembers(RolePlayScoreActivity instance) {
    // No field is set, and no provider is asked, when the activity is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserRepository(instance, userRepositoryProvider);
    BaseActivityInjector.injectAppRouter(instance, appRouterProvider);
    BaseActivityInjector.injectActivityTracker(instance, activityTrackerProvider);
    // A second, separate get on the router provider. Whether presenter and the base field hold the
    // same AppRouter object depends on how that provider is bound.
    instance.presenter = appRouterProvider.get();
  }

  /**
   * No null check here. The injector keeps no presenter provider of its own, so the three-provider
   * constructor covers every field.
   */
  public static void injectPresenter(RolePlayScoreActivity instance, Provider<AppRouter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
