/*
 * Performs one-shot SM4 encryption through the JCE. It hands a BouncyCastle provider object
 * straight to getInstance, so SM4 is found without registering a provider globally.
 */
package com.example.myapplication;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * SM4 encryption for the flag check, done by the BouncyCastle provider.
 */
public class Sm4Util {
    /**
     * Encrypts data in the given transformation (such as "SM4/CBC/PKCS7PADDING") with a 16-byte
     * key and IV.
     */
    public static byte[] encrypt(String transformation, byte[] key, byte[] iv, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation, new BouncyCastleProvider());
        // The key is tagged "SM4". The IV must be one 16-byte block for CBC, or init throws.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "SM4"), new IvParameterSpec(iv));
        // doFinal encrypts everything in one call. With PKCS7 padding, 16 bytes in gives 32 bytes
        // out.
        return cipher.doFinal(data);
    }
}
