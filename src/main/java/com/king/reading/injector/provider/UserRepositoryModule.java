/*
 * Provides a NoticeFragment. The method is unscoped, so every request builds a new instance.
 */
package com.king.reading.injector.provider;

import com.king.reading.module.user.NoticeFragment;

import dagger.Provides;

@dagger.Module
public class UserRepositoryModule {

    @Provides
    NoticeFragment provideUserRepository() {
        return new NoticeFragment();
    }

}
