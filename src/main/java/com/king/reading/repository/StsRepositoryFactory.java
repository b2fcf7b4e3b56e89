/*
 * Supplies StsRepository objects to Dagger. get delegates to newInstance, which constructs a new
 * repository on each call and returns the result of MembersInjectors.injectMembers with the stored
 * injector.
 */
package com.king.reading.repository;

public final class StsRepositoryFactory implements dagger.internal.Factory {
  private static final boolean $assertionsOff;

  private final dagger.MembersInjector<StsRepository> provider;

  static {
    $assertionsOff = true;
  }

  @Override
  public Object get() {
    return newInstance();
  }

public StsRepositoryFactory(dagger.MembersInjector<StsRepository> provider) {
    // With $assertionsOff set to true in the static block, this check does not throw.
    if (!$assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

public StsRepository newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(
        provider, new StsRepository());
  }

public static dagger.internal.Factory<StsRepository> create(dagger.MembersInjector<StsRepository> provider) {
    return new StsRepositoryFactory(provider);
  }
}
