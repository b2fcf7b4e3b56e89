/*
 * Dagger members injector for AmusementFragment. injectMembers first fills the TitleFragment
 * fields through TitleFragment_MembersInjector from the user, router and tracker providers. It
 * then sets the fragment's own amusementRepository and userComponent fields. Each static helper
 * sets one of those own fields. The router provider feeds both a base field and userComponent.
 */
package com.king.reading.module.user;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.base.fragment.TitleFragment_MembersInjector;
import com.king.reading.repository.ActivityListRepository;
import com.king.reading.repository.UserRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AmusementFragmentMembersInjector
    implements MembersInjector<AmusementFragment> {
  private final Provider<UserRepository> userProvider;

  private final Provider<AppRouter> componentProvider;

  private final Provider<ActivityTracker> appProvider;

  /**
   * Supplies the fragment's ActivityListRepository; the other three providers feed the
   * TitleFragment base fields.
   */
  private final Provider<ActivityListRepository> repositoryProvider;

  public AmusementFragmentMembersInjector(
      Provider<UserRepository> userProvider,
      Provider<AppRouter> componentProvider,
      Provider<ActivityTracker> appProvider,
      Provider<ActivityListRepository> repositoryProvider) {
    // Assertions only check these providers when the JVM runs with assertions enabled. Otherwise a
    // null provider is stored unchecked.
    assert userProvider != null;
    this.userProvider = userProvider;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AmusementFragment> create(
      Provider<UserRepository> userProvider,
      Provider<AppRouter> componentProvider,
      Provider<ActivityTracker> appProvider,
      Provider<ActivityListRepository> repositoryProvider) {
    return new AmusementFragmentMembersInjector(
        userProvider, componentProvider, appProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(AmusementFragment instance) {
    // A null fragment fails fast here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass fields, so superclass injection always
    // comes first.
    TitleFragment_MembersInjector.injectUserRepository(instance, userProvider);
    TitleFragment_MembersInjector.injectRouter(instance, componentProvider);
    TitleFragment_MembersInjector.injectAppProvider(instance, appProvider);
    instance.amusementRepository = repositoryProvider.get();
    // componentProvider.get() is called again here. Whether userComponent is the same object as
    // the router base field therefore depends on how that provider is scoped.
    instance.userComponent = componentProvider.get();
  }

  /**
   * Sets only amusementRepository from the given provider, without the null check that
   * injectMembers performs.
   */
  public static void injectRepository(
      AmusementFragment instance, Provider<ActivityListRepository> repositoryProvider) {
    instance.amusementRepository = repositoryProvider.get();
  }

  public static void injectComponent(
      AmusementFragment instance, Provider<AppRouter> componentProvider) {
    instance.userComponent = componentProvider.get();
  }
}
