/*
 * Sets the dependencies of a BreakThroughDetailActivity from six Dagger providers, which the
 * constructor or create receives once and keeps. injectMembers refuses a null activity, fills the
 * three BaseActivity fields through BaseActivityInjector, and then assigns the activity's own
 * imageLoader, readAfterMeRepo and secKeyRepository fields. Each of the three static inject
 * methods sets one of those own fields from whatever provider is passed in.
 */
package com.king.reading.module.learn.breakthrough;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.activity.BaseActivityInjector;
import com.king.reading.common.encyption.glide.EncryptedFileLoader;
import com.king.reading.repository.ReadAfterMeRepo;
import com.king.reading.repository.SecKeyRepository;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseActivity fields, then the word loader, the break-through repository and the key
 * repository of the practice screen.
 */
public final class BreakThroughDetailActivity_MembersInjector implements MembersInjector<BreakThroughDetailActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  /**
   * Supplies the EncryptedFileLoader that lands in the activity's imageLoader field.
   */
  private final Provider<EncryptedFileLoader> imageLoaderProvider;

  private final Provider<ReadAfterMeRepo> readAfterMeRepoProvider;

  private final Provider<SecKeyRepository> secKeyRepositoryProvider;

  public BreakThroughDetailActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<EncryptedFileLoader> imageLoaderProvider,
      Provider<ReadAfterMeRepo> readAfterMeRepoProvider,
      Provider<SecKeyRepository> secKeyRepositoryProvider) {
    // These checks run only when Java assertions are enabled. Without them a null provider is
    // kept, and it fails with a NullPointerException when injectMembers first uses it.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert appRouterProvider != null;
    this.appRouterProvider = appRouterProvider;
    assert activityTrackerProvider != null;
    this.activityTrackerProvider = activityTrackerProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert readAfterMeRepoProvider != null;
    this.readAfterMeRepoProvider = readAfterMeRepoProvider;
    assert secKeyRepositoryProvider != null;
    this.secKeyRepositoryProvider = secKeyRepositoryProvider;
  }

  /**
   * Builds the same object as the constructor, but returns the MembersInjector interface, so
   * callers depend only on injectMembers.
   */
  public static MembersInjector<BreakThroughDetailActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<EncryptedFileLoader> imageLoaderProvider,
      Provider<ReadAfterMeRepo> readAfterMeRepoProvider,
      Provider<SecKeyRepository> secKeyRepositoryProvider) {
    return new BreakThroughDetailActivity_MembersInjector(
        userRepositoryProvider, appRouterProvider, activityTrackerProvider, imageLoaderProvider, readAfterMeRepoProvider, secKeyRepositoryProvider);
  }

  @Override
  public void injectMembers(BreakThroughDetailActivity instance) {
    // A null activity is refused before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields come first, and BaseActivityInjector receives the providers themselves
    // rather than their values. If one of these calls throws, none of the screen's own fields is
    // set.
    BaseActivityInjector.injectUserRepository(instance, userRepositoryProvider);
    BaseActivityInjector.injectAppRouter(instance, appRouterProvider);
    BaseActivityInjector.injectActivityTracker(instance, activityTrackerProvider);
    // Each own field takes one get per injection. Whether two injections share an object depends
    // on how the provider is bound.
    instance.imageLoader = imageLoaderProvider.get();
    instance.readAfterMeRepo = readAfterMeRepoProvider.get();
    instance.secKeyRepository = secKeyRepositoryProvider.get();
  }

  /**
   * This method and the two below skip the null check. With a null instance, the provider's get
   * still runs, because Java evaluates the right side before the field write fails with a
   * NullPointerException.
   */
  public static void injectImageLoader(BreakThroughDetailActivity instance, Provider<EncryptedFileLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static void injectReadAfterMeRepo(BreakThroughDetailActivity instance, Provider<ReadAfterMeRepo> readAfterMeRepoProvider) {
    instance.readAfterMeRepo = readAfterMeRepoProvider.get();
  }

  public static void injectSecKeyRepository(BreakThroughDetailActivity instance, Provider<SecKeyRepository> secKeyRepositoryProvider) {
    instance.secKeyRepository = secKeyRepositoryProvider.get();
  }
}
