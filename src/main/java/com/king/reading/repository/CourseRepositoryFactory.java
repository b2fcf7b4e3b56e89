/*
 * Supplies CourseRepository objects to Dagger. get delegates to newInstance, which builds a new
 * repository on every call and returns what MembersInjectors.injectMembers gives back for it and
 * the stored injector.
 */
package com.king.reading.repository;

public final class CourseRepositoryFactory implements dagger.internal.Factory {
  private static final boolean $assertionsOff;

  private final dagger.MembersInjector<CourseRepository> provider;

  static {
    $assertionsOff = true;
  }

  @Override
  public Object get() {
    return newInstance();
  }

public CourseRepositoryFactory(dagger.MembersInjector<CourseRepository> provider) {
    // $assertionsOff is set to true once in the static block, so this check never throws.
    if (!$assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

public CourseRepository newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(
        provider, new CourseRepository());
  }

public static dagger.internal.Factory<CourseRepository> create(dagger.MembersInjector<CourseRepository> provider) {
    return new CourseRepositoryFactory(provider);
  }
}
