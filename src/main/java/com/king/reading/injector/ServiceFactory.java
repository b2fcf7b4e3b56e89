/*
 * Supplies ActivityTracker to the graph. It holds AppModule plus one provider per repository and,
 * on each get, pulls one repository from each provider and passes them to
 * AppModule.provideService, so every call builds a new tracker. Any caching is left to whatever
 * wraps this factory. The static provideService does the same with repositories passed in and
 * skips the null check.
 */
package com.king.reading.injector;

import com.king.reading.ActivityTracker;
import com.king.reading.repository.BookRepo;
import com.king.reading.repository.PageRepo;
import com.king.reading.repository.UserRepository;

import javax.inject.Provider;

public final class ServiceFactory implements dagger.internal.Factory {
  private static final boolean assertionsOff;

  private final AppModule module;

  /**
   * Holding providers rather than instances means the repositories are resolved only when a
   * tracker is built, and each follows the scope of its own binding.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PageRepo> pageRepositoryProvider;

  private final Provider<BookRepo> bookRepositoryProvider;

  static {
    assertionsOff = true;
  }

  public ServiceFactory(
      AppModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PageRepo> pageRepositoryProvider,
      Provider<BookRepo> bookRepositoryProvider) {
    // Each argument is checked only when assertionsOff is false; the static block sets it to true,
    // so a null is stored and only fails once createService dereferences it.
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!assertionsOff && userRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.userRepositoryProvider = userRepositoryProvider;
    if (!assertionsOff && pageRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.pageRepositoryProvider = pageRepositoryProvider;
    if (!assertionsOff && bookRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  @Override
  public Object get() {
    return createService();
  }

  public ActivityTracker createService() {
    // The providers are called in argument order, user then page then book; if one throws, no
    // tracker is built.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideService(
            userRepositoryProvider.get(),
            pageRepositoryProvider.get(),
            bookRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ActivityTracker> create(
      AppModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PageRepo> pageRepositoryProvider,
      Provider<BookRepo> bookRepositoryProvider) {
    return new ServiceFactory(module, userRepositoryProvider, pageRepositoryProvider, bookRepositoryProvider);
  }

  /**
   * Proxies {@link AppModule#provideService(UserRepository,PageRepo,BookRepo)}.
   */
  public static ActivityTracker provideService(
      AppModule instance,
      UserRepository userRepository,
      PageRepo pageRepository,
      BookRepo bookRepository) {
    return instance.provideService(userRepository, pageRepository, bookRepository);
  }
}
