package com.zenromex.customer.utils

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts request bodies and decrypts answers for the backend: AES/CBC/PKCS5Padding with the
 * SHA-256 of the key text as a 256-bit key and a fresh 16-byte IV per message, sent as
 * Base64(IV + cipher text). The key is the encryptkey of the stored configuration unless one is
 * given.
 */
class AESHelper(private val sp: ApplicationPreference) {

    fun encryptStr(plain: String, key: String = sp.getEncryptedKey()): String {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = cipher(Cipher.ENCRYPT_MODE, key, iv)
        return Base64.encodeToString(iv + cipher.doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.DEFAULT)
    }

    fun decryptStr(encrypted: String, key: String = sp.getEncryptedKey()): String {
        val bytes = Base64.decode(encrypted.filterNot { it.isWhitespace() }, Base64.DEFAULT)
        val cipher = cipher(Cipher.DECRYPT_MODE, key, bytes.copyOfRange(0, 16))
        return String(cipher.doFinal(bytes, 16, bytes.size - 16), Charsets.UTF_8)
    }

    private fun cipher(mode: Int, key: String, iv: ByteArray): Cipher {
        val keyBytes = MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8))
        return Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(mode, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(iv))
        }
    }
}
