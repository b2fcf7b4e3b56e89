/*
 * Dagger member injector that fills an AddExtensionActivity's injected fields from four providers.
 * injectMembers first sets the three base-class fields through BaseActivityInjector, then sets the
 * activity's own courseService from its provider.
 */
package com.king.reading.module.extension;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.activity.BaseActivityInjector;
import com.king.reading.repository.CourseListRepo;
import com.king.reading.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddExtensionActivity_MembersInjector implements MembersInjector<AddExtensionActivity> {
  private final Provider<UserRepository> componentProvider;

  private final Provider<AppRouter> routerProvider;

  private final Provider<ActivityTracker> appProvider;

  private final Provider<CourseListRepo> courseServiceProvider;

  public AddExtensionActivity_MembersInjector(Provider<UserRepository> componentProvider,
      Provider<AppRouter> routerProvider,
      Provider<ActivityTracker> appProvider,
      Provider<CourseListRepo> courseServiceProvider) {
    // These checks run only when Java assertions are enabled; without them a null provider is
    // stored as given.
    assert componentProvider != null;
    this.componentProvider = componentProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert courseServiceProvider != null;
    this.courseServiceProvider = courseServiceProvider;
  }

  public static MembersInjector<AddExtensionActivity> create(
      Provider<UserRepository> componentProvider,
      Provider<AppRouter> routerProvider,
      Provider<ActivityTracker> appProvider,
      Provider<CourseListRepo> courseServiceProvider) {
    return new AddExtensionActivity_MembersInjector(
        componentProvider, routerProvider, appProvider, courseServiceProvider);
  }

  @Override
  public void injectMembers(AddExtensionActivity instance) {
    if (instance == null) {
      // Rejects a null target before any provider is called, so no dependency is created for it.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectComponent(instance, componentProvider);
    BaseActivityInjector.injectRouter(instance, routerProvider);
    BaseActivityInjector.injectApp(instance, appProvider);
    // Each injection calls get() afresh; whether that yields a shared or a new repo depends on how
    // the provider is bound.
    instance.courseService = courseServiceProvider.get();
  }

  /**
   * Sets only courseService and leaves the base-class fields untouched.
   */
  public static void injectCourseService(
      AddExtensionActivity instance, Provider<CourseListRepo> courseServiceProvider) {
    instance.courseService = courseServiceProvider.get();
  }
}
