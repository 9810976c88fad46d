/*
 * Encrypts a string with RSA. The Base64 X.509 public key is decoded, the UTF-8 bytes are
 * encrypted chunk by chunk, and the ciphertext blocks are concatenated and returned as Base64
 * without line breaks. Any failure is logged and yields an empty string.
 */
package com.dy.bb.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA (PKCS#1 v1.5) encryption with the app's public key; input is encrypted in 117-byte blocks.
 */
public class BBRSAEncrypt {

    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCwsiucWSI1s0IiIhLOXfoKIcy1BYV61qsH0VLJrhDuo+P5e5TlRT1nInpe27JxlnlqmrNsRb/EPxAVt+uCyl2OElb1OkA2xyeujRl5gvy6G3vWUzRfKZCEtXOJViK3rv7bG8F2TAZP5Mz6gaD4C94IoJjziE3lDRrm+xY1S9R6owIDAQAB";

    public static String encrypt(String data) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] in = data.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // 250 input bytes go in as chunks of 117, 117 and 16; each chunk is a separate
            // doFinal, so the output holds one ciphertext block per chunk.
            for (int i = 0; i < in.length; i += 117) {
                out.write(cipher.doFinal(in, i, Math.min(117, in.length - i)));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            // Callers get "" and never null on error; a null data also ends here, because getBytes
            // throws inside the try.
            BBLogcatUtils.getInstance().log(e);
            return "";
        }
    }
}
