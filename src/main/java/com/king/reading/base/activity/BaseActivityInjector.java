/*
 * Static helpers that copy one Provider's value into a BaseActivity's injected fields; being in
 * the same package lets them write the package-private appRouter and activityTracker. Whatever
 * their names, six methods set userRepository, four set appRouter and four set activityTracker, so
 * any alias for a field gives the same result.
 */
package com.king.reading.base.activity;

import com.king.reading.ActivityTracker;
import com.king.reading.AppRouter;
import com.king.reading.repository.UserRepository;

import javax.inject.Provider;

/**
 * Sets BaseActivity's injected fields for the screens' members injectors, which call the setters
 * under several names.
 */
public final class BaseActivityInjector {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private BaseActivityInjector() {
    }

    /**
     * Provider.get runs on each injection, so whether screens share one repository depends on how
     * the provider is bound.
     */
    public static void injectUserRepository(BaseActivity instance, Provider<UserRepository> provider) {
        instance.userRepository = provider.get();
    }

    public static void injectUserRepo(BaseActivity instance, Provider<UserRepository> provider) {
        instance.userRepository = provider.get();
    }

    /**
     * Despite its name, this sets the user repository, as do the two methods above it.
     */
    public static void injectConfigRepository(BaseActivity instance, Provider<UserRepository> provider) {
        instance.userRepository = provider.get();
    }

    public static void injectSessionManager(BaseActivity instance, Provider<UserRepository> provider) {
        instance.userRepository = provider.get();
    }

    /**
     * Also sets userRepository, from a UserRepository provider.
     */
    public static void injectApiProvider(BaseActivity instance, Provider<UserRepository> provider) {
        instance.userRepository = provider.get();
    }

    public static void injectComponent(BaseActivity instance, Provider<UserRepository> provider) {
        instance.userRepository = provider.get();
    }

    public static void injectAppRouter(BaseActivity instance, Provider<AppRouter> provider) {
        instance.appRouter = provider.get();
    }

    public static void injectRouter(BaseActivity instance, Provider<AppRouter> provider) {
        instance.appRouter = provider.get();
    }

    /**
     * Sets the router, not any preferences.
     */
    public static void injectPreferences(BaseActivity instance, Provider<AppRouter> provider) {
        instance.appRouter = provider.get();
    }

    public static void injectNavigator(BaseActivity instance, Provider<AppRouter> provider) {
        instance.appRouter = provider.get();
    }

    public static void injectActivityTracker(BaseActivity instance, Provider<ActivityTracker> provider) {
        instance.activityTracker = provider.get();
    }

    public static void injectTracker(BaseActivity instance, Provider<ActivityTracker> provider) {
        instance.activityTracker = provider.get();
    }

    /**
     * Sets the activity tracker, like injectActivityTracker.
     */
    public static void injectApp(BaseActivity instance, Provider<ActivityTracker> provider) {
        instance.activityTracker = provider.get();
    }

    public static void injectAppProvider(BaseActivity instance, Provider<ActivityTracker> provider) {
        instance.activityTracker = provider.get();
    }
}
