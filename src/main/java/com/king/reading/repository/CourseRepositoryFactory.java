package com.king.reading.repository;

/**
 * $assertionsOff is always true, so the null check never throws.
 */
public final class CourseRepositoryFactory implements dagger.internal.d {
  private static final boolean $assertionsOff;

  private final dagger.b_2<CourseRepository> provider;

  static {
    $assertionsOff = true;
  }

  @Override
  public Object b() {
    return newInstance();
  }

public CourseRepositoryFactory(dagger.b_2<CourseRepository> provider) {
    if (!$assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

/**
 * A new CourseRepository is built per call and passed to h.a.
 */
public CourseRepository newInstance() {
    return dagger.internal.h.a(
        provider, new CourseRepository());
  }

public static dagger.internal.d<CourseRepository> create(dagger.b_2<CourseRepository> provider) {
    return new CourseRepositoryFactory(provider);
  }
}
