/*
 * Fills the injectable members of a MyReadDetailActivity from four Dagger providers handed in at
 * construction. injectMembers first passes the UserRepository, AppRouter and ActivityTracker
 * providers through BaseActivityInjector, then sets readingHelper from the ReadPresenter provider.
 * The static injectReadingHelper repeats only that last step for callers that already hold a
 * provider.
 */
package com.king.reading.myread;

import com.king.reading.AppRouter;
import com.king.reading.ActivityTracker;
import com.king.reading.repository.UserRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyReadDetailActivity_MembersInjector implements MembersInjector<MyReadDetailActivity> {
  private final Provider<UserRepository> dataManagerProvider;

  private final Provider<AppRouter> settingsProvider;

  private final Provider<ActivityTracker> presenterProvider;

  private final Provider<ReadPresenter> readingHelperProvider;

  /**
   * Each provider is stored without calling get(). The asserts run only when assertions are
   * enabled, so otherwise a null provider surfaces later, inside injectMembers.
   */
  public MyReadDetailActivity_MembersInjector(Provider<UserRepository> dataManagerProvider, Provider<AppRouter> settingsProvider, Provider<ActivityTracker> presenterProvider, Provider<ReadPresenter> readingHelperProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert readingHelperProvider != null;
    this.readingHelperProvider = readingHelperProvider;
  }

  public static MembersInjector<MyReadDetailActivity> create(Provider<UserRepository> dataManagerProvider, Provider<AppRouter> settingsProvider, Provider<ActivityTracker> presenterProvider, Provider<ReadPresenter> readingHelperProvider) {
    return new MyReadDetailActivity_MembersInjector(dataManagerProvider, settingsProvider, presenterProvider, readingHelperProvider);
  }

  @Override
  public void injectMembers(MyReadDetailActivity instance) {
    // Null is rejected before any provider is asked for a value that would have nowhere to go.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.king.reading.base.activity.BaseActivityInjector.injectUserRepository(instance, dataManagerProvider);
    com.king.reading.base.activity.BaseActivityInjector.injectAppRouter(instance, settingsProvider);
    com.king.reading.base.activity.BaseActivityInjector.injectActivityTracker(instance, presenterProvider);
    // readingHelper takes a fresh get() on every injection; whether that yields a new
    // ReadPresenter depends on the provider's scope.
    instance.readingHelper = readingHelperProvider.get();
  }

  public static void injectReadingHelper(MyReadDetailActivity instance, Provider<ReadPresenter> readingHelperProvider) {
    instance.readingHelper = readingHelperProvider.get();
  }
}
