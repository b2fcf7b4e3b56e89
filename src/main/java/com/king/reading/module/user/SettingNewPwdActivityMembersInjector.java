/*
 * Fills a SettingNewPwdActivity's fields from three providers. The user, router and tracker
 * providers go to BaseActivityInjector for the inherited fields, then the AppRouter provider
 * supplies the activity's preferences field. The static injectPreferences does that last step
 * alone.
 */
package com.king.reading.module.user;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.activity.BaseActivityInjector;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingNewPwdActivityMembersInjector implements MembersInjector<SettingNewPwdActivity> {
  private final Provider<UserRepository> sessionManager;

  private final Provider<AppRouter> preferences;

  private final Provider<ActivityTracker> navigator;

  /**
   * The constructor only stores providers; nothing is read until injectMembers or the static
   * setter runs. The asserts guard against null only when assertions are enabled.
   */
  public SettingNewPwdActivityMembersInjector(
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

  public static MembersInjector<SettingNewPwdActivity> create(
      Provider<UserRepository> sessionManager,
      Provider<AppRouter> preferences,
      Provider<ActivityTracker> navigator) {
    return new SettingNewPwdActivityMembersInjector(sessionManager, preferences, navigator);
  }

  @Override
  public void injectMembers(SettingNewPwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectSessionManager(instance, sessionManager);
    BaseActivityInjector.injectPreferences(instance, preferences);
    BaseActivityInjector.injectActivityTracker(instance, navigator);
    // Set after the base-class calls, so it holds whatever this get call returns at that point.
    instance.preferences = preferences.get();
  }

  public static void injectPreferences(
      SettingNewPwdActivity instance, Provider<AppRouter> preferences) {
    instance.preferences = preferences.get();
  }
}
