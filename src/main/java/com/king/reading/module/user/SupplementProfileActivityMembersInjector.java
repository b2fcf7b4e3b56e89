/*
 * Fills a SupplementProfileActivity's fields from five providers. injectMembers throws on a null
 * activity and passes the user, router and tracker providers to BaseActivityInjector for the
 * inherited fields. It then reads the AreaCodeRepo, SchoolRepository and AppRouter providers into
 * accountStore, profileService and preferences, in that order. Three static setters each make one
 * of those last assignments alone, reading their provider once per call.
 */
package com.king.reading.module.user;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.activity.BaseActivityInjector;
import com.king.reading.repository.AreaCodeRepo;
import com.king.reading.repository.SchoolRepository;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each injection gets a fresh get result unless a binding
 * is scoped.
 */
public final class SupplementProfileActivityMembersInjector implements MembersInjector<SupplementProfileActivity> {
  private final Provider<UserRepository> sessionManager;

  private final Provider<AppRouter> preferences;

  private final Provider<ActivityTracker> navigator;

  private final Provider<AreaCodeRepo> accountStore;

  private final Provider<SchoolRepository> profileService;

  public SupplementProfileActivityMembersInjector(
      Provider<UserRepository> sessionManager,
      Provider<AppRouter> preferences,
      Provider<ActivityTracker> navigator,
      Provider<AreaCodeRepo> accountStore,
      Provider<SchoolRepository> profileService) {
    // Assertions run only with -ea; without it a null provider is stored and throws a
    // NullPointerException when injection calls get on it.
    assert sessionManager != null;
    this.sessionManager = sessionManager;
    assert preferences != null;
    this.preferences = preferences;
    assert navigator != null;
    this.navigator = navigator;
    assert accountStore != null;
    this.accountStore = accountStore;
    assert profileService != null;
    this.profileService = profileService;
  }

  public static MembersInjector<SupplementProfileActivity> create(
      Provider<UserRepository> sessionManager,
      Provider<AppRouter> preferences,
      Provider<ActivityTracker> navigator,
      Provider<AreaCodeRepo> accountStore,
      Provider<SchoolRepository> profileService) {
    return new SupplementProfileActivityMembersInjector(
        sessionManager, preferences, navigator, accountStore, profileService);
  }

  @Override
  public void injectMembers(SupplementProfileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectSessionManager(instance, sessionManager);
    BaseActivityInjector.injectPreferences(instance, preferences);
    BaseActivityInjector.injectActivityTracker(instance, navigator);
    instance.accountStore = accountStore.get();
    instance.profileService = profileService.get();
    // preferences is read after the two repositories. The AppRouter provider was also handed to
    // the base injector above, and this separate get call fills the subclass field.
    instance.preferences = preferences.get();
  }

  public static void injectAccountStore(
      SupplementProfileActivity instance, Provider<AreaCodeRepo> accountStore) {
    instance.accountStore = accountStore.get();
  }

  public static void injectProfileService(
      SupplementProfileActivity instance, Provider<SchoolRepository> profileService) {
    instance.profileService = profileService.get();
  }

  public static void injectPreferences(
      SupplementProfileActivity instance, Provider<AppRouter> preferences) {
    instance.preferences = preferences.get();
  }
}
