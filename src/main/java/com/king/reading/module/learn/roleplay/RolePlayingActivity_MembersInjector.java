/*
 * Sets the dependencies of a RolePlayingActivity from four Dagger providers kept at construction.
 * injectMembers refuses a null activity and fills the three BaseActivity fields through
 * BaseActivityInjector. It then fills repository with a BookRepo and presenter2 from the router
 * provider. The two static methods each set one of those fields from a provider passed in.
 */
package com.king.reading.module.learn.roleplay;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.activity.BaseActivityInjector;
import com.king.reading.repository.BookRepo;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseActivity fields, then the book repository; presenter2 takes the router the base
 * field takes.
 */
public final class RolePlayingActivity_MembersInjector implements MembersInjector<RolePlayingActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  /**
   * Supplies the BookRepo for the activity's repository field.
   */
  private final Provider<BookRepo> repositoryProvider;

  public RolePlayingActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<BookRepo> repositoryProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at its first get
    // during injection.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert appRouterProvider != null;
    this.appRouterProvider = appRouterProvider;
    assert activityTrackerProvider != null;
    this.activityTrackerProvider = activityTrackerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RolePlayingActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<BookRepo> repositoryProvider) {
    return new RolePlayingActivity_MembersInjector(
        userRepositoryProvider, appRouterProvider, activityTrackerProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(RolePlayingActivity instance) {
    // A null activity is refused before any field or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields first, then the two fields of the screen itself.
    BaseActivityInjector.injectUserRepository(instance, userRepositoryProvider);
    BaseActivityInjector.injectAppRouter(instance, appRouterProvider);
    BaseActivityInjector.injectActivityTracker(instance, activityTrackerProvider);
    // One get per injection, so repeated injections ask the provider again each time.
    instance.repository = repositoryProvider.get();
    // Calls get on the router provider a second time, after injectAppRouter has received it.
    // Sharing one AppRouter object between the fields depends on the provider's binding.
    instance.presenter2 = appRouterProvider.get();
  }

  /**
   * Sets only repository, with no null check on instance.
   */
  public static void injectRepository(RolePlayingActivity instance, Provider<BookRepo> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }

  /**
   * Any AppRouter provider may be passed; the injector itself has no separate presenter2 provider.
   */
  public static void injectPresenter2(RolePlayingActivity instance, Provider<AppRouter> presenter2Provider) {
    instance.presenter2 = presenter2Provider.get();
  }
}
