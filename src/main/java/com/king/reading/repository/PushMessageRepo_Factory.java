/*
 * Provides PushMessageRepo for injection: get() constructs a new instance with the no-arg
 * constructor and runs the members injector on it, and create wraps the injector in a new factory.
 */
package com.king.reading.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PushMessageRepo_Factory implements Factory<PushMessageRepo> {
  private final MembersInjector<PushMessageRepo> membersInjector;

  public PushMessageRepo_Factory(MembersInjector<PushMessageRepo> membersInjector) {
    // Checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PushMessageRepo get() {
    return MembersInjectors.injectMembers(membersInjector, new PushMessageRepo());
  }

  public static Factory<PushMessageRepo> create(MembersInjector<PushMessageRepo> membersInjector) {
    return new PushMessageRepo_Factory(membersInjector);
  }
}
