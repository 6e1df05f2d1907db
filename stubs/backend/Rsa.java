/*
 * Stand-in for the app's server (part of backend.BackendStandIn): its RSA side. The app encrypts
 * each request with the public key in com.example.common.api.ReleaseApiConfig#publicSecret and
 * decrypts each answer with it; this class holds the private half of that pair, which only the
 * stand-in has.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * PKCS#1 v1.5 in blocks that fit the key, the blocks joined and Base64-encoded, as
 * com.example.mvvm.rsa.RSAUtils does on the app's side.
 */
public final class Rsa {

    /** PKCS#8, Base64: the private half of the app's configured public key. */
    private static final String PRIVATE_KEY = "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQDqSQnxu9AwNEXcaLrBQQ/Z/lE30I2zwe38W5+SdyvDeNvhyPRiR5N96bIUXJncqbu0rp7kDZTEbsIaCYUQN+mWBG9OFUxD31RKAjoNkOo/eYjzEZdZM6gED1yfv8UL2lBg/w+rYxD9nWsPbQKax2DPJg1deRH0IDU6aWicxiaxj5WkzmgOeeQdNczcGUZZrvLGc7MKY2EkItVc4nzIsuxEdXehVCd3XvDHuNRskIzvImwnTZmbWkzc2O+mQleDCFf48Tl9TIqdjD1lrPrir3dT8/VeymuoFuIh1IlwVeRmft6kkYMrYeL+eRIdON7U2PV+FQy9Fb+WlT9ZrEO5h75PAgMBAAECggEAIMu0nqghzn2iweXPLrpC08sr51pEW8Nr4wWYYtJXx/clIIgW3aMTXG7YRM1ppGAGLJa9G0NjbdPrS+XFQK3y/tMEGbQVhvK+Q9Xn9nowsE39A7mUrCH1BQx5dMtNdAlNcyaBNQabHEVq9S/XS39ZZ+X1vP3zq27OxKx4vmlmhThFs70L+k3Ov9FL4bqO5GWoXNpbfZTANMMvOQ6IBZpViilUyKlU2M1o5R+q1t7fNrFt77xF5MUABWooxTGh4gB0XlIeP/VnOpX6LZaZtZRoUJXegkbUcsmpQlB0m4S8w0NHg4CWiCurmLiZjX6eIvXxW5zPf3SmGnHDOEkOxF10kQKBgQD1SRbO3t25s6mmMGXW4zmF0S6bJ4Rlx3tEnInD59AZ5+ZTbYYJC3JzcqanU+kCyuVRwcAIcHdH3FMvTJfvy6xPiFML+6yhzEj3OsDr3DwvCXmBWuTAeHQDarJBG7lOJ/r6iS7qoYmI/DZvjIrUwmPAH2uWBlu82sXmD9cp3fgg2wKBgQD0hPCWlL5ZBiYVSQRJX6xD+rgboI/nuv2DWanIqz4mkJsAptN9hJWoZxT3uh7b3ACzARbeqIu19rHkT1RfPkxlV31mw+Fz86nxZ5DUQJnZl5o7+l9CG1F/ctSgEHxuuxTrVyealQ6pP3pv8WTFcAyADkqABs9JW8PONXQ90LpInQKBgQCbUnka7o3BNj/LeQJEHQcj8d5taYyxVqx8OhQS9gwVG4ACfGxP9eu3p3ZYpw36MrkcGHCd53nhC2exn/Lmajbm9hCAmhIrMs1RoObhdEi4EGvcuc35A02TjFDsYb3p++82DwCim0AYen2ODZUsPRwlYMAj9ErLQE3o7Ub2wBSL2QKBgH2C35vrrek0Zsf2OuUO3vXl9Cr6N+PS795EYApJHBXflDC5cUW0kL1obDLcropcW1+G555TFaPJhXaT4dMhv0Ulq5DcaxWBtXHcn1LT9iTi1KCE2/Cq5SJuZwXicHzGOu6yRfnrGSN3GfnsBrXx1fjFXShqVmxpVhC7D3fLdFNhAoGBALW7L1G1KRdRE/4u7uhQlZuK+6FnwJX3TwzsxBkNkSQV58uaQBuvgYjU6y4IIfTS4J5YejCVNsqkAtg+6ODNjLeV0H8/u/fHfqpT7ujMyds3ArJ8tBbCSnU7bCldg0tp/9bJETmyMXDk+jhRq/miPcm4YBYl7Ynh2xHcbrGp40kU";

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private final PrivateKey key;
    private final int blockSize;

    public Rsa() {
        try {
            key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
            blockSize = (((RSAKey) key).getModulus().bitLength() + 7) / 8;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A request body from the app (Base64 text) to its clear text. */
    public String decrypt(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(inBlocks(cipher, Base64.getMimeDecoder().decode(base64.trim()), blockSize), StandardCharsets.UTF_8);
    }

    /** An answer's clear text to the Base64 text the app decrypts with the public key. */
    public String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(inBlocks(cipher, text.getBytes(StandardCharsets.UTF_8), blockSize - 11));
    }

    private static byte[] inBlocks(Cipher cipher, byte[] input, int maxBlock) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < input.length; offset += maxBlock) {
            out.write(cipher.doFinal(input, offset, Math.min(maxBlock, input.length - offset)));
        }
        return out.toByteArray();
    }
}
