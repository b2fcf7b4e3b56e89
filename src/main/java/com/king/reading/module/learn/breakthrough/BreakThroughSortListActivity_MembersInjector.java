/*
 * Sets the dependencies of a BreakThroughSortListActivity from four Dagger providers kept at
 * construction. injectMembers refuses a null activity, fills the three BaseActivity fields through
 * BaseActivityInjector, and then assigns gameBoardRepository with one get. The static
 * injectGameBoardRepository sets only that field, from whatever provider is passed in.
 */
package com.king.reading.module.learn.breakthrough;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.activity.BaseActivityInjector;
import com.king.reading.repository.ReadAfterMeRepository;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseActivity fields, then the repository of the star ranking.
 */
public final class BreakThroughSortListActivity_MembersInjector implements MembersInjector<BreakThroughSortListActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  /**
   * Named after the activity's gameBoardRepository field, this provider supplies a
   * ReadAfterMeRepository. That is a different type from the ReadAfterMeRepo taken by the detail
   * and result screens.
   */
  private final Provider<ReadAfterMeRepository> gameBoardRepositoryProvider;

  public BreakThroughSortListActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<ReadAfterMeRepository> gameBoardRepositoryProvider) {
    // Enforced only when assertions are enabled; otherwise a null provider fails at its first get
    // during injection.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert appRouterProvider != null;
    this.appRouterProvider = appRouterProvider;
    assert activityTrackerProvider != null;
    this.activityTrackerProvider = activityTrackerProvider;
    assert gameBoardRepositoryProvider != null;
    this.gameBoardRepositoryProvider = gameBoardRepositoryProvider;
  }

  public static MembersInjector<BreakThroughSortListActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<ReadAfterMeRepository> gameBoardRepositoryProvider) {
    return new BreakThroughSortListActivity_MembersInjector(
        userRepositoryProvider, appRouterProvider, activityTrackerProvider, gameBoardRepositoryProvider);
  }

  /**
   * Refuses a null activity with a NullPointerException before any provider is used.
   */
  @Override
  public void injectMembers(BreakThroughSortListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields first, each from its provider handed over as is.
    BaseActivityInjector.injectUserRepository(instance, userRepositoryProvider);
    BaseActivityInjector.injectAppRouter(instance, appRouterProvider);
    BaseActivityInjector.injectActivityTracker(instance, activityTrackerProvider);
    // A single get per injection; whether repeated injections share the repository depends on the
    // provider's binding.
    instance.gameBoardRepository = gameBoardRepositoryProvider.get();
  }

  /**
   * No null check: a null instance still triggers the provider's get before the field write
   * throws.
   */
  public static void injectGameBoardRepository(BreakThroughSortListActivity instance, Provider<ReadAfterMeRepository> gameBoardRepositoryProvider) {
    instance.gameBoardRepository = gameBoardRepositoryProvider.get();
  }
}
