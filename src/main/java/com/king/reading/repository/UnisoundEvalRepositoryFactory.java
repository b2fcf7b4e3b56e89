/*
 * Supplies UnisoundEvalRepository objects to Dagger. get delegates to newInstance, which creates a
 * new repository on every call and hands it, with the stored injector, to
 * MembersInjectors.injectMembers, returning that result.
 */
package com.king.reading.repository;

public final class UnisoundEvalRepositoryFactory implements dagger.internal.Factory {
  private static final boolean $assertionsOff;

  private final dagger.MembersInjector<UnisoundEvalRepository> provider;

  static {
    $assertionsOff = true;
  }

  @Override
  public Object get() {
    return newInstance();
  }

public UnisoundEvalRepositoryFactory(dagger.MembersInjector<UnisoundEvalRepository> provider) {
    // $assertionsOff is set to true once in the static block, so this check never throws.
    if (!$assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

public UnisoundEvalRepository newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(
        provider, new UnisoundEvalRepository());
  }

public static dagger.internal.Factory<UnisoundEvalRepository> create(dagger.MembersInjector<UnisoundEvalRepository> provider) {
    return new UnisoundEvalRepositoryFactory(provider);
  }
}
