/*
 * Fills ListenResultActivity's injected fields from three Dagger providers; injectMembers assigns
 * no fields of the activity's own and only runs the BaseActivityInjector steps for the inherited
 * ones.
 */
package com.king.reading.module.learn;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.activity.BaseActivityInjector;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListenResultActivity_MembersInjector implements MembersInjector<ListenResultActivity> {
  private final Provider<UserRepository> apiProvider;

  private final Provider<AppRouter> navigatorProvider;

  private final Provider<ActivityTracker> appProvider;

  public ListenResultActivity_MembersInjector(
      Provider<UserRepository> apiProvider,
      Provider<AppRouter> navigatorProvider,
      Provider<ActivityTracker> appProvider) {
    // Asserted non-null only when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static MembersInjector<ListenResultActivity> create(
      Provider<UserRepository> apiProvider,
      Provider<AppRouter> navigatorProvider,
      Provider<ActivityTracker> appProvider) {
    return new ListenResultActivity_MembersInjector(apiProvider, navigatorProvider, appProvider);
  }

  @Override
  public void injectMembers(ListenResultActivity instance) {
    // A null activity is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each of the three steps sets an inherited field and reads its provider once.
    BaseActivityInjector.injectApiProvider(instance, apiProvider);
    BaseActivityInjector.injectNavigator(instance, navigatorProvider);
    BaseActivityInjector.injectAppProvider(instance, appProvider);
  }
}
