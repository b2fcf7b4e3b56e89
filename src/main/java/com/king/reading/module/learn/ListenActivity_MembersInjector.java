/*
 * Fills ListenActivity's injected fields from six Dagger providers. injectMembers runs the
 * BaseActivityInjector steps for the inherited fields first, then assigns session, settings, api
 * and user; apiProvider feeds both an inherited field and api. The static inject methods each
 * assign one field on their own.
 */
package com.king.reading.module.learn;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.activity.BaseActivityInjector;
import com.king.reading.repository.BookRepo;
import com.king.reading.repository.PageRepo;
import com.king.reading.repository.SecKeyRepository;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListenActivity_MembersInjector implements MembersInjector<ListenActivity> {
  private final Provider<PageRepo> sessionProvider;

  private final Provider<SecKeyRepository> settingsProvider;

  private final Provider<UserRepository> apiProvider;

  private final Provider<BookRepo> userProvider;

  private final Provider<AppRouter> navigatorProvider;

  private final Provider<ActivityTracker> appProvider;

  /**
   * Parameters come in the order api, navigator, app, session, settings, user, unlike the field
   * order; each is asserted non-null only when Java assertions are enabled.
   */
  public ListenActivity_MembersInjector(
      Provider<UserRepository> apiProvider,
      Provider<AppRouter> navigatorProvider,
      Provider<ActivityTracker> appProvider,
      Provider<PageRepo> sessionProvider,
      Provider<SecKeyRepository> settingsProvider,
      Provider<BookRepo> userProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public static MembersInjector<ListenActivity> create(
      Provider<UserRepository> apiProvider,
      Provider<AppRouter> navigatorProvider,
      Provider<ActivityTracker> appProvider,
      Provider<PageRepo> sessionProvider,
      Provider<SecKeyRepository> settingsProvider,
      Provider<BookRepo> userProvider) {
    // Passes the arguments through in the same order.
    return new ListenActivity_MembersInjector(
        apiProvider, navigatorProvider, appProvider, sessionProvider, settingsProvider, userProvider);
  }

  @Override
  public void injectMembers(ListenActivity instance) {
    // A null activity is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectApiProvider(instance, apiProvider);
    BaseActivityInjector.injectNavigator(instance, navigatorProvider);
    BaseActivityInjector.injectAppProvider(instance, appProvider);
    // get() is called on each injection, so whether a new or a shared object arrives depends on
    // how the provider is scoped.
    instance.session = sessionProvider.get();
    instance.settings = settingsProvider.get();
    // This is a second read of apiProvider; the inherited field set above came from a separate
    // get().
    instance.api = apiProvider.get();
    instance.user = userProvider.get();
  }

  /**
   * Sets only session and leaves the inherited fields untouched.
   */
  public static void injectSession(ListenActivity instance, Provider<PageRepo> sessionProvider) {
    instance.session = sessionProvider.get();
  }

  public static void injectSettings(
      ListenActivity instance, Provider<SecKeyRepository> settingsProvider) {
    instance.settings = settingsProvider.get();
  }

  public static void injectApi(ListenActivity instance, Provider<UserRepository> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectUser(ListenActivity instance, Provider<BookRepo> userProvider) {
    instance.user = userProvider.get();
  }
}
