/*
 * Dagger Factory for the NoticeFragment binding of UserRepositoryModule. Each call to get()
 * delegates to the module's provider method, so it yields a new NoticeFragment every time, and a
 * null result is rejected.
 */
package com.king.reading.injector.provider;

import com.king.reading.module.user.NoticeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRepositoryFactory implements Factory<NoticeFragment> {
    private final UserRepositoryModule module;

    public UserRepositoryFactory(UserRepositoryModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public NoticeFragment get() {
        return Preconditions.checkNotNull(
                module.provideUserRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NoticeFragment> create(UserRepositoryModule module) {
        return new UserRepositoryFactory(module);
    }

    /** Proxies {@link UserRepositoryModule#provideUserRepository()}. */
    public static NoticeFragment proxyProvideUserRepository(UserRepositoryModule instance) {
        // Returns the provider's result directly, without the null check that get() adds.
        return instance.provideUserRepository();
    }
}
