/*
 * Builds UnitWordsRepository objects for Dagger: createInstance takes a BookRepo from the
 * provider, passes it to the UnitWordsRepository constructor, then runs the members injector on
 * the new object. get delegates to createInstance, so every call gives a new instance and asks the
 * provider again.
 */
package com.king.reading.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BookDetailRepoFactory implements Factory {
  private final MembersInjector<UnitWordsRepository> membersInjector;

  private final Provider<BookRepo> dependencyProvider;

  @Override
public Object get() {
		   return createInstance();
		 }

public BookDetailRepoFactory(
      MembersInjector<UnitWordsRepository> membersInjector, Provider<BookRepo> dependencyProvider) {
    // These asserts only check when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  public UnitWordsRepository createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new UnitWordsRepository(dependencyProvider.get()));
  }

  public static Factory<UnitWordsRepository> create(
      MembersInjector<UnitWordsRepository> membersInjector, Provider<BookRepo> dependencyProvider) {
    return new BookDetailRepoFactory(membersInjector, dependencyProvider);
  }
}
