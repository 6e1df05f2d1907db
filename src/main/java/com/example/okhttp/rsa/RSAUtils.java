/*
 * Both methods delegate to the RSAUtils of the same name in com.example.mvvm.rsa. They catch every
 * Exception, runtime ones included, print its stack trace and return null, so a null result cannot
 * tell a bad key from bad data or a bad charset.
 */
package com.example.okhttp.rsa;

/**
 * 请求加密、响应解密（用服务端公钥），实际运算在 com.example.mvvm.rsa.RSAUtils；
 * 这里出错时不抛出受检异常，而是返回 null（解密方以空结果判断"解密异常"）
 */
public class RSAUtils {

    public static String encryptByPublicKey(String data, String publicKey, String charset) {
        try {
            return com.example.mvvm.rsa.RSAUtils.encryptByPublicKey(data, publicKey, charset);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decryptByPublicKey(String data, String publicKey, String charset) {
        try {
            return com.example.mvvm.rsa.RSAUtils.decryptByPublicKey(data, publicKey, charset);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
