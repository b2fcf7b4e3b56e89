/*
 * Provides ProductRepo for injection. The repository has no constructor dependencies, so get()
 * only constructs one with the no-arg constructor and runs the members injector on it.
 */
package com.king.reading.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProductRepo_Factory implements Factory<ProductRepo> {
  private final MembersInjector<ProductRepo> membersInjector;

  public ProductRepo_Factory(
      MembersInjector<ProductRepo> membersInjector) {
    // This null check is an assert, so it runs only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ProductRepo get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new ProductRepo());
  }

  public static Factory<ProductRepo> create(
      MembersInjector<ProductRepo> membersInjector) {
    return new ProductRepo_Factory(membersInjector);
  }
}
