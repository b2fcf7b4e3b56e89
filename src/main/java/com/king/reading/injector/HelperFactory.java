/*
 * Supplies AppRouter to the graph: get and createHelper call AppModule.provideHelper, which
 * returns AppRouter.getInstance, and reject null, while the static provideHelper skips that check.
 */
package com.king.reading.injector;

import com.king.reading.AppRouter;

public final class HelperFactory implements dagger.internal.Factory {
  private static final boolean assertionsOff;

  private final AppModule module;

  static {
    assertionsOff = true;
  }

  public HelperFactory(AppModule module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public Object get() {
    return createHelper();
  }

  public AppRouter createHelper() {
    // A null router ends here in a NullPointerException that carries this message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<AppRouter> create(AppModule module) {
    return new HelperFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideHelper()}.
   */
  public static AppRouter provideHelper(AppModule instance) {
    return instance.provideHelper();
  }
}
