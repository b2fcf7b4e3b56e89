/*
 * Builds PageRepo instances for dependency injection. Each get() asks the two providers for a
 * BookRepo and a UserRepository, constructs a PageRepo from them, and passes it through the
 * members injector before returning it. The constructor's null checks are assert statements, so
 * they run only when Java assertions are enabled.
 */
package com.king.reading.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PageRepo_Factory implements Factory<PageRepo> {
  private final MembersInjector<PageRepo> membersInjector;
  private final Provider<BookRepo> bookRepoProvider;
  private final Provider<UserRepository> userSessionProvider;

  public PageRepo_Factory(
      MembersInjector<PageRepo> membersInjector,
      Provider<BookRepo> bookRepoProvider,
      Provider<UserRepository> userSessionProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookRepoProvider != null;
    this.bookRepoProvider = bookRepoProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public PageRepo get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new PageRepo(bookRepoProvider.get(), userSessionProvider.get()));
  }

  /**
   * Static entry point that wraps the three arguments in a new factory without calling any
   * provider.
   */
  public static Factory<PageRepo> create(
      MembersInjector<PageRepo> membersInjector,
      Provider<BookRepo> bookRepoProvider,
      Provider<UserRepository> userSessionProvider) {
    return new PageRepo_Factory(membersInjector, bookRepoProvider, userSessionProvider);
  }
}
