/*
 * Keeps string values in a DataStore, encrypted with AES-GCM under a 256-bit key that is itself
 * stored there as Base64 next to a 16-byte salt. Construction starts a background job that loads
 * or creates the salt and the key. saveString and getString both join that job before they touch
 * either one. Each value is saved as Base64 of a fresh IV followed by the ciphertext, with the
 * salt passed as additional authenticated data, so reading a value back needs the same salt and
 * key.
 */
package com.zalmetra.wav.service

import android.util.Base64
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class EncryptedLocalPrefsService(private val store: DataStore<Preferences>) {

    //   ╔═══════════════════════════════════════════════════════════════════════════════════════════════════════════════════════╗
    //   ║                                                       INIT                                                            ║
    //   ═══════════════════════════════════════════════════════════════════════════════════════════════════════════════════════╝

    private val saltKey = stringPreferencesKey("salt")
    private val secretKeyKey = stringPreferencesKey("secret_key")

    // Both stay null until initKeys has finished loading or generating them
    private var salt: ByteArray? = null
    private var secretKey: SecretKey? = null

    // Reads and writes wait for this job, so none runs before the keys exist
    private val keysLoaded: Job

    init {
        // The job runs in its own IO-dispatcher scope, so the constructor returns at once, and the
        // keys are only visible to code that joins keysLoaded.
        keysLoaded = CoroutineScope(Dispatchers.IO).launch {
            initKeys()
        }
    }

    /**
     * The salt is resolved before the key, and both fields are assigned only after both calls have
     * returned.
     */
    private suspend fun initKeys() {
        val saltBytes = getOrGenerateSalt()
        val key = getOrGenerateSecretKey()
        salt = saltBytes
        secretKey = key
    }

    /**
     * On first run nothing is stored, so 16 random bytes are made and saved; later runs decode the
     * stored Base64 and get the same bytes back.
     */
    private suspend fun getOrGenerateSalt(): ByteArray {
        val storedSalt = store.data.first()[saltKey]
        if (storedSalt != null) {
            return Base64.decode(storedSalt, Base64.DEFAULT)
        }
        val saltBytes = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val saltEncoded = Base64.encodeToString(saltBytes, Base64.DEFAULT)
        store.edit { it[saltKey] = saltEncoded }
        return saltBytes
    }

    /**
     * Works like the salt: a stored string is rebuilt into an AES key with SecretKeySpec,
     * otherwise a new 256-bit key is generated and its 32 encoded bytes are saved.
     */
    private suspend fun getOrGenerateSecretKey(): SecretKey {
        val storedKey = store.data.first()[secretKeyKey]
        if (storedKey != null) {
            return SecretKeySpec(Base64.decode(storedKey, Base64.DEFAULT), "AES")
        }
        val generator = KeyGenerator.getInstance("AES")
        generator.init(256)
        val newKey = generator.generateKey()
        val keyEncoded = Base64.encodeToString(newKey.encoded, Base64.DEFAULT)
        store.edit { it[secretKeyKey] = keyEncoded }
        return newKey
    }

    suspend fun saveString(key: String, value: String) {
        // Waits until initKeys has set the key, so a write right after construction is kept.
        keysLoaded.join()
        // If initKeys threw, the field is still null and the write is dropped without an error.
        val currentKey = secretKey ?: return
        val keyPref = stringPreferencesKey(key)
        val encryptedValue = encryptString(value, currentKey)
        store.edit { it[keyPref] = encryptedValue }
    }

    suspend fun getString(key: String): String {
        val keyPref = stringPreferencesKey(key)
        val encryptedValue = store.data.first()[keyPref]?.let { Base64.decode(it, Base64.DEFAULT) }
        keysLoaded.join()
        val currentKey = secretKey
        // A missing entry or data shorter than an IV gives "" instead of throwing.
        if (encryptedValue == null || currentKey == null || encryptedValue.size < 12) {
            return ""
        }
        // The first 12 bytes are the IV and the rest is ciphertext plus the 16-byte tag, so a
        // 5-byte value is stored as 12 + 5 + 16 = 33 bytes.
        val decryptedBytes = decryptBytes(encryptedValue.copyOfRange(12, encryptedValue.size), encryptedValue.copyOf(12), currentKey)
        return String(decryptedBytes)
    }

    // Stored form: Base64 of the 12-byte GCM IV followed by the ciphertext
    private fun encryptString(value: String, key: SecretKey): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // No parameters are passed, so the provider picks a random IV, which is then read back
        // through cipher.iv.
        cipher.init(Cipher.ENCRYPT_MODE, key)
        salt?.let { cipher.updateAAD(it) }
        val cipherText = cipher.doFinal(value.toByteArray())
        return Base64.encodeToString(cipher.iv + cipherText, Base64.DEFAULT)
    }

    private fun decryptBytes(cipherText: ByteArray, iv: ByteArray, key: SecretKey): ByteArray {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The 128-bit tag length matches the default tag added at encryption, and a different
        // salt, key or changed byte makes doFinal throw.
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, iv))
        salt?.let { cipher.updateAAD(it) }
        return cipher.doFinal(cipherText)
    }

}
