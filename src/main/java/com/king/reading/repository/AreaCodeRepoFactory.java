/*
 * Builds AreaCodeRepo objects for Dagger: get delegates to createInstance, which makes a repo with
 * the no-argument constructor, runs the members injector on it and returns it, so each call gives
 * a new instance.
 */
package com.king.reading.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AreaCodeRepoFactory implements Factory {
  private final MembersInjector<AreaCodeRepo> membersInjector;

  @Override
public Object get() {
		   return createInstance();
		 }

public AreaCodeRepoFactory(MembersInjector<AreaCodeRepo> membersInjector) {
    // This check runs only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public AreaCodeRepo createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new AreaCodeRepo());
  }

  public static Factory<AreaCodeRepo> create(MembersInjector<AreaCodeRepo> membersInjector) {
    return new AreaCodeRepoFactory(membersInjector);
  }
}
