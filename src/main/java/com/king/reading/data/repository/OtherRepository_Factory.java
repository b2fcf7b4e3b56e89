/*
 * Builds a new OtherRepository on each get() call from an Api taken from the stored provider. The
 * static create method wraps the constructor.
 */
package com.king.reading.data.repository;

import c.a.e_2;

import com.king.reading.e.Api;

import javax.inject.Provider;

public final class OtherRepository_Factory implements e_2<OtherRepository> {
  private final Provider<Api> apiProvider;

  public OtherRepository_Factory(Provider<Api> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public OtherRepository get() {
    return new OtherRepository(apiProvider.get());
  }

  public static e_2<OtherRepository> create(Provider<Api> apiProvider) {
    return new OtherRepository_Factory(apiProvider);
  }
}
