/*
 * Builds a new ReadingPresenter on each get(), taking a UserRepository from the provider at that
 * moment; create is the static entry point used in place of the constructor.
 */
package com.king.reading.module.presenter;

import com.king.reading.repository.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReadingPresenterFactory implements Factory<ReadingPresenter> {
  private final Provider<UserRepository> repositoryProvider;

  public ReadingPresenterFactory(Provider<UserRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReadingPresenter get() {
    return new ReadingPresenter(repositoryProvider.get());
  }

  public static Factory<ReadingPresenter> create(
      Provider<UserRepository> repositoryProvider) {
    return new ReadingPresenterFactory(repositoryProvider);
  }
}
