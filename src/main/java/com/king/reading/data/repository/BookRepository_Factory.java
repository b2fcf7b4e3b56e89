/*
 * Builds a new BookRepository on each get() call from one UserManager and one Api taken from the
 * providers stored at construction. The static create method only wraps that constructor. The
 * asserts reject null providers only when Java assertions are enabled.
 */
package com.king.reading.data.repository;

import c.a.e_2;

import com.king.reading.b.a.UserManager;
import com.king.reading.e.Api;

import javax.inject.Provider;

public final class BookRepository_Factory implements e_2<BookRepository> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<Api> apiProvider;

  public BookRepository_Factory(
      Provider<UserManager> userManagerProvider, Provider<Api> apiProvider) {
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public BookRepository get() {
    // The providers are read here, not in the constructor, so each call receives whatever they
    // supply at that moment.
    return new BookRepository(userManagerProvider.get(), apiProvider.get());
  }

  public static e_2<BookRepository> create(
      Provider<UserManager> userManagerProvider, Provider<Api> apiProvider) {
    return new BookRepository_Factory(userManagerProvider, apiProvider);
  }
}
