/*
 * Dagger member injector for ExtensionActivity, holding four providers. injectMembers sets the
 * base-class fields through BaseActivityInjector, then sets extensionService and the activity's
 * own router field. routerProvider feeds both the base router and this router, so the two come
 * from one binding.
 */
package com.king.reading.module.extension;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.activity.BaseActivityInjector;
import com.king.reading.repository.CourseRepository;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtensionActivity_MembersInjector
    implements MembersInjector<ExtensionActivity> {
  private final Provider<UserRepository> componentProvider;

  private final Provider<AppRouter> routerProvider;

  private final Provider<ActivityTracker> appProvider;

  private final Provider<CourseRepository> extensionServiceProvider;

  public ExtensionActivity_MembersInjector(
      Provider<UserRepository> componentProvider,
      Provider<AppRouter> routerProvider,
      Provider<ActivityTracker> appProvider,
      Provider<CourseRepository> extensionServiceProvider) {
    // Evaluated only when assertions are enabled at run time; otherwise any provider, null
    // included, is kept as passed.
    assert componentProvider != null;
    this.componentProvider = componentProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert extensionServiceProvider != null;
    this.extensionServiceProvider = extensionServiceProvider;
  }

  public static MembersInjector<ExtensionActivity> create(
      Provider<UserRepository> componentProvider,
      Provider<AppRouter> routerProvider,
      Provider<ActivityTracker> appProvider,
      Provider<CourseRepository> extensionServiceProvider) {
    return new ExtensionActivity_MembersInjector(
        componentProvider, routerProvider, appProvider, extensionServiceProvider);
  }

  @Override
  public void injectMembers(ExtensionActivity instance) {
    if (instance == null) {
      // A null activity is refused before any provider's get() runs.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectComponent(instance, componentProvider);
    BaseActivityInjector.injectRouter(instance, routerProvider);
    BaseActivityInjector.injectApp(instance, appProvider);
    instance.extensionService = extensionServiceProvider.get();
    // A second get() on routerProvider; whether it returns the same AppRouter as the base field
    // depends on the binding's scope.
    instance.router = routerProvider.get();
  }

  /**
   * Sets extensionService alone; injectRouter below does the same for router.
   */
  public static void injectExtensionService(
      ExtensionActivity instance, Provider<CourseRepository> extensionServiceProvider) {
    instance.extensionService = extensionServiceProvider.get();
  }

  public static void injectRouter(ExtensionActivity instance, Provider<AppRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
