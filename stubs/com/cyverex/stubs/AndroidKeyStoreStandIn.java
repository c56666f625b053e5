/*
 * Stand-in for Android's keystore, a device feature that Robolectric lacks: an "AndroidKeyStore"
 * provider whose KeyStore keeps secret keys in memory and whose AES KeyGenerator takes a
 * KeyGenParameterSpec, as much as MasterKey and EncryptedSharedPreferences use. Robolectric runs it
 * as a plugin (src/test/resources/META-INF/services) before each test's application starts; the
 * app's own code never installs it.
 */
package com.cyverex.stubs;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public final class AndroidKeyStoreStandIn extends Provider implements TestEnvironmentLifecyclePlugin {
  private static final String NAME = "AndroidKeyStore";
  private static final Map<String, SecretKey> keys = new ConcurrentHashMap<>();

  public AndroidKeyStoreStandIn() {
    super(NAME, "1.0", "in-memory stand-in for Android's keystore");
    put("KeyStore." + NAME, Store.class.getName());
    put("KeyGenerator.AES", AesGenerator.class.getName());
  }

  @Override
  public void onSetupApplicationState() {
    if (Security.getProvider(NAME) == null) {
      Security.addProvider(new AndroidKeyStoreStandIn());
    }
  }

  public static final class Store extends KeyStoreSpi {
    @Override public Key engineGetKey(String alias, char[] password) { return keys.get(alias); }
    @Override public boolean engineContainsAlias(String alias) { return keys.containsKey(alias); }
    @Override public void engineDeleteEntry(String alias) { keys.remove(alias); }
    @Override public Enumeration<String> engineAliases() { return Collections.enumeration(keys.keySet()); }
    @Override public int engineSize() { return keys.size(); }
    @Override public boolean engineIsKeyEntry(String alias) { return keys.containsKey(alias); }
    @Override public boolean engineIsCertificateEntry(String alias) { return false; }
    @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
      keys.put(alias, (SecretKey) key);
    }
    @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
      throw new UnsupportedOperationException();
    }
    @Override public void engineSetCertificateEntry(String alias, Certificate cert) {
      throw new UnsupportedOperationException();
    }
    @Override public Certificate engineGetCertificate(String alias) { return null; }
    @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
    @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
    @Override public Date engineGetCreationDate(String alias) { return keys.containsKey(alias) ? new Date() : null; }
    @Override public void engineLoad(InputStream stream, char[] password) {}
    @Override public void engineStore(OutputStream stream, char[] password) {}
  }

  /** Reads the KeyGenParameterSpec by reflection, so the class loader that holds it does not matter. */
  public static final class AesGenerator extends KeyGeneratorSpi {
    private String alias;
    private int keySize;

    /**
     * Only the alias and key size are read from the spec. Purposes, block modes, padding and
     * user-authentication settings are ignored, whereas Android's keystore enforces them on each
     * use of the key.
     */
    @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
      try {
        alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
        keySize = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
      } catch (ReflectiveOperationException e) {
        throw new IllegalArgumentException("KeyGenParameterSpec required", e);
      }
    }

    @Override protected void engineInit(SecureRandom random) {
      throw new UnsupportedOperationException("KeyGenParameterSpec required");
    }

    @Override protected void engineInit(int keysize, SecureRandom random) {
      throw new UnsupportedOperationException("KeyGenParameterSpec required");
    }

    @Override protected SecretKey engineGenerateKey() {
      byte[] bytes = new byte[keySize / 8];
      new SecureRandom().nextBytes(bytes);
      // The key material stays readable here through getEncoded, unlike Android's keystore, whose
      // secret keys return null there.
      SecretKey key = new SecretKeySpec(bytes, "AES");
      keys.put(alias, key);
      return key;
    }
  }
}
