/*
 * Creates UnitListRepository instances for Dagger from a stored members injector and a BookRepo
 * provider. get delegates to newInstance, so every call yields a new repository built around
 * whatever BookRepo the provider returns then. create only stores the two inputs through the
 * constructor.
 */
package com.king.reading.repository;

import javax.inject.Provider;

public final class UnitListRepositoryFactory implements dagger.internal.Factory {
  private static final boolean $assertionsOff;

  private final dagger.MembersInjector<UnitListRepository> provider;

  private final Provider<BookRepo> bookStoreProvider;

  static {
    $assertionsOff = true;
  }

  @Override
  public Object get() {
    return newInstance();
  }

public UnitListRepositoryFactory(
       dagger.MembersInjector<UnitListRepository> provider,
      Provider<BookRepo> bookStoreProvider) {
    // $assertionsOff is set to true in the static block, so neither null check throws and null
    // inputs are kept as given.
    if (!$assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
    if (!$assertionsOff && bookStoreProvider == null) {
      throw new AssertionError();
    }
    this.bookStoreProvider = bookStoreProvider;
  }

/**
 * Each call gets a BookRepo from bookStoreProvider.get() and builds a new UnitListRepository, which
 * is passed to h.a.
 */
public UnitListRepository newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(
        provider, new UnitListRepository(bookStoreProvider.get()));
  }

public static dagger.internal.Factory<UnitListRepository> create(
       dagger.MembersInjector<UnitListRepository> provider,
      Provider<BookRepo> bookStoreProvider) {
    return new UnitListRepositoryFactory(provider, bookStoreProvider);
  }
}
