/*
 * Supplies PlayBookRepo to dependency injection: get() takes a BookRepo from the provider,
 * constructs a new PlayBookRepo and runs the members injector on it. The null checks on the
 * constructor arguments are assertions, active only when Java assertions are enabled.
 */
package com.king.reading.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlayBookRepo_Factory implements Factory<PlayBookRepo> {
  private final MembersInjector<PlayBookRepo> membersInjector;
  private final Provider<BookRepo> bookRepoProvider;

  public PlayBookRepo_Factory(
      MembersInjector<PlayBookRepo> membersInjector,
      Provider<BookRepo> bookRepoProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookRepoProvider != null;
    this.bookRepoProvider = bookRepoProvider;
  }

  @Override
  public PlayBookRepo get() {
    // Each call asks the provider again and returns a new instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PlayBookRepo(bookRepoProvider.get()));
  }

  public static Factory<PlayBookRepo> create(
      MembersInjector<PlayBookRepo> membersInjector, Provider<BookRepo> bookRepoProvider) {
    return new PlayBookRepo_Factory(membersInjector, bookRepoProvider);
  }
}
