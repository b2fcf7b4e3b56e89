/*
 * Supplies UserRepository to the graph: get and createDataManager call
 * AppModule.provideDataManager and reject a null result, while the static provideDataManager calls
 * the module directly without that check. create is the static way to build the factory.
 */
package com.king.reading.injector;

import com.king.reading.repository.UserRepository;

public final class DataManagerFactory implements dagger.internal.Factory {
  private static final boolean assertionsOff;

  private final AppModule module;

  static {
    assertionsOff = true;
  }

  public DataManagerFactory(AppModule module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public Object get() {
    return createDataManager();
  }

  public UserRepository createDataManager() {
    // Throws NullPointerException with this message if UserRepository.getInstance yields null.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideDataManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<UserRepository> create(AppModule module) {
    return new DataManagerFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideDataManager()}.
   */
  public static UserRepository provideDataManager(AppModule instance) {
    return instance.provideDataManager();
  }
}
