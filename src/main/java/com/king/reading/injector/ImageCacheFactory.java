/*
 * Supplies EncryptedFileLoader to the graph via AppModule.provideImageCache. Each get rebuilds the
 * Glide decoder chain and a new loader, since this factory keeps no instance of its own; the
 * static provideImageCache does the same without the null check.
 */
package com.king.reading.injector;

import com.king.reading.common.encyption.glide.EncryptedFileLoader;

public final class ImageCacheFactory implements dagger.internal.Factory {
  private static final boolean assertionsOff;

  private final AppModule module;

  static {
    assertionsOff = true;
  }

  public ImageCacheFactory(AppModule module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public Object get() {
    return createCache();
  }

  public EncryptedFileLoader createCache() {
    // Throws NullPointerException with this message if the module returns null.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideImageCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<EncryptedFileLoader> create(AppModule module) {
    return new ImageCacheFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideImageCache()}.
   */
  public static EncryptedFileLoader provideImageCache(AppModule instance) {
    return instance.provideImageCache();
  }
}
