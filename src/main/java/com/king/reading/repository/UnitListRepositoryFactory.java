package com.king.reading.repository;

import javax.inject.Provider;

/**
 * $assertionsOff is always true, so null providers are accepted without error.
 */
public final class UnitListRepositoryFactory implements dagger.internal.d {
  private static final boolean $assertionsOff;

  private final dagger.b_2<UnitListRepository> provider;

  private final Provider<BookRepo> bookStoreProvider;

  static {
    $assertionsOff = true;
  }

  @Override
  public Object b() {
    return newInstance();
  }

public UnitListRepositoryFactory(
       dagger.b_2<UnitListRepository> provider,
      Provider<BookRepo> bookStoreProvider) {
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
 * Each call gets a BookRepo from bookStoreProvider.b() and builds a new UnitListRepository, which
 * is passed to h.a.
 */
public UnitListRepository newInstance() {
    return dagger.internal.h.a(
        provider, new UnitListRepository(bookStoreProvider.b()));
  }

public static dagger.internal.d<UnitListRepository> create(
       dagger.b_2<UnitListRepository> provider,
      Provider<BookRepo> bookStoreProvider) {
    return new UnitListRepositoryFactory(provider, bookStoreProvider);
  }
}
