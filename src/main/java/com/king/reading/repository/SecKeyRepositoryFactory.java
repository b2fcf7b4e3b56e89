/*
 * Creates SecKeyRepository instances for Dagger from a stored members injector and a BookRepo
 * provider. get delegates to newInstance, which builds a new repository on every call, each with a
 * BookRepo taken from the provider at that moment. create only wraps the constructor.
 */
package com.king.reading.repository;

import javax.inject.Provider;

public final class SecKeyRepositoryFactory implements dagger.internal.Factory {
  private static final boolean $assertionsOff;

  private final dagger.MembersInjector<SecKeyRepository> provider;

  private final Provider<BookRepo> bookStoreProvider;

  static {
    $assertionsOff = true;
  }

  @Override
  public Object get() {
    return newInstance();
  }

public SecKeyRepositoryFactory(
       dagger.MembersInjector<SecKeyRepository> provider,
      Provider<BookRepo> bookStoreProvider) {
    // $assertionsOff is true from the static block, so neither null check runs and null arguments
    // are stored unchanged.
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
 * Every call gets a BookRepo from bookStoreProvider.get() and builds a new SecKeyRepository. Only
 * the result of h.a is returned.
 */
public SecKeyRepository newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(
        provider, new SecKeyRepository(bookStoreProvider.get()));
  }

public static dagger.internal.Factory<SecKeyRepository> create(
       dagger.MembersInjector<SecKeyRepository> provider,
      Provider<BookRepo> bookStoreProvider) {
    return new SecKeyRepositoryFactory(provider, bookStoreProvider);
  }
}
