package com.king.reading.repository;

/**
 * $assertionsOff is always true, so a null provider is stored without error.
 */
public final class SchoolRepositoryFactory implements dagger.internal.d {
  private static final boolean $assertionsOff;

  private final dagger.b_2<SchoolRepository> provider;

  static {
    $assertionsOff = true;
  }

  @Override
  public Object b() {
    return newInstance();
  }

public SchoolRepositoryFactory(dagger.b_2<SchoolRepository> provider) {
    if (!$assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

/**
 * Each call builds a new SchoolRepository and passes it to h.a.
 */
public SchoolRepository newInstance() {
    return dagger.internal.h.a(
        provider, new SchoolRepository());
  }

public static dagger.internal.d<SchoolRepository> create(dagger.b_2<SchoolRepository> provider) {
    return new SchoolRepositoryFactory(provider);
  }
}
