/*
 * Supplies App to the graph by calling AppModule.provideApp, which returns the instance the module
 * was built with, so every get yields that same App.
 */
package com.king.reading.injector;

import com.king.reading.App;

public final class AppFactory implements dagger.internal.Factory {
  private static final boolean assertionsOff;

  private final AppModule module;

  static {
    assertionsOff = true;
  }

  public AppFactory(AppModule module) {
    // The static block sets assertionsOff to true, so this check is skipped and the module is
    // stored as given.
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public Object get() {
    return createApp();
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with this message if the module returns
   * null.
   */
  public App createApp() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideApp(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<App> create(AppModule module) {
    return new AppFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideApp()}.
   */
  public static App provideApp(AppModule instance) {
    return instance.provideApp();
  }
}
