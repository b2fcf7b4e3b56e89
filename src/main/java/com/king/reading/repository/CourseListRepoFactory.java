/*
 * Builds CourseListRepo objects for Dagger: get calls createInstance, which constructs a new repo,
 * runs the members injector on it and returns it, so each call yields a fresh repo.
 */
package com.king.reading.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CourseListRepoFactory implements Factory {
  private final MembersInjector<CourseListRepo> membersInjector;

  @Override
public Object get() {
		   return createInstance();
		 }

public CourseListRepoFactory(MembersInjector<CourseListRepo> membersInjector) {
    // The assert only checks when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public CourseListRepo createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new CourseListRepo());
  }

  public static Factory<CourseListRepo> create(MembersInjector<CourseListRepo> membersInjector) {
    return new CourseListRepoFactory(membersInjector);
  }
}
