package com.example.mvvm.rsa;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.interfaces.RSAKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the server's public key (X.509, Base64): requests are encrypted with it, and answers,
 * which the server encrypts with its private key, are decrypted with it. PKCS#1 v1.5 padding,
 * the text cut into blocks that fit the key, the encrypted blocks joined and Base64-encoded.
 */
public class RSAUtils {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    public static String encryptByPublicKey(String data, String publicKey, String charset) throws Exception {
        Key key = getPublicKey(publicKey);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 v1.5 takes 11 bytes of each block for padding.
        byte[] encrypted = doFinalInBlocks(cipher, data.getBytes(charset), blockSize(key) - 11);
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String decryptByPublicKey(String data, String publicKey, String charset) throws Exception {
        Key key = getPublicKey(publicKey);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] decrypted = doFinalInBlocks(cipher, Base64.decode(data.trim(), Base64.DEFAULT), blockSize(key));
        return new String(decrypted, charset);
    }

    private static Key getPublicKey(String publicKey) throws Exception {
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    /**
     * The key's modulus length in bytes, e.g. 256 for a 2048-bit key.
     */
    private static int blockSize(Key key) {
        return (((RSAKey) key).getModulus().bitLength() + 7) / 8;
    }

    private static byte[] doFinalInBlocks(Cipher cipher, byte[] input, int maxBlock) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < input.length; offset += maxBlock) {
            out.write(cipher.doFinal(input, offset, Math.min(maxBlock, input.length - offset)));
        }
        return out.toByteArray();
    }
}
