/*
 * Creates AESEncryption objects, which need no dependencies, so one shared factory serves every
 * caller.
 */
package com.cyverex.security;

import dagger.internal.Factory;

public final class AESEncryption_Factory implements Factory<AESEncryption> {
  @Override
  public AESEncryption get() {
    return newInstance();
  }

  public static AESEncryption_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call returns a new AESEncryption; only the factory is shared.
   */
  public static AESEncryption newInstance() {
    return new AESEncryption();
  }

  /**
   * INSTANCE is created when this holder class is first initialised, which happens on the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final AESEncryption_Factory INSTANCE = new AESEncryption_Factory();
  }
}
