/*
 * Fills a SettingActivity's fields. injectMembers rejects a null activity, passes all three
 * providers to BaseActivityInjector for the inherited fields, then sets appRouter from the
 * AppRouter provider. injectPreferences sets only appRouter and can be called apart from
 * injectMembers.
 */
package com.king.reading.module.user;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.activity.BaseActivityInjector;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<UserRepository> sessionManager;

  private final Provider<AppRouter> preferences;

  private final Provider<ActivityTracker> navigator;

  public SettingActivityMembersInjector(
      Provider<UserRepository> sessionManager,
      Provider<AppRouter> preferences,
      Provider<ActivityTracker> navigator) {
    assert sessionManager != null;
    this.sessionManager = sessionManager;
    assert preferences != null;
    this.preferences = preferences;
    assert navigator != null;
    this.navigator = navigator;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<UserRepository> sessionManager,
      Provider<AppRouter> preferences,
      Provider<ActivityTracker> navigator) {
    return new SettingActivityMembersInjector(sessionManager, preferences, navigator);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // A null target throws at once, before any provider is read, so no field is half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectSessionManager(instance, sessionManager);
    BaseActivityInjector.injectPreferences(instance, preferences);
    BaseActivityInjector.injectActivityTracker(instance, navigator);
    // The same AppRouter provider was already passed to the base injector; this get call fills the
    // subclass's own appRouter field as a separate read.
    instance.appRouter = preferences.get();
  }

  public static void injectPreferences(SettingActivity instance, Provider<AppRouter> preferences) {
    instance.appRouter = preferences.get();
  }
}
