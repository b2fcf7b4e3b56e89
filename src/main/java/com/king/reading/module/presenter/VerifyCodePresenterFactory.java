/*
 * Builds a new VerifyCodePresenter on each get(), taking a UserRepository from the provider at
 * that moment; create is the static entry point used in place of the constructor.
 */
package com.king.reading.module.presenter;

import com.king.reading.repository.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VerifyCodePresenterFactory implements Factory<VerifyCodePresenter> {
  private final Provider<UserRepository> repositoryProvider;

  public VerifyCodePresenterFactory(Provider<UserRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifyCodePresenter get() {
    return new VerifyCodePresenter(repositoryProvider.get());
  }

  public static Factory<VerifyCodePresenter> create(
      Provider<UserRepository> repositoryProvider) {
    return new VerifyCodePresenterFactory(repositoryProvider);
  }
}
