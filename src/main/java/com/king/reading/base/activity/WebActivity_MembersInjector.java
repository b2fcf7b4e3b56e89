/*
 * Dagger members injector for WebActivity: it holds one provider per injected field. It sets the
 * three BaseActivity fields through BaseActivityInjector and then bannerRepo, which it can write
 * because it sits in the same package.
 */
package com.king.reading.base.activity;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.repository.BannerRepo;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WebActivity's base fields, then its banner repository.
 */
public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<BannerRepo> bannerRepoProvider;

  public WebActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<BannerRepo> bannerRepoProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert appRouterProvider != null;
    this.appRouterProvider = appRouterProvider;
    assert activityTrackerProvider != null;
    this.activityTrackerProvider = activityTrackerProvider;
    assert bannerRepoProvider != null;
    this.bannerRepoProvider = bannerRepoProvider;
  }

  /**
   * Factory for whoever builds the injector; same result as calling the constructor.
   */
  public static MembersInjector<WebActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<BannerRepo> bannerRepoProvider) {
    return new WebActivity_MembersInjector(
        userRepositoryProvider, appRouterProvider, activityTrackerProvider, bannerRepoProvider);
  }

  @Override
  public void injectMembers(WebActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields first, then the subclass field; each get() runs again on every injection.
    BaseActivityInjector.injectUserRepository(instance, userRepositoryProvider);
    BaseActivityInjector.injectAppRouter(instance, appRouterProvider);
    BaseActivityInjector.injectActivityTracker(instance, activityTrackerProvider);
    instance.bannerRepo = bannerRepoProvider.get();
  }
}
