/*
 * Builds ReadAfterMeRepo objects for Dagger: createInstance gets a UserRepository from the
 * provider, passes it to the repo constructor and runs the members injector on the result. get
 * delegates to createInstance, so every call gives a new repo.
 */
package com.king.reading.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReadAfterMeRepoFactory implements Factory {
  private final MembersInjector<ReadAfterMeRepo> membersInjector;

  private final Provider<UserRepository> dependencyProvider;

  @Override
public Object get() {
		   return createInstance();
		 }

public ReadAfterMeRepoFactory(
      MembersInjector<ReadAfterMeRepo> membersInjector, Provider<UserRepository> dependencyProvider) {
    // The asserts check only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  public ReadAfterMeRepo createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new ReadAfterMeRepo(dependencyProvider.get()));
  }

  public static Factory<ReadAfterMeRepo> create(
      MembersInjector<ReadAfterMeRepo> membersInjector, Provider<UserRepository> dependencyProvider) {
    return new ReadAfterMeRepoFactory(membersInjector, dependencyProvider);
  }
}
