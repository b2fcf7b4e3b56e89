/*
 * Dagger members injector for ChangePwdActivity. After the three base-activity fields are filled
 * through BaseActivityInjector, it sets repository from the AppRouter provider and
 * passwordRepository from the UserRepository provider. Both of those providers are therefore
 * queried twice per injection. The static injectComponent and injectUserService helpers set those
 * two fields one at a time.
 */
package com.king.reading.module.user;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.activity.BaseActivityInjector;
import com.king.reading.repository.UserRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChangePwdActivityMembersInjector implements MembersInjector<ChangePwdActivity> {
  private final Provider<UserRepository> userProvider;

  private final Provider<AppRouter> componentProvider;

  private final Provider<ActivityTracker> appProvider;

  public ChangePwdActivityMembersInjector(
      Provider<UserRepository> userProvider,
      Provider<AppRouter> componentProvider,
      Provider<ActivityTracker> appProvider) {
    // Assertions guard against null providers only when the JVM runs with assertions enabled.
    assert userProvider != null;
    this.userProvider = userProvider;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static MembersInjector<ChangePwdActivity> create(
      Provider<UserRepository> userProvider,
      Provider<AppRouter> componentProvider,
      Provider<ActivityTracker> appProvider) {
    return new ChangePwdActivityMembersInjector(userProvider, componentProvider, appProvider);
  }

  @Override
  public void injectMembers(ChangePwdActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserRepo(instance, userProvider);
    BaseActivityInjector.injectRouter(instance, componentProvider);
    BaseActivityInjector.injectTracker(instance, appProvider);
    instance.repository = componentProvider.get();
    // This is a separate get() on the user provider. passwordRepository is the same object as the
    // base user repository only if that provider is scoped.
    instance.passwordRepository = userProvider.get();
  }

  public static void injectComponent(
      ChangePwdActivity instance, Provider<AppRouter> componentProvider) {
    instance.repository = componentProvider.get();
  }

  /**
   * The provider comes in as a parameter, so the caller chooses which UserRepository provider
   * fills passwordRepository rather than the stored one.
   */
  public static void injectUserService(
      ChangePwdActivity instance, Provider<UserRepository> userServiceProvider) {
    instance.passwordRepository = userServiceProvider.get();
  }
}
