package com.king.reading.data.repository;

import c.a.e_2;

import com.king.reading.b.a.UserManager;
import com.king.reading.e.Api;

import javax.inject.Provider;

/**
 * Builds a new UserRepository on each get() call, pulling one Api, one UserManager and one
 * BookRepository from the providers kept since construction. create only wraps the constructor.
 * The null checks run only with assertions enabled.
 */
public final class UserRepository_Factory implements e_2<UserRepository> {
  private final Provider<Api> apiProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  public UserRepository_Factory(
      Provider<Api> apiProvider,
      Provider<UserManager> userManagerProvider,
      Provider<BookRepository> bookRepositoryProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert bookRepositoryProvider != null;
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    // The order here is Api, UserManager, BookRepository, which differs from ResRepository's. Keep
    // it matched to the UserRepository constructor if either side changes.
    return new UserRepository(
        apiProvider.get(), userManagerProvider.get(), bookRepositoryProvider.get());
  }

  public static e_2<UserRepository> create(
      Provider<Api> apiProvider,
      Provider<UserManager> userManagerProvider,
      Provider<BookRepository> bookRepositoryProvider) {
    return new UserRepository_Factory(apiProvider, userManagerProvider, bookRepositoryProvider);
  }
}
