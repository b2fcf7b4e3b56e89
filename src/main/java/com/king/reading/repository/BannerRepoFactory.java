/*
 * Builds BannerRepo objects for Dagger: get calls createInstance, which constructs a new repo,
 * lets the members injector fill its members and returns it, so no instance is reused between
 * calls.
 */
package com.king.reading.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BannerRepoFactory implements Factory {
    private final MembersInjector<BannerRepo> membersInjector;

    @Override
    public Object get() {
        return createInstance();
    }

    public BannerRepoFactory(MembersInjector<BannerRepo> membersInjector) {
        // The assert only checks when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public BannerRepo createInstance() {
        return MembersInjectors.injectMembers(membersInjector, new BannerRepo());
    }

    public static Factory<BannerRepo> create(MembersInjector<BannerRepo> membersInjector) {
        return new BannerRepoFactory(membersInjector);
    }
}
