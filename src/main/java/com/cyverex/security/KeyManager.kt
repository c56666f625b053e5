/*
 * Keeps a random AES-256 data key protected by a user PIN, and holds it in memory while unlocked.
 * setupWithPin creates the key, a random salt, a PIN-derived wrapping key and a PIN verifier. It
 * wraps the key with AES-GCM and stores salt, wrapped key, verifier and IV Base64-encoded in
 * encrypted preferences. unlockWithPin reads them back, checks the verifier, unwraps the key and
 * caches it; changePin runs unlockWithPin first, then rewraps the same key under a new salt.
 */
package com.cyverex.security

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class KeyManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * One generator supplies salts, IVs and the data key.
     */
    private val secureRandom = SecureRandom()
    /**
     * Lives only in memory; null means locked, which isUnlocked and getEncryptionKey both read.
     */
    private var cachedEncryptionKey: SecretKey? = null

    /**
     * Built on first access, so the master key and preference file are created only when a method
     * first touches storage.
     */
    private val encryptedPrefs: SharedPreferences by lazy {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        EncryptedSharedPreferences.create(
            context,
            PREFS_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * True only when the salt, wrapped key and PIN hash entries are all present.
     */
    fun isSetupComplete(): Boolean {
        return encryptedPrefs.contains(KEY_WRAPPED_KEY) &&
               encryptedPrefs.contains(KEY_SALT) &&
               encryptedPrefs.contains(KEY_PIN_HASH)
    }

    /**
     * Throws IllegalArgumentException for a PIN shorter than MIN_PIN_LENGTH, e.g. a 3-digit PIN.
     * Replaces any earlier setup and leaves the manager unlocked with the new key.
     */
    fun setupWithPin(pin: String) {
        require(pin.length >= MIN_PIN_LENGTH) { "PIN must be at least 4 characters" }

        val salt = ByteArray(SALT_SIZE).also { secureRandom.nextBytes(it) }
        val encryptionKey = generateRandomKey()
        // The wrapping key and the verifier both come from PBKDF2 over the same PIN and salt, but
        // their iteration counts differ by one, so their outputs differ.
        val pinDerivedKey = deriveKeyFromPin(pin, salt)
        val pinHash = hashPin(pin, salt)

        // Wrap encryption key with PIN-derived key
        val (iv, wrappedKey) = wrapKey(encryptionKey, pinDerivedKey)

        // apply() updates the in-memory preferences at once and writes to disk in the background.
        encryptedPrefs.edit()
            .putString(KEY_SALT, Base64.encodeToString(salt, Base64.NO_WRAP))
            .putString(KEY_WRAPPED_KEY, Base64.encodeToString(wrappedKey, Base64.NO_WRAP))
            .putString(KEY_PIN_HASH, Base64.encodeToString(pinHash, Base64.NO_WRAP))
            .putString(KEY_IV, Base64.encodeToString(iv, Base64.NO_WRAP))
            .apply()

        cachedEncryptionKey = encryptionKey
    }

    /**
     * Returns false when any stored entry is missing or the PIN does not match; on success the
     * unwrapped key becomes the cached key.
     */
    fun unlockWithPin(pin: String): Boolean {
        val saltB64 = encryptedPrefs.getString(KEY_SALT, null) ?: return false
        val wrappedKeyB64 = encryptedPrefs.getString(KEY_WRAPPED_KEY, null) ?: return false
        val storedHashB64 = encryptedPrefs.getString(KEY_PIN_HASH, null) ?: return false
        val ivB64 = encryptedPrefs.getString(KEY_IV, null) ?: return false

        val salt = Base64.decode(saltB64, Base64.NO_WRAP)
        val storedHash = Base64.decode(storedHashB64, Base64.NO_WRAP)

        // Verify PIN hash
        val inputHash = hashPin(pin, salt)
        // A wrong PIN stops here, so the second PBKDF2 run and the decryption happen only for the
        // matching PIN.
        if (!inputHash.contentEquals(storedHash)) return false

        // Derive key from PIN and unwrap
        return try {
            val pinDerivedKey = deriveKeyFromPin(pin, salt)
            val wrappedKey = Base64.decode(wrappedKeyB64, Base64.NO_WRAP)
            val iv = Base64.decode(ivB64, Base64.NO_WRAP)
            val encryptionKey = unwrapKey(wrappedKey, iv, pinDerivedKey)
            cachedEncryptionKey = encryptionKey
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * The data key itself is kept, so anything encrypted with it stays readable; on success the
     * manager is left unlocked.
     */
    fun changePin(oldPin: String, newPin: String): Boolean {
        if (!unlockWithPin(oldPin)) return false
        val encryptionKey = cachedEncryptionKey ?: return false

        // Fresh salt and IV mean no derived value from the old PIN is reused.
        val newSalt = ByteArray(SALT_SIZE).also { secureRandom.nextBytes(it) }
        val newPinDerivedKey = deriveKeyFromPin(newPin, newSalt)
        val newPinHash = hashPin(newPin, newSalt)
        val (newIv, newWrappedKey) = wrapKey(encryptionKey, newPinDerivedKey)

        encryptedPrefs.edit()
            .putString(KEY_SALT, Base64.encodeToString(newSalt, Base64.NO_WRAP))
            .putString(KEY_WRAPPED_KEY, Base64.encodeToString(newWrappedKey, Base64.NO_WRAP))
            .putString(KEY_PIN_HASH, Base64.encodeToString(newPinHash, Base64.NO_WRAP))
            .putString(KEY_IV, Base64.encodeToString(newIv, Base64.NO_WRAP))
            .apply()

        return true
    }

    /**
     * Throws until setupWithPin or a successful unlockWithPin has run, and again after lock or
     * clearAll.
     */
    fun getEncryptionKey(): SecretKey {
        return cachedEncryptionKey
            ?: throw IllegalStateException("Encryption key not unlocked. Call unlockWithPin first.")
    }

    fun isUnlocked(): Boolean = cachedEncryptionKey != null

    fun lock() {
        cachedEncryptionKey = null
    }

    /**
     * Removing every entry makes isSetupComplete false, so setup must run again.
     */
    fun clearAll() {
        cachedEncryptionKey = null
        encryptedPrefs.edit().clear().apply()
    }

    // --- Private helpers ---

    private fun generateRandomKey(): SecretKey {
        val keyGenerator = KeyGenerator.getInstance("AES")
        keyGenerator.init(KEY_SIZE, secureRandom)
        return keyGenerator.generateKey()
    }

    /**
     * PBKDF2-HMAC-SHA256 with 100,000 iterations yields 256 bits, rewrapped as an AES key spec for
     * the cipher.
     */
    private fun deriveKeyFromPin(pin: String, salt: ByteArray): SecretKey {
        val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
        val keySpec = PBEKeySpec(pin.toCharArray(), salt, PBKDF2_ITERATIONS, KEY_SIZE)
        val secretKey = factory.generateSecret(keySpec)
        return SecretKeySpec(secretKey.encoded, "AES")
    }

    private fun hashPin(pin: String, salt: ByteArray): ByteArray {
        val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
        val keySpec = PBEKeySpec(pin.toCharArray(), salt, PBKDF2_ITERATIONS + 1, KEY_SIZE)
        return factory.generateSecret(keySpec).encoded
    }

    /**
     * Uses a fresh 12-byte IV on each call; the output is the 32 key bytes plus a 16-byte tag, 48
     * bytes in all.
     */
    private fun wrapKey(keyToWrap: SecretKey, wrappingKey: SecretKey): Pair<ByteArray, ByteArray> {
        val iv = ByteArray(IV_SIZE).also { secureRandom.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, wrappingKey, GCMParameterSpec(TAG_SIZE, iv))
        val wrapped = cipher.doFinal(keyToWrap.encoded)
        return Pair(iv, wrapped)
    }

    /**
     * doFinal checks the tag first, so a wrong key, wrong IV or altered bytes throw instead of
     * returning a wrong key.
     */
    private fun unwrapKey(wrappedKey: ByteArray, iv: ByteArray, unwrappingKey: SecretKey): SecretKey {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, unwrappingKey, GCMParameterSpec(TAG_SIZE, iv))
        val keyBytes = cipher.doFinal(wrappedKey)
        return SecretKeySpec(keyBytes, "AES")
    }

    /**
     * KEY_SIZE and TAG_SIZE are in bits; SALT_SIZE and IV_SIZE are in bytes.
     */
    companion object {
        const val MIN_PIN_LENGTH = 4
        private const val PREFS_NAME = "safe_notes_secure_prefs"
        private const val KEY_SALT = "encryption_salt"
        private const val KEY_WRAPPED_KEY = "wrapped_encryption_key"
        private const val KEY_PIN_HASH = "pin_hash"
        private const val KEY_IV = "key_iv"
        private const val SALT_SIZE = 32
        private const val PBKDF2_ITERATIONS = 100_000
        private const val KEY_SIZE = 256
        private const val IV_SIZE = 12
        private const val TAG_SIZE = 128

        private const val KEYSTORE_ALIAS = "CyveRexKeyAlias"
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"
    }
}
