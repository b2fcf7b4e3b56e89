/*
 * Builds BookRepo objects for Dagger: createInstance takes a UserRepository from the provider,
 * constructs the repo with it and lets the members injector fill its members. get calls
 * createInstance, so every call gives a new repo.
 */
package com.king.reading.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BookRepoFactory implements Factory {
  private final MembersInjector<BookRepo> membersInjector;

  private final Provider<UserRepository> dependencyProvider;

  @Override
public Object get() {
		   return createInstance();
		 }

public BookRepoFactory(
      MembersInjector<BookRepo> membersInjector, Provider<UserRepository> dependencyProvider) {
    // The asserts only run when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  public BookRepo createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new BookRepo(dependencyProvider.get()));
  }

  public static Factory<BookRepo> create(
      MembersInjector<BookRepo> membersInjector, Provider<UserRepository> dependencyProvider) {
    return new BookRepoFactory(membersInjector, dependencyProvider);
  }
}
