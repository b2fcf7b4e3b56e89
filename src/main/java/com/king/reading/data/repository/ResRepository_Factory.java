/*
 * Builds a new ResRepository on each get() call from a UserManager, a BookRepository and an Api.
 * Each of these is fetched from its own provider at that moment. The static create method only
 * wraps the constructor. The null checks on the providers are Java asserts, so they act only when
 * assertions are enabled.
 */
package com.king.reading.data.repository;

import c.a.e_2;

import com.king.reading.b.a.UserManager;
import com.king.reading.e.Api;

import javax.inject.Provider;

public final class ResRepository_Factory implements e_2<ResRepository> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<Api> apiProvider;

  public ResRepository_Factory(
      Provider<UserManager> userManagerProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<Api> apiProvider) {
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert bookRepositoryProvider != null;
    this.bookRepositoryProvider = bookRepositoryProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ResRepository get() {
    // Arguments are passed in the order UserManager, BookRepository, Api, which must match the
    // ResRepository constructor's parameter order.
    return new ResRepository(
        userManagerProvider.get(), bookRepositoryProvider.get(), apiProvider.get());
  }

  public static e_2<ResRepository> create(
      Provider<UserManager> userManagerProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<Api> apiProvider) {
    return new ResRepository_Factory(userManagerProvider, bookRepositoryProvider, apiProvider);
  }
}
