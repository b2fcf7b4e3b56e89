/*
 * Fills SplashActivity's navigator and configRepository fields from two providers, in the way of
 * Dagger members injectors; each injection calls get() again on each provider.
 */
package com.king.reading.module;

import com.king.reading.AppRouter;
import com.king.reading.repository.UserRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SplashActivityInjector implements MembersInjector<SplashActivity> {
  private final Provider<AppRouter> navigatorProvider;

  private final Provider<UserRepository> configRepositoryProvider;

  public SplashActivityInjector(
      Provider<AppRouter> navigatorProvider, Provider<UserRepository> configRepositoryProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<AppRouter> navigatorProvider, Provider<UserRepository> configRepositoryProvider) {
    return new SplashActivityInjector(navigatorProvider, configRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity is rejected up front, while the static inject methods below skip this check
    // and fail on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
    instance.configRepository = configRepositoryProvider.get();
  }

  public static void injectNavigator(
      SplashActivity instance, Provider<AppRouter> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectRepository(
      SplashActivity instance, Provider<UserRepository> configRepositoryProvider) {
    instance.configRepository = configRepositoryProvider.get();
  }
}
