/*
 * Builds a new LoginPresenter on each get(), taking a UserRepository from the provider at that
 * moment; create is the static entry point used in place of the constructor.
 */
package com.king.reading.module.presenter;

import com.king.reading.repository.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final Provider<UserRepository> repositoryProvider;

    public LoginPresenterFactory(Provider<UserRepository> repositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LoginPresenter get() {
        return new LoginPresenter(repositoryProvider.get());
    }

    public static Factory<LoginPresenter> create(
            Provider<UserRepository> repositoryProvider) {
        return new LoginPresenterFactory(repositoryProvider);
    }
}
