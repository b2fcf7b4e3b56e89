/*
 * Builds BookListRepo objects for Dagger: createInstance gets a BookRepo from the provider,
 * constructs the list repo with it and runs the members injector before returning. get delegates
 * to createInstance, so each call makes a new repo.
 */
package com.king.reading.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BookListRepoFactory implements Factory {
  private final MembersInjector<BookListRepo> membersInjector;

  private final Provider<BookRepo> dependencyProvider;

  @Override
public Object get() {
		   return createInstance();
		 }

public BookListRepoFactory(
      MembersInjector<BookListRepo> membersInjector, Provider<BookRepo> dependencyProvider) {
    // The asserts check only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  public BookListRepo createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new BookListRepo(dependencyProvider.get()));
  }

  public static Factory<BookListRepo> create(
      MembersInjector<BookListRepo> membersInjector, Provider<BookRepo> dependencyProvider) {
    return new BookListRepoFactory(membersInjector, dependencyProvider);
  }
}
