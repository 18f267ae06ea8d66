/*
 * Recovers text from Base64 input by RSA/ECB/PKCS1Padding decryption with a public key built from
 * a Base64 X.509 string held in the code. decryptWithEmbeddedKey parses that key through
 * parsePublicKey and hands its encoded bytes to rsaDecrypt. rsaDecrypt rebuilds the PublicKey and
 * runs the cipher. The resulting bytes become a String in the platform default charset. Only data
 * produced with the matching private key decrypts under this padding.
 */
package com.welmelio.peripage.util;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import codec.Base64Coder;

public abstract class RsaDecryptor {

    private static final String ALGORITHM = "RSA";
    private static final String ALGORITHM_RSA = "RSA/ECB/PKCS1Padding";


    public static String decryptWithEmbeddedKey(String EncString) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String key  = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAnwjGMByBho0pWnoB3I5P\rEVaHdA/yh+NbLPZNhrHgtvDr1PFx4xjFITlESRLJN++FvVYzMhrRsZPOBMJwY1Qw\rn+wL8GK9zNJ39naSfNK5DzC7aWy7YstsjRaENhQ+Th3Cb61mfYbKrdaMhkXenwAP\rHtUAE1i4j6JP0sYwBJKytk3qCv+glKtNGd84yjtYUWQaf2TFj6VY8ZoWY073ZXc/\r913dnfIFZ056cKliktSEZBYqOOj+MNCesAca1Ts52ZzbtcO6mbjGIKQGU0ZJHeO+\r15KEimNhXoWAgXVyW+KYs3LL93FKzp+gkwOfTZFaBkVteqHhMGUPfV3bNSTzXaYa\rUQIDAQAB";
        Key rsaKey;
        try {
            rsaKey = parsePublicKey(key);
        } catch (Exception e) {
            e.printStackTrace();

            rsaKey = null;
        }

        // getEncoded yields the X.509 bytes again, which rsaDecrypt turns back into a PublicKey.
        byte[] p = rsaDecrypt(Base64Coder.decode(EncString), rsaKey.getEncoded());
        String string = new String(p);
        return string;

    }

    /**
     * With PKCS#1 padding the input may be at most one block, the key's modulus length in bytes;
     * longer input raises IllegalBlockSizeException, and data not padded for this key raises
     * BadPaddingException.
     */
    private static byte[] rsaDecrypt(byte[] EncString, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(key);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);

        //获取加密实例
        Cipher cipher = Cipher.getInstance(ALGORITHM_RSA);
        //用公钥初始化为解密模式
        cipher.init(Cipher.DECRYPT_MODE, publicKey);
        //执行解密操作
        byte[] doFinal = cipher.doFinal(EncString);
        return doFinal;
    }

    /**
     * Wraps the three expected failures in plain Exceptions whose Chinese messages say the
     * algorithm is missing, the key is invalid, or the key data is empty; any other exception
     * passes through unchanged.
     */
    private static PublicKey parsePublicKey(String rsaPublicExpln) throws Exception {
        try {
            byte[] exponentBuf = Base64Coder.decode(rsaPublicExpln);
            PublicKey publicKey = null;
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(exponentBuf);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            publicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);

            return publicKey;
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("公钥非法");
        } catch (NullPointerException e) {
            throw new Exception("公钥数据为空");
        }
    }
}
