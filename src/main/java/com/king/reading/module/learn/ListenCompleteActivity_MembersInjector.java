/*
 * Fills ListenCompleteActivity's injected fields from three Dagger providers: the
 * BaseActivityInjector steps for the inherited fields, then the activity's own navigator. The
 * static injectNavigator sets that one field alone.
 */
package com.king.reading.module.learn;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.activity.BaseActivityInjector;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListenCompleteActivity_MembersInjector implements MembersInjector<ListenCompleteActivity> {
  private final Provider<UserRepository> apiProvider;

  private final Provider<AppRouter> navigatorProvider;

  private final Provider<ActivityTracker> appProvider;

  public ListenCompleteActivity_MembersInjector(
      Provider<UserRepository> apiProvider,
      Provider<AppRouter> navigatorProvider,
      Provider<ActivityTracker> appProvider) {
    // The null checks run only when Java assertions are enabled.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static MembersInjector<ListenCompleteActivity> create(
      Provider<UserRepository> apiProvider,
      Provider<AppRouter> navigatorProvider,
      Provider<ActivityTracker> appProvider) {
    return new ListenCompleteActivity_MembersInjector(apiProvider, navigatorProvider, appProvider);
  }

  @Override
  public void injectMembers(ListenCompleteActivity instance) {
    // Rejects a null activity before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectApiProvider(instance, apiProvider);
    BaseActivityInjector.injectNavigator(instance, navigatorProvider);
    BaseActivityInjector.injectAppProvider(instance, appProvider);
    // navigatorProvider is read a second time here; the inherited navigator got its own get() call
    // above.
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Assigns only the activity's own navigator, not the inherited one.
   */
  public static void injectNavigator(
      ListenCompleteActivity instance, Provider<AppRouter> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }
}
