package com.king.reading.repository;

import javax.inject.Provider;

/**
 * $assertionsOff is always true, so neither constructor null check ever runs.
 */
public final class SecKeyRepositoryFactory implements dagger.internal.d {
  private static final boolean $assertionsOff;

  private final dagger.b_2<SecKeyRepository> provider;

  private final Provider<BookRepo> bookStoreProvider;

  static {
    $assertionsOff = true;
  }

  @Override
  public Object b() {
    return newInstance();
  }

public SecKeyRepositoryFactory(
       dagger.b_2<SecKeyRepository> provider,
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
 * Every call gets a BookRepo from bookStoreProvider.b() and builds a new SecKeyRepository. Only
 * the result of h.a is returned.
 */
public SecKeyRepository newInstance() {
    return dagger.internal.h.a(
        provider, new SecKeyRepository(bookStoreProvider.b()));
  }

public static dagger.internal.d<SecKeyRepository> create(
       dagger.b_2<SecKeyRepository> provider,
      Provider<BookRepo> bookStoreProvider) {
    return new SecKeyRepositoryFactory(provider, bookStoreProvider);
  }
}
