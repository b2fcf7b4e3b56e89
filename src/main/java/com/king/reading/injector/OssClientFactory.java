/*
 * Supplies OSSClient to the graph through AppModule.provideOssClient, which builds a new client
 * with fresh configuration on every call; get adds a null check that the static provideOssClient
 * leaves out.
 */
package com.king.reading.injector;

import com.alibaba.sdk.android.oss.OSSClient;

public final class OssClientFactory implements dagger.internal.Factory {
  private static final boolean assertionsOff;

  private final AppModule module;

  static {
    assertionsOff = true;
  }

  public OssClientFactory(AppModule module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public Object get() {
    return createOssClient();
  }

  public OSSClient createOssClient() {
    // A null client becomes a NullPointerException with this message instead of reaching the
    // caller.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideOssClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<OSSClient> create(AppModule module) {
    return new OssClientFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideOssClient()}.
   */
  public static OSSClient provideOssClient(AppModule instance) {
    return instance.provideOssClient();
  }
}
