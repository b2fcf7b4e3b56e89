/*
 * Sets GuideFragment's navigator and configRepository from Providers. It does this either together
 * through injectMembers or one at a time through the static helpers, and each call runs get() on
 * the provider again.
 */
package com.king.reading.module;

import com.king.reading.AppRouter;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideFragmentMembersInjector implements MembersInjector<GuideFragment> {
  private final Provider<AppRouter> navigatorProvider;

  private final Provider<UserRepository> configRepositoryProvider;

  public GuideFragmentMembersInjector(
      Provider<AppRouter> navigatorProvider,
      Provider<UserRepository> configRepositoryProvider) {
    // The asserts take effect only when Java assertions are enabled. In normal runs a null
    // provider is kept and fails on first use.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static MembersInjector<GuideFragment> create(
      Provider<AppRouter> navigatorProvider,
      Provider<UserRepository> configRepositoryProvider) {
    return new GuideFragmentMembersInjector(navigatorProvider, configRepositoryProvider);
  }

  @Override
  public void injectMembers(GuideFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
    instance.configRepository = configRepositoryProvider.get();
  }

  /**
   * The static helpers skip the null check that injectMembers performs, so a null instance throws
   * a NullPointerException on the field assignment.
   */
  public static void injectNavigator(
      GuideFragment instance, Provider<AppRouter> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectConfigRepository(
      GuideFragment instance, Provider<UserRepository> configRepositoryProvider) {
    instance.configRepository = configRepositoryProvider.get();
  }
}
