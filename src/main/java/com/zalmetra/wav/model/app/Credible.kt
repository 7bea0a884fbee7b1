/*
 * Holds seven connection credentials as encrypted byte arrays and decrypts each one only when
 * asked, using a Cipher the caller supplies. The caller must initialise that Cipher for decryption
 * with the matching key before calling any getter. Each getter runs doFinal over its whole array,
 * which resets the cipher, so the same instance can decrypt the next field.
 */
package com.zalmetra.wav.model.app

import javax.crypto.Cipher

/**
 * 加密保存的连接凭据；带 Cipher 参数的 getter 解密后按 UTF-8 返回字符串
 */
class Credible(
    /**
     * CA 证书
     */
    val caCertStore: ByteArray,
    /**
     * 客户端证书
     */
    val clientCertStore: ByteArray,
    /**
     * 客户端密钥
     */
    val clientKeyStore: ByteArray,
    /**
     * 密钥库的密码
     */
    val keyStorePassword: ByteArray,
    /**
     * 客户端服务链接
     */
    val clientUrl: ByteArray,
    /**
     * 客户端用户名
     */
    val clientUserName: ByteArray,
    /**
     * 客户端用户密码
     */
    val clientPassword: ByteArray
) {
    fun getCaCertStore(cipher: Cipher): String {
        // Kotlin's String(ByteArray) decodes as UTF-8; a wrong key or corrupted bytes can make
        // doFinal throw instead of returning.
        return String(cipher.doFinal(caCertStore))
    }

    fun getClientCertStore(cipher: Cipher): String {
        return String(cipher.doFinal(clientCertStore))
    }

    fun getClientKeyStore(cipher: Cipher): String {
        return String(cipher.doFinal(clientKeyStore))
    }

    fun getKeyStorePassword(cipher: Cipher): String {
        return String(cipher.doFinal(keyStorePassword))
    }

    fun getClientUrl(cipher: Cipher): String {
        return String(cipher.doFinal(clientUrl))
    }

    fun getClientUserName(cipher: Cipher): String {
        return String(cipher.doFinal(clientUserName))
    }

    fun getClientPassword(cipher: Cipher): String {
        return String(cipher.doFinal(clientPassword))
    }
}
