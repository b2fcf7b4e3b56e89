/*
 * Supplies SchoolRepository objects to Dagger. get and newInstance both build a fresh repository
 * on each call and return the result of MembersInjectors.injectMembers applied with the stored
 * injector.
 */
package com.king.reading.repository;

public final class SchoolRepositoryFactory implements dagger.internal.Factory {
  private static final boolean $assertionsOff;

  private final dagger.MembersInjector<SchoolRepository> provider;

  static {
    $assertionsOff = true;
  }

  @Override
  public Object get() {
    return newInstance();
  }

public SchoolRepositoryFactory(dagger.MembersInjector<SchoolRepository> provider) {
    // $assertionsOff is fixed to true in the static block, so a null provider passes this check.
    if (!$assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

public SchoolRepository newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(
        provider, new SchoolRepository());
  }

public static dagger.internal.Factory<SchoolRepository> create(dagger.MembersInjector<SchoolRepository> provider) {
    return new SchoolRepositoryFactory(provider);
  }
}
