/*
 * Builds a PayFeaturesPresenter on each get(), passing one fresh value from each provider in
 * constructor order: the UserRepository first, then the ProductRepo held in settingsProvider.
 */
package com.king.reading.module.presenter;

import com.king.reading.repository.ProductRepo;
import com.king.reading.repository.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserPresenterFactory implements Factory<PayFeaturesPresenter> {
  private final Provider<UserRepository> repositoryProvider;
  private final Provider<ProductRepo> settingsProvider;

  public UserPresenterFactory(Provider<UserRepository> repositoryProvider,
      Provider<ProductRepo> settingsProvider) {
    // The asserts run only when JVM assertions are enabled, so otherwise a null provider shows up
    // at get().
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PayFeaturesPresenter get() {
    return new PayFeaturesPresenter(repositoryProvider.get(), settingsProvider.get());
  }

  public static Factory<PayFeaturesPresenter> create(Provider<UserRepository> repositoryProvider,
      Provider<ProductRepo> settingsProvider) {
    return new UserPresenterFactory(repositoryProvider, settingsProvider);
  }
}
