/*
 * Fills WordListenActivity's injected fields from four Dagger providers. injectMembers first runs
 * the BaseActivityInjector steps, then sets accountManager, wordRepository and listenRouter;
 * apiProvider and navigatorProvider each feed both an inherited field and one of these. The static
 * inject methods assign a single field each and are named after the provider rather than the
 * field.
 */
package com.king.reading.module.learn;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.activity.BaseActivityInjector;
import com.king.reading.repository.UnitListRepository;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordListenActivity_MembersInjector implements MembersInjector<WordListenActivity> {
  private final Provider<UserRepository> apiProvider;

  private final Provider<AppRouter> navigatorProvider;

  private final Provider<ActivityTracker> appProvider;

  private final Provider<UnitListRepository> wordProvider;

  public WordListenActivity_MembersInjector(
      Provider<UserRepository> apiProvider,
      Provider<AppRouter> navigatorProvider,
      Provider<ActivityTracker> appProvider,
      Provider<UnitListRepository> wordProvider) {
    // Checked only when Java assertions are enabled.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert wordProvider != null;
    this.wordProvider = wordProvider;
  }

  public static MembersInjector<WordListenActivity> create(
      Provider<UserRepository> apiProvider,
      Provider<AppRouter> navigatorProvider,
      Provider<ActivityTracker> appProvider,
      Provider<UnitListRepository> wordProvider) {
    return new WordListenActivity_MembersInjector(apiProvider, navigatorProvider, appProvider, wordProvider);
  }

  @Override
  public void injectMembers(WordListenActivity instance) {
    // Rejects a null activity before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectApiProvider(instance, apiProvider);
    BaseActivityInjector.injectNavigator(instance, navigatorProvider);
    BaseActivityInjector.injectAppProvider(instance, appProvider);
    // accountManager comes from apiProvider and listenRouter from navigatorProvider, each through
    // a get() separate from the inherited field's.
    instance.accountManager = apiProvider.get();
    instance.wordRepository = wordProvider.get();
    instance.listenRouter = navigatorProvider.get();
  }

  /**
   * Sets accountManager only.
   */
  public static void injectApi(WordListenActivity instance, Provider<UserRepository> apiProvider) {
    instance.accountManager = apiProvider.get();
  }

  /**
   * Sets wordRepository only.
   */
  public static void injectWord(WordListenActivity instance, Provider<UnitListRepository> wordProvider) {
    instance.wordRepository = wordProvider.get();
  }

  /**
   * Sets listenRouter only; the inherited navigator is untouched.
   */
  public static void injectNavigator(
      WordListenActivity instance, Provider<AppRouter> navigatorProvider) {
    instance.listenRouter = navigatorProvider.get();
  }
}
