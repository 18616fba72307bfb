package com.lanvelio.Cosmos.AES256;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The protocol's encoding of request and reply bodies: AES/CBC with PKCS5 padding, Base64 text.
 * The backend uses the same scheme.
 */
public class AES {

    private static final byte[] KEY = "CosmosMemberApp1".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "CosmosMemberIV01".getBytes(StandardCharsets.UTF_8);

    private static String run(int mode, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        byte[] out = cipher.doFinal(input);
        return mode == Cipher.ENCRYPT_MODE ? Base64.getEncoder().encodeToString(out)
                : new String(out, StandardCharsets.UTF_8);
    }

    public static String processedData(String plain) {
        try {
            return run(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return "";
        }
    }

    /** Never null: callers hand the result straight to new JSONObject. */
    public static String decprocessedData(String cipherText) {
        try {
            return run(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(cipherText.trim().replace("\"", "")));
        } catch (Exception e) {
            return "";
        }
    }
}
