/*
 * Fills an UpdateVersionActivity's fields from six providers. injectMembers throws on a null
 * activity and passes the user, router and tracker providers to BaseActivityInjector for the
 * inherited fields. It then reads every provider except the tracker into the activity's own
 * fields. The class offers only injectMembers and the create factory, so these fields are set only
 * through a full injection.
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

public final class UpdateVersionActivityMembersInjector implements MembersInjector<UpdateVersionActivity> {
  private final Provider<UserRepository> sessionManager;

  private final Provider<AppRouter> preferences;

  private final Provider<ActivityTracker> navigator;

  private final Provider<PageRepo> profileStore;

  private final Provider<BookRepo> versionStore;

  private final Provider<BookListRepo> configStore;

  public UpdateVersionActivityMembersInjector(
      Provider<UserRepository> sessionManager,
      Provider<AppRouter> preferences,
      Provider<ActivityTracker> navigator,
      Provider<PageRepo> profileStore,
      Provider<BookRepo> versionStore,
      Provider<BookListRepo> configStore) {
    // The asserts are active only when assertions are enabled, so in a normal run they do not stop
    // null providers.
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

  public static MembersInjector<UpdateVersionActivity> create(
      Provider<UserRepository> sessionManager,
      Provider<AppRouter> preferences,
      Provider<ActivityTracker> navigator,
      Provider<PageRepo> profileStore,
      Provider<BookRepo> versionStore,
      Provider<BookListRepo> configStore) {
    return new UpdateVersionActivityMembersInjector(
        sessionManager, preferences, navigator, profileStore, versionStore, configStore);
  }

  @Override
  public void injectMembers(UpdateVersionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectSessionManager(instance, sessionManager);
    BaseActivityInjector.injectPreferences(instance, preferences);
    BaseActivityInjector.injectActivityTracker(instance, navigator);
    // The subclass assignments come after the base-class calls. sessionManager and preferences,
    // already passed to the base injector, are read here through their own get calls, so the
    // subclass fields hold their own provider results.
    instance.preferences = preferences.get();
    instance.sessionManager = sessionManager.get();
    instance.profileStore = profileStore.get();
    instance.versionStore = versionStore.get();
    instance.configStore = configStore.get();
  }
}
