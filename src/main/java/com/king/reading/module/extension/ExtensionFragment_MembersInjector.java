/*
 * Dagger member injector for ExtensionFragment. injectMembers fills the base-class fields through
 * the static helpers of TitleFragment_MembersInjector, then sets extensionService and the
 * fragment's router. routerProvider serves both the inherited router and this one.
 */
package com.king.reading.module.extension;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.fragment.TitleFragment_MembersInjector;
import com.king.reading.repository.CourseRepository;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtensionFragment_MembersInjector implements MembersInjector<ExtensionFragment> {
  private final Provider<UserRepository> componentProvider;

  private final Provider<AppRouter> routerProvider;

  private final Provider<ActivityTracker> appProvider;

  private final Provider<CourseRepository> extensionServiceProvider;

  public ExtensionFragment_MembersInjector(
      Provider<UserRepository> componentProvider,
      Provider<AppRouter> routerProvider,
      Provider<ActivityTracker> appProvider,
      Provider<CourseRepository> extensionServiceProvider) {
    // Only checked with assertions enabled; without them a null provider is accepted and stored.
    assert componentProvider != null;
    this.componentProvider = componentProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert extensionServiceProvider != null;
    this.extensionServiceProvider = extensionServiceProvider;
  }

  public static MembersInjector<ExtensionFragment> create(
      Provider<UserRepository> componentProvider,
      Provider<AppRouter> routerProvider,
      Provider<ActivityTracker> appProvider,
      Provider<CourseRepository> extensionServiceProvider) {
    return new ExtensionFragment_MembersInjector(
        componentProvider, routerProvider, appProvider, extensionServiceProvider);
  }

  @Override
  public void injectMembers(ExtensionFragment instance) {
    if (instance == null) {
      // Thrown before any field is touched, so no provider is consulted for a null fragment.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reuses TitleFragment's injector helpers for the inherited component, router and app fields.
    TitleFragment_MembersInjector.injectComponent(instance, componentProvider);
    TitleFragment_MembersInjector.injectRouter(instance, routerProvider);
    TitleFragment_MembersInjector.injectApp(instance, appProvider);
    instance.extensionService = extensionServiceProvider.get();
    // Calls routerProvider.get() again; the binding's scope decides whether this matches the
    // inherited router.
    instance.router = routerProvider.get();
  }

  /**
   * Per-field helpers: each one sets a single field and leaves the others as they are.
   */
  public static void injectExtensionService(
      ExtensionFragment instance, Provider<CourseRepository> extensionServiceProvider) {
    instance.extensionService = extensionServiceProvider.get();
  }

  public static void injectRouter(ExtensionFragment instance, Provider<AppRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
