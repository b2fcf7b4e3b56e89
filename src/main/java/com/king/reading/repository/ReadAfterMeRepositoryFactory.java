package com.king.reading.repository;

import javax.inject.Provider;

/**
 * $assertionsOff is always true, so the null checks on provider and bookStoreProvider never throw.
 */
public final class ReadAfterMeRepositoryFactory implements dagger.internal.d {
  private static final boolean $assertionsOff;

  private final dagger.b_2<ReadAfterMeRepository> provider;

  private final Provider<BookRepo> bookStoreProvider;

  static {
    $assertionsOff = true;
  }

  @Override
  public Object b() {
    return newInstance();
  }

public ReadAfterMeRepositoryFactory(
       dagger.b_2<ReadAfterMeRepository> provider,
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
 * Each call takes a BookRepo from bookStoreProvider.b() and builds a new ReadAfterMeRepository,
 * which is then passed to h.a.
 */
public ReadAfterMeRepository newInstance() {
    return dagger.internal.h.a(
        provider, new ReadAfterMeRepository(bookStoreProvider.b()));
  }

public static dagger.internal.d<ReadAfterMeRepository> create(
       dagger.b_2<ReadAfterMeRepository> provider,
      Provider<BookRepo> bookStoreProvider) {
    return new ReadAfterMeRepositoryFactory(provider, bookStoreProvider);
  }
}
