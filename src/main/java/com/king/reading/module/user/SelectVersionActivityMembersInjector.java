/*
 * Fills a SelectVersionActivity's fields from four providers. injectMembers first passes the user,
 * router and tracker providers to BaseActivityInjector for the inherited fields. It then reads the
 * AppRouter provider into navigator and the BookListRepo provider into repository. The static
 * injectPreferences and injectConfigStore set just those two fields, with one provider read per
 * call.
 */
package com.king.reading.module.user;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.activity.BaseActivityInjector;
import com.king.reading.repository.BookListRepo;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectVersionActivityMembersInjector implements MembersInjector<SelectVersionActivity> {
  private final Provider<UserRepository> sessionManager;

  private final Provider<AppRouter> preferences;

  private final Provider<ActivityTracker> navigator;

  private final Provider<BookListRepo> configStore;

  public SelectVersionActivityMembersInjector(
      Provider<UserRepository> sessionManager,
      Provider<AppRouter> preferences,
      Provider<ActivityTracker> navigator,
      Provider<BookListRepo> configStore) {
    // Assertions are checked only with -ea, so without it null providers are accepted here.
    assert sessionManager != null;
    this.sessionManager = sessionManager;
    assert preferences != null;
    this.preferences = preferences;
    assert navigator != null;
    this.navigator = navigator;
    assert configStore != null;
    this.configStore = configStore;
  }

  public static MembersInjector<SelectVersionActivity> create(
      Provider<UserRepository> sessionManager,
      Provider<AppRouter> preferences,
      Provider<ActivityTracker> navigator,
      Provider<BookListRepo> configStore) {
    return new SelectVersionActivityMembersInjector(
        sessionManager, preferences, navigator, configStore);
  }

  @Override
  public void injectMembers(SelectVersionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectSessionManager(instance, sessionManager);
    BaseActivityInjector.injectPreferences(instance, preferences);
    BaseActivityInjector.injectActivityTracker(instance, navigator);
    // The field names differ from the provider names: the provider called preferences supplies the
    // activity's navigator field, and configStore supplies repository. The static setters below
    // keep the same pairing.
    instance.navigator = preferences.get();
    instance.repository = configStore.get();
  }

  public static void injectPreferences(
      SelectVersionActivity instance, Provider<AppRouter> preferences) {
    instance.navigator = preferences.get();
  }

  public static void injectConfigStore(
      SelectVersionActivity instance, Provider<BookListRepo> configStore) {
    instance.repository = configStore.get();
  }
}
