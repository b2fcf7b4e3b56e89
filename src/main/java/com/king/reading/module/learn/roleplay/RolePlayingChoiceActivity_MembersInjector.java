/*
 * Sets the dependencies of a RolePlayingChoiceActivity from four Dagger providers kept at
 * construction. injectMembers refuses a null activity, fills the three BaseActivity fields through
 * BaseActivityInjector, and then fills repository with a PlayBookRepo. It fills presenter3 from
 * the router provider. The static injectRepository and injectPresenter3 each set one field from a
 * provider passed in, without the null check.
 */
package com.king.reading.module.learn.roleplay;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.activity.BaseActivityInjector;
import com.king.reading.repository.PlayBookRepo;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseActivity fields, then the play book repository; presenter3 takes the router the
 * base field takes.
 */
public final class RolePlayingChoiceActivity_MembersInjector implements MembersInjector<RolePlayingChoiceActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  /**
   * Supplies the PlayBookRepo for the activity's repository field. Its type differs from the
   * BookRepo of RolePlayingActivity, although the field name is the same.
   */
  private final Provider<PlayBookRepo> repositoryProvider;

  public RolePlayingChoiceActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<PlayBookRepo> repositoryProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails on first use in
    // injectMembers.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert appRouterProvider != null;
    this.appRouterProvider = appRouterProvider;
    assert activityTrackerProvider != null;
    this.activityTrackerProvider = activityTrackerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RolePlayingChoiceActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<PlayBookRepo> repositoryProvider) {
    return new RolePlayingChoiceActivity_MembersInjector(
        userRepositoryProvider, appRouterProvider, activityTrackerProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(RolePlayingChoiceActivity instance) {
    // Throws before any provider is asked, so a null call has no side effects on the providers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields first, each taking its provider as is.
    BaseActivityInjector.injectUserRepository(instance, userRepositoryProvider);
    BaseActivityInjector.injectAppRouter(instance, appRouterProvider);
    BaseActivityInjector.injectActivityTracker(instance, activityTrackerProvider);
    // One get per injection; repeated injections ask the provider again.
    instance.repository = repositoryProvider.get();
    // Another get on the router provider, separate from the one behind the base field. Whether
    // both fields hold the same object depends on the binding.
    instance.presenter3 = appRouterProvider.get();
  }

  /**
   * A null instance still runs the provider's get before the field write throws.
   */
  public static void injectRepository(RolePlayingChoiceActivity instance, Provider<PlayBookRepo> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }

  /**
   * Takes any AppRouter provider; this class stores no presenter3 provider of its own.
   */
  public static void injectPresenter3(RolePlayingChoiceActivity instance, Provider<AppRouter> presenter3Provider) {
    instance.presenter3 = presenter3Provider.get();
  }
}
