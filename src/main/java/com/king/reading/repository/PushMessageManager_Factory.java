/*
 * Builds NotificationRepo objects for injection: get() takes a PushMessageRepo from the provider,
 * passes it to the NotificationRepo constructor and applies the members injector to the result.
 */
package com.king.reading.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PushMessageManager_Factory implements Factory<NotificationRepo> {
  private final MembersInjector<NotificationRepo> membersInjector;
  private final Provider<PushMessageRepo> pushRepoProvider;

  public PushMessageManager_Factory(
      MembersInjector<NotificationRepo> membersInjector,
      Provider<PushMessageRepo> pushRepoProvider) {
    // Both constructor checks are asserts and run only with Java assertions enabled. create only
    // wraps its arguments and calls no provider.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert pushRepoProvider != null;
    this.pushRepoProvider = pushRepoProvider;
  }

  @Override
  public NotificationRepo get() {
    return MembersInjectors.injectMembers(membersInjector, new NotificationRepo(pushRepoProvider.get()));
  }

  public static Factory<NotificationRepo> create(
      MembersInjector<NotificationRepo> membersInjector, Provider<PushMessageRepo> pushRepoProvider) {
    return new PushMessageManager_Factory(membersInjector, pushRepoProvider);
  }
}
