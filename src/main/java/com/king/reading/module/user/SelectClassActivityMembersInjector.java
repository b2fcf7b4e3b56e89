/*
 * Fills the dependency fields of a SelectClassActivity from six javax.inject providers. The
 * constructor or the static create factory stores the providers, and injectMembers then hands the
 * user, router and tracker providers to BaseActivityInjector for the inherited fields. After that
 * it pulls one value from each of the other providers into the activity's own fields. The static
 * injectX methods set one field at a time from a single provider, reading it at the moment they
 * are called.
 */
package com.king.reading.module.user;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.activity.BaseActivityInjector;
import com.king.reading.repository.BookListRepo;
import com.king.reading.repository.BookRepo;
import com.king.reading.repository.PageRepo;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Every provider is held in a final field and reused on each injectMembers call, so one injector
 * can fill many activity instances.
 */
public final class SelectClassActivityMembersInjector implements MembersInjector<SelectClassActivity> {
  private final Provider<UserRepository> sessionManager;

  private final Provider<AppRouter> preferences;

  private final Provider<ActivityTracker> navigator;

  private final Provider<PageRepo> profileStore;

  private final Provider<BookRepo> versionStore;

  private final Provider<BookListRepo> configStore;

  public SelectClassActivityMembersInjector(
      Provider<UserRepository> sessionManager,
      Provider<AppRouter> preferences,
      Provider<ActivityTracker> navigator,
      Provider<PageRepo> profileStore,
      Provider<BookRepo> versionStore,
      Provider<BookListRepo> configStore) {
    // The asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and throws a NullPointerException on its first get call.
    assert sessionManager != null;
    this.sessionManager = sessionManager;
    assert preferences != null;
    this.preferences = preferences;
    assert navigator != null;
    this.navigator = navigator;
    assert profileStore != null;
    this.profileStore = profileStore;
    assert versionStore != null;
    this.versionStore = versionStore;
    assert configStore != null;
    this.configStore = configStore;
  }

  public static MembersInjector<SelectClassActivity> create(
      Provider<UserRepository> sessionManager,
      Provider<AppRouter> preferences,
      Provider<ActivityTracker> navigator,
      Provider<PageRepo> profileStore,
      Provider<BookRepo> versionStore,
      Provider<BookListRepo> configStore) {
    return new SelectClassActivityMembersInjector(
        sessionManager, preferences, navigator, profileStore, versionStore, configStore);
  }

  @Override
  public void injectMembers(SelectClassActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class calls come first, so the subclass assignments below run after them.
    // preferences and sessionManager also feed the activity's own fields below through separate
    // get calls. Those return the same object as other calls only when the binding is scoped.
    BaseActivityInjector.injectSessionManager(instance, sessionManager);
    BaseActivityInjector.injectPreferences(instance, preferences);
    BaseActivityInjector.injectActivityTracker(instance, navigator);
    instance.preferences = preferences.get();
    instance.sessionManager = sessionManager.get();
    instance.profileStore = profileStore.get();
    instance.versionStore = versionStore.get();
    instance.configStore = configStore.get();
  }

  public static void injectPreferences(
      SelectClassActivity instance, Provider<AppRouter> preferences) {
    instance.preferences = preferences.get();
  }

  public static void injectSessionManager(
      SelectClassActivity instance, Provider<UserRepository> sessionManager) {
    instance.sessionManager = sessionManager.get();
  }

  public static void injectProfileStore(
      SelectClassActivity instance, Provider<PageRepo> profileStore) {
    instance.profileStore = profileStore.get();
  }

  public static void injectVersionStore(
      SelectClassActivity instance, Provider<BookRepo> versionStore) {
    instance.versionStore = versionStore.get();
  }

  public static void injectConfigStore(
      SelectClassActivity instance, Provider<BookListRepo> configStore) {
    instance.configStore = configStore.get();
  }
}
