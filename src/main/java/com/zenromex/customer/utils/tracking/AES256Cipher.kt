package com.zenromex.customer.utils.tracking

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AES256Cipher {

    /**
     * AES/CBC/PKCS5Padding with the given key (32 bytes for AES-256) and IV; null when the key or
     * IV is not usable.
     */
    fun encrypt(iv: ByteArray, key: ByteArray, text: ByteArray): ByteArray? {
        return try {
            Cipher.getInstance("AES/CBC/PKCS5Padding").run {
                init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
                doFinal(text)
            }
        } catch (e: Exception) {
            null
        }
    }
}
