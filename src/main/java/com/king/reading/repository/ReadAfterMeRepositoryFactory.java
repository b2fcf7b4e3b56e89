/*
 * Creates ReadAfterMeRepository instances for Dagger from two stored inputs, a members injector
 * and a BookRepo provider. The constructor and create only store them. get delegates to
 * newInstance, which builds a new repository on each call, so each instance receives whatever
 * BookRepo the provider returns at that moment.
 */
package com.king.reading.repository;

import javax.inject.Provider;

public final class ReadAfterMeRepositoryFactory implements dagger.internal.Factory {
  private static final boolean $assertionsOff;

  private final dagger.MembersInjector<ReadAfterMeRepository> provider;

  private final Provider<BookRepo> bookStoreProvider;

  static {
    $assertionsOff = true;
  }

  @Override
  public Object get() {
    return newInstance();
  }

public ReadAfterMeRepositoryFactory(
       dagger.MembersInjector<ReadAfterMeRepository> provider,
      Provider<BookRepo> bookStoreProvider) {
    // Because $assertionsOff is set to true in the static block, neither null check throws, and a
    // null argument is stored as given.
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
 * Each call takes a BookRepo from bookStoreProvider.get() and builds a new ReadAfterMeRepository,
 * which is then passed to h.a.
 */
public ReadAfterMeRepository newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(
        provider, new ReadAfterMeRepository(bookStoreProvider.get()));
  }

public static dagger.internal.Factory<ReadAfterMeRepository> create(
       dagger.MembersInjector<ReadAfterMeRepository> provider,
      Provider<BookRepo> bookStoreProvider) {
    return new ReadAfterMeRepositoryFactory(provider, bookStoreProvider);
  }
}
