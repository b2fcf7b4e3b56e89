package com.king.reading.repository;

/**
 * $assertionsOff is always true, so the constructor never rejects a null provider.
 */
public final class StsRepositoryFactory implements dagger.internal.d {
  private static final boolean $assertionsOff;

  private final dagger.b_2<StsRepository> provider;

  static {
    $assertionsOff = true;
  }

  @Override
  public Object b() {
    return newInstance();
  }

public StsRepositoryFactory(dagger.b_2<StsRepository> provider) {
    if (!$assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

/**
 * Builds a new StsRepository on every call and passes it to h.a together with provider.
 */
public StsRepository newInstance() {
    return dagger.internal.h.a(
        provider, new StsRepository());
  }

public static dagger.internal.d<StsRepository> create(dagger.b_2<StsRepository> provider) {
    return new StsRepositoryFactory(provider);
  }
}
