/*
 * Supplies OkHttpClient to the graph by calling AppModule.provideHttpClient, which builds a new
 * client with 60-second timeouts on every call; this factory does not cache, so reuse depends on
 * the scope around it.
 */
package com.king.reading.injector;

import okhttp3.OkHttpClient;

public final class HttpClientFactory implements dagger.internal.Factory {
  private static final boolean assertionsOff;

  private final AppModule module;

  static {
    assertionsOff = true;
  }

  public HttpClientFactory(AppModule module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public Object get() {
    return createHttpClient();
  }

  public OkHttpClient createHttpClient() {
    // A null client is rejected with a NullPointerException carrying this message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideHttpClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<OkHttpClient> create(AppModule module) {
    return new HttpClientFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideHttpClient()}.
   */
  public static OkHttpClient provideHttpClient(AppModule instance) {
    return instance.provideHttpClient();
  }
}
