/*
 * Builds ActivityListRepository objects for Dagger: get delegates to createInstance, which
 * constructs the repository with no arguments, runs the members injector on it and returns it, so
 * every call gives a new instance.
 */
package com.king.reading.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReadingCacheFactory implements Factory {
  private final MembersInjector<ActivityListRepository> membersInjector;

  @Override
public Object get() {
		   return createInstance();
		 }

public ReadingCacheFactory(
      MembersInjector<ActivityListRepository> membersInjector) {
    // This assert only checks when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public ActivityListRepository createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new ActivityListRepository());
  }

  public static Factory<ActivityListRepository> create(
      MembersInjector<ActivityListRepository> membersInjector) {
    return new ReadingCacheFactory(membersInjector);
  }
}
