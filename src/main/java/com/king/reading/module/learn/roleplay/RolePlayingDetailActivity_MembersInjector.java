/*
 * Sets a RolePlayingDetailActivity's injected fields from five javax.inject providers. The
 * constructor or create takes the providers once. injectMembers then runs the base class's three
 * injections before it assigns the activity's own four fields, each with its own get() call. Each
 * static inject method sets one field from the provider it is given.
 */
package com.king.reading.module.learn.roleplay;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.activity.BaseActivityInjector;
import com.king.reading.repository.PlayBookRepo;
import com.king.reading.repository.SecKeyRepository;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseActivity fields, then the key and play book repositories; userService and
 * reportService take the user repository and router the base fields take.
 */
public final class RolePlayingDetailActivity_MembersInjector implements MembersInjector<RolePlayingDetailActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<SecKeyRepository> scoreServiceProvider;

  private final Provider<PlayBookRepo> playBookServiceProvider;

  public RolePlayingDetailActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<SecKeyRepository> scoreServiceProvider,
      Provider<PlayBookRepo> playBookServiceProvider) {
    // An assert runs only when assertions are enabled. Otherwise a null provider is stored, and it
    // shows up only as a NullPointerException when injectMembers calls get on it.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert appRouterProvider != null;
    this.appRouterProvider = appRouterProvider;
    assert activityTrackerProvider != null;
    this.activityTrackerProvider = activityTrackerProvider;
    assert scoreServiceProvider != null;
    this.scoreServiceProvider = scoreServiceProvider;
    assert playBookServiceProvider != null;
    this.playBookServiceProvider = playBookServiceProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor, typed as MembersInjector.
   */
  public static MembersInjector<RolePlayingDetailActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<SecKeyRepository> scoreServiceProvider,
      Provider<PlayBookRepo> playBookServiceProvider) {
    return new RolePlayingDetailActivity_MembersInjector(
        userRepositoryProvider, appRouterProvider, activityTrackerProvider, scoreServiceProvider, playBookServiceProvider);
  }

  @Override
  public void injectMembers(RolePlayingDetailActivity instance) {
    // A null activity is refused with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three BaseActivity fields are set through BaseActivityInjector before the activity's own
    // fields.
    BaseActivityInjector.injectUserRepository(instance, userRepositoryProvider);
    BaseActivityInjector.injectAppRouter(instance, appRouterProvider);
    BaseActivityInjector.injectActivityTracker(instance, activityTrackerProvider);
    instance.scoreService = scoreServiceProvider.get();
    instance.playBookService = playBookServiceProvider.get();
    // userRepositoryProvider is read a second time here, after the base injection. javax.inject
    // lets get return a new or a shared object, so whether userService holds the same instance as
    // the base field depends on the provider's scope.
    instance.userService = userRepositoryProvider.get();
    instance.reportService = appRouterProvider.get();
  }

  /**
   * Each static injector does one get() on the given provider and stores the result; it does not
   * check instance for null.
   */
  public static void injectScoreService(RolePlayingDetailActivity instance, Provider<SecKeyRepository> scoreServiceProvider) {
    instance.scoreService = scoreServiceProvider.get();
  }

  public static void injectPlayBookService(RolePlayingDetailActivity instance, Provider<PlayBookRepo> playBookServiceProvider) {
    instance.playBookService = playBookServiceProvider.get();
  }

  public static void injectUserService(RolePlayingDetailActivity instance, Provider<UserRepository> userServiceProvider) {
    instance.userService = userServiceProvider.get();
  }

  public static void injectReportService(RolePlayingDetailActivity instance, Provider<AppRouter> reportServiceProvider) {
    instance.reportService = reportServiceProvider.get();
  }
}
