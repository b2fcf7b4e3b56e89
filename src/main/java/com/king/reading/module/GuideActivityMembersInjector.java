/*
 * Fills a GuideActivity's injected fields from four Providers. The three fields that belong to the
 * base activity are set through BaseActivityInjector, and only the fragment injector is assigned
 * here directly. Each call to injectMembers calls get() on every provider again, so what the
 * activity receives depends on how each provider is scoped.
 */
package com.king.reading.module;

import android.support.v4.app.Fragment;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.activity.BaseActivityInjector;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GuideActivityMembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<UserRepository> configRepositoryProvider;

  private final Provider<AppRouter> navigatorProvider;

  private final Provider<ActivityTracker> appProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public GuideActivityMembersInjector(
      Provider<UserRepository> configRepositoryProvider,
      Provider<AppRouter> navigatorProvider,
      Provider<ActivityTracker> appProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    // These asserts only run when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later with a NullPointerException on get().
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<GuideActivity> create(
      Provider<UserRepository> configRepositoryProvider,
      Provider<AppRouter> navigatorProvider,
      Provider<ActivityTracker> appProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new GuideActivityMembersInjector(
        configRepositoryProvider, navigatorProvider, appProvider, fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before the subclass field. If a provider throws, injection stops
    // and the later fields stay unset.
    BaseActivityInjector.injectConfigRepository(instance, configRepositoryProvider);
    BaseActivityInjector.injectNavigator(instance, navigatorProvider);
    BaseActivityInjector.injectActivityTracker(instance, appProvider);
    instance.fragmentInjector = fragmentInjectorProvider.get();
  }

  /**
   * Sets only the fragment injector, for callers that inject fields one at a time. Unlike
   * injectMembers, it does not check instance for null.
   */
  public static void injectFragmentInjector(
      GuideActivity instance, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    instance.fragmentInjector = fragmentInjectorProvider.get();
  }
}
