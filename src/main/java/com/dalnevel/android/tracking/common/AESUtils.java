/*
 * Shares the cipher transformation with its two subclasses and hands out one lazily built
 * encryptor and one decryptor for the whole process.
 */
package com.dalnevel.android.tracking.common;

import com.dalnevel.android.tracking.common.exception.AESKeyException;

public class AESUtils {

    protected static final String TRANSFORMATION = "AES/CBC/PKCS7Padding";

    private static AESEncryptUtils encryptUtils;
    private static AESDecryptUtils decryptUtils;


    public static final int BIT_LEN = 128;

    /**
     * Double-checked locking builds the instance once; the key is used only on that first call,
     * and later calls return the same object whatever key they pass.
     */
    public static AESEncryptUtils getEncryptUtils(byte[] key) throws AESKeyException {
        if (encryptUtils == null) {
            synchronized (AESEncryptUtils.class) {
                if (encryptUtils == null) {
                    encryptUtils = new AESEncryptUtils(key);
                }
            }
        }
        return encryptUtils;
    }

    public static AESDecryptUtils getDecryptUtils(byte[] key) throws AESKeyException {
        if (decryptUtils == null) {
            synchronized (AESDecryptUtils.class) {
                if (decryptUtils == null) {
                    decryptUtils = new AESDecryptUtils(key);
                }
            }
        }
        return decryptUtils;
    }
}
