/*
 * Fills WordListenDetailActivity's injected fields from five Dagger providers. injectMembers runs
 * the BaseActivityInjector steps for the inherited fields, then assigns settings, detail and
 * navigator; navigatorProvider is read for both an inherited field and navigator. The static
 * inject methods set one field each, without the inherited ones.
 */
package com.king.reading.module.learn;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.activity.BaseActivityInjector;
import com.king.reading.repository.SecKeyRepository;
import com.king.reading.repository.UnitWordsRepository;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordListenDetailActivity_MembersInjector implements MembersInjector<WordListenDetailActivity> {
  private final Provider<UserRepository> apiProvider;

  private final Provider<AppRouter> navigatorProvider;

  private final Provider<ActivityTracker> appProvider;

  private final Provider<SecKeyRepository> settingsProvider;

  private final Provider<UnitWordsRepository> detailProvider;

  /**
   * Providers arrive as api, navigator, app, settings, detail, and create forwards them in that
   * order; each is asserted non-null only when Java assertions are enabled.
   */
  public WordListenDetailActivity_MembersInjector(
      Provider<UserRepository> apiProvider,
      Provider<AppRouter> navigatorProvider,
      Provider<ActivityTracker> appProvider,
      Provider<SecKeyRepository> settingsProvider,
      Provider<UnitWordsRepository> detailProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert detailProvider != null;
    this.detailProvider = detailProvider;
  }

  public static MembersInjector<WordListenDetailActivity> create(
      Provider<UserRepository> apiProvider,
      Provider<AppRouter> navigatorProvider,
      Provider<ActivityTracker> appProvider,
      Provider<SecKeyRepository> settingsProvider,
      Provider<UnitWordsRepository> detailProvider) {
    return new WordListenDetailActivity_MembersInjector(
        apiProvider, navigatorProvider, appProvider, settingsProvider, detailProvider);
  }

  @Override
  public void injectMembers(WordListenDetailActivity instance) {
    // Rejects a null activity before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectApiProvider(instance, apiProvider);
    BaseActivityInjector.injectNavigator(instance, navigatorProvider);
    BaseActivityInjector.injectAppProvider(instance, appProvider);
    // Each assignment calls get() separately, so whether objects are shared with other injections
    // depends on the provider's scope.
    instance.settings = settingsProvider.get();
    instance.detail = detailProvider.get();
    // This is a second navigatorProvider read, separate from the inherited navigator's get()
    // above.
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Sets settings only.
   */
  public static void injectSettings(
      WordListenDetailActivity instance, Provider<SecKeyRepository> settingsProvider) {
    instance.settings = settingsProvider.get();
  }

  /**
   * Sets detail only.
   */
  public static void injectDetail(
      WordListenDetailActivity instance, Provider<UnitWordsRepository> detailProvider) {
    instance.detail = detailProvider.get();
  }

  /**
   * Sets navigator only.
   */
  public static void injectNavigator(
      WordListenDetailActivity instance, Provider<AppRouter> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }
}
