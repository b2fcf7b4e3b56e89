package com.king.reading.repository;

/**
 * $assertionsOff is always true, so a null provider is never rejected.
 */
public final class UnisoundEvalRepositoryFactory implements dagger.internal.d {
  private static final boolean $assertionsOff;

  private final dagger.b_2<UnisoundEvalRepository> provider;

  static {
    $assertionsOff = true;
  }

  @Override
  public Object b() {
    return newInstance();
  }

public UnisoundEvalRepositoryFactory(dagger.b_2<UnisoundEvalRepository> provider) {
    if (!$assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

/**
 * Each call builds a new UnisoundEvalRepository and passes it to h.a.
 */
public UnisoundEvalRepository newInstance() {
    return dagger.internal.h.a(
        provider, new UnisoundEvalRepository());
  }

public static dagger.internal.d<UnisoundEvalRepository> create(dagger.b_2<UnisoundEvalRepository> provider) {
    return new UnisoundEvalRepositoryFactory(provider);
  }
}
