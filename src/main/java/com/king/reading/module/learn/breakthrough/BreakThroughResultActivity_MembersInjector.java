/*
 * Sets the dependencies of a BreakThroughResultActivity from four Dagger providers that are kept
 * when the injector is built. injectMembers refuses a null activity, fills the three BaseActivity
 * fields through BaseActivityInjector, and then assigns readAfterMeRepo with a single get.
 * injectReadAfterMeRepo sets only that last field, from any provider it is given.
 */
package com.king.reading.module.learn.breakthrough;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.activity.BaseActivityInjector;
import com.king.reading.repository.ReadAfterMeRepo;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseActivity fields, then the break-through repository of the result screen.
 */
public final class BreakThroughResultActivity_MembersInjector implements MembersInjector<BreakThroughResultActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<ReadAfterMeRepo> readAfterMeRepoProvider;

  public BreakThroughResultActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<ReadAfterMeRepo> readAfterMeRepoProvider) {
    // Checked only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException on the first injection.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert appRouterProvider != null;
    this.appRouterProvider = appRouterProvider;
    assert activityTrackerProvider != null;
    this.activityTrackerProvider = activityTrackerProvider;
    assert readAfterMeRepoProvider != null;
    this.readAfterMeRepoProvider = readAfterMeRepoProvider;
  }

  public static MembersInjector<BreakThroughResultActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<ReadAfterMeRepo> readAfterMeRepoProvider) {
    return new BreakThroughResultActivity_MembersInjector(
        userRepositoryProvider, appRouterProvider, activityTrackerProvider, readAfterMeRepoProvider);
  }

  @Override
  public void injectMembers(BreakThroughResultActivity instance) {
    // Throws before any field is touched, so a refused call leaves nothing half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the providers, not their values, and sets the base fields before the screen's own
    // field.
    BaseActivityInjector.injectUserRepository(instance, userRepositoryProvider);
    BaseActivityInjector.injectAppRouter(instance, appRouterProvider);
    BaseActivityInjector.injectActivityTracker(instance, activityTrackerProvider);
    // One get per call, so injecting the activity twice asks the provider twice.
    instance.readAfterMeRepo = readAfterMeRepoProvider.get();
  }

  /**
   * Has no null check, unlike injectMembers; a null instance fails with a NullPointerException
   * after the provider's get has run.
   */
  public static void injectReadAfterMeRepo(BreakThroughResultActivity instance, Provider<ReadAfterMeRepo> readAfterMeRepoProvider) {
    instance.readAfterMeRepo = readAfterMeRepoProvider.get();
  }
}
