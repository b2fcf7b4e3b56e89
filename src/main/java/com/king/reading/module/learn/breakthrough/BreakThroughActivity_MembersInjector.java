/*
 * Fills a BreakThroughActivity's injected fields from four providers held since construction.
 * injectMembers first hands the base-class fields to BaseActivityInjector, then sets
 * readAfterMeApi, missionNavigator and userManager on the activity. The AppRouter and
 * UserRepository providers are each read twice, once through the base injector and once here. The
 * static inject methods each set one of those three activity fields.
 */
package com.king.reading.module.learn.breakthrough;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.activity.BaseActivityInjector;
import com.king.reading.repository.ReadAfterMeRepo;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BreakThroughActivity_MembersInjector implements MembersInjector<BreakThroughActivity> {
  private final Provider<UserRepository> accountProvider;

  private final Provider<AppRouter> breakthroughProvider;

  private final Provider<ActivityTracker> settingsProvider;

  private final Provider<ReadAfterMeRepo> challengeProvider;

  public BreakThroughActivity_MembersInjector(
      Provider<UserRepository> accountProvider,
      Provider<AppRouter> breakthroughProvider,
      Provider<ActivityTracker> settingsProvider,
      Provider<ReadAfterMeRepo> challengeProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails later, on its first get().
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert breakthroughProvider != null;
    this.breakthroughProvider = breakthroughProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert challengeProvider != null;
    this.challengeProvider = challengeProvider;
  }

  public static MembersInjector<BreakThroughActivity> create(
      Provider<UserRepository> accountProvider,
      Provider<AppRouter> breakthroughProvider,
      Provider<ActivityTracker> settingsProvider,
      Provider<ReadAfterMeRepo> challengeProvider) {
    return new BreakThroughActivity_MembersInjector(
        accountProvider, breakthroughProvider, settingsProvider, challengeProvider);
  }

  @Override
  public void injectMembers(BreakThroughActivity instance) {
    // A null activity is rejected before any field is touched, so injection is all or nothing for
    // that check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass fields.
    BaseActivityInjector.injectUserRepository(instance, accountProvider);
    BaseActivityInjector.injectAppRouter(instance, breakthroughProvider);
    BaseActivityInjector.injectActivityTracker(instance, settingsProvider);
    instance.readAfterMeApi = challengeProvider.get();
    instance.missionNavigator = breakthroughProvider.get();
    instance.userManager = accountProvider.get();
  }

  /**
   * Sets a single field from a fresh get() on the given provider, with no null check on the
   * activity, so a null instance throws at the assignment.
   */
  public static void injectChallengeManager(
      BreakThroughActivity instance, Provider<ReadAfterMeRepo> challengeManagerProvider) {
    instance.readAfterMeApi = challengeManagerProvider.get();
  }

  public static void injectBreakthroughManager(
      BreakThroughActivity instance, Provider<AppRouter> breakthroughManagerProvider) {
    instance.missionNavigator = breakthroughManagerProvider.get();
  }

  public static void injectAccountManager(
      BreakThroughActivity instance, Provider<UserRepository> accountManagerProvider) {
    instance.userManager = accountManagerProvider.get();
  }
}
