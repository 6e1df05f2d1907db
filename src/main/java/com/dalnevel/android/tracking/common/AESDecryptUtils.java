/*
 * Decrypts AES ciphertext bytes into a string with one cipher prepared at construction and reused
 * by every decrypt call; instances come from AESUtils.getDecryptUtils.
 */
package com.dalnevel.android.tracking.common;

import com.dalnevel.android.tracking.common.exception.AESKeyException;
import com.dalnevel.android.tracking.common.exception.AESUnexpectedException;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESDecryptUtils extends AESUtils {
    private SecretKeySpec keySpec;
    private Cipher cipher;


    /**
     * The key bytes double as the CBC IV, which must be 16 bytes, so only a 16-byte key
     * initialises; any failure here becomes AESKeyException.
     */
    AESDecryptUtils(byte[] bytes) throws AESKeyException {
        keySpec = new SecretKeySpec(bytes, "AES");
        IvParameterSpec iv = new IvParameterSpec(bytes);
        try {
            cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
        } catch (NoSuchAlgorithmException e) {
            throw new AESKeyException(e);
        } catch (NoSuchPaddingException e) {
            throw new AESKeyException(e);
        } catch (InvalidKeyException e) {
            throw new AESKeyException(e);
        } catch (InvalidAlgorithmParameterException e) {
            throw new AESKeyException(e);
        }
    }

    /**
     * Synchronized because all callers share one cipher, which doFinal resets for the next
     * message; the output uses the platform default charset, and wrong-key or corrupt input throws
     * the unchecked AESUnexpectedException.
     */
    public synchronized String decrypt(byte[] bytes) {
        try {
            byte[] bout = cipher.doFinal(bytes);
            return new String(bout);
        } catch (IllegalBlockSizeException e) {
            throw new AESUnexpectedException(e);
        } catch (BadPaddingException e) {
            throw new AESUnexpectedException(e);
        }
    }
}
