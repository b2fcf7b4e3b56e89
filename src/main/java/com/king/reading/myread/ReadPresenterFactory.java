/*
 * Dagger factory that builds a new ReadPresenter on each get() from five providers. Each call
 * pulls fresh values from the repository providers, so whether presenters share repositories
 * depends on how those providers are bound. The file loader is not fetched up front: it is wrapped
 * in DoubleCheck.lazy, which creates it on the first Lazy.get() and returns that same instance
 * afterwards.
 */
package com.king.reading.myread;

import com.king.reading.common.encyption.glide.EncryptedFileLoader;
import com.king.reading.repository.BookRepo;
import com.king.reading.repository.PageRepo;
import com.king.reading.repository.SecKeyRepository;
import com.king.reading.repository.UserRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadPresenterFactory
    implements
        Factory<ReadPresenter> {
  private final Provider<BookRepo> bookRepoProvider;

  private final Provider<PageRepo> pageRepoProvider;

  private final Provider<SecKeyRepository> secKeyRepoProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EncryptedFileLoader> decryptionProvider;

  public ReadPresenterFactory(
      Provider<BookRepo> bookRepoProvider,
      Provider<PageRepo> pageRepoProvider,
      Provider<SecKeyRepository> secKeyRepoProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EncryptedFileLoader> decryptionProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert bookRepoProvider != null;
    this.bookRepoProvider = bookRepoProvider;
    assert pageRepoProvider != null;
    this.pageRepoProvider = pageRepoProvider;
    assert secKeyRepoProvider != null;
    this.secKeyRepoProvider = secKeyRepoProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert decryptionProvider != null;
    this.decryptionProvider = decryptionProvider;
  }

  @Override
  public ReadPresenter get() {
    // A new Lazy is made per presenter, so each presenter holds its own loader. Within one
    // presenter, the key set in loadPages and the loader handed to the view are the same object.
    return new ReadPresenter(
        bookRepoProvider.get(),
        pageRepoProvider.get(),
        secKeyRepoProvider.get(),
        userRepositoryProvider.get(),
        DoubleCheck.lazy(decryptionProvider)
    );
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<ReadPresenter> create(
      Provider<BookRepo> bookRepoProvider,
      Provider<PageRepo> pageRepoProvider,
      Provider<SecKeyRepository> secKeyRepoProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EncryptedFileLoader> decryptionProvider) {
    return new ReadPresenterFactory(bookRepoProvider, pageRepoProvider, secKeyRepoProvider, userRepositoryProvider, decryptionProvider);
  }
}
