/*
 * Encrypts JSON text and signs it with two keys split from one SHA-256 digest of a key string.
 * encrypt returns Base64 of a fresh 16-byte IV followed by AES-CBC cipher text; sign returns
 * Base64 of an HMAC-SHA256 over the time stamp and cipher text joined as one string. An instance
 * holds only the two keys, so it can serve many calls.
 */
package app.brivanor;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-CBC encryption (random IV before the cipher text, Base64) and an HMAC-SHA256 signature of
 * timeStamp + cipherText, both keyed from the shared key setting.
 */
public class AesCipherHelper {

    private final byte[] aesKey;
    private final byte[] macKey;

    public AesCipherHelper(String key) {
        try {
            // The 32-byte digest gives both keys: bytes 0 to 15 become the 128-bit AES key, bytes
            // 16 to 31 the HMAC key, so one key string always yields the same pair.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            aesKey = java.util.Arrays.copyOfRange(digest, 0, 16);
            macKey = java.util.Arrays.copyOfRange(digest, 16, 32);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public String encrypt(String json) {
        try {
            // A new random IV on each call makes two encryptions of the same JSON differ; a reader
            // takes the first 16 decoded bytes as the IV.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
            // PKCS5 padding fills to whole 16-byte blocks: 20 bytes of JSON give 32 cipher bytes,
            // 48 bytes with the IV, 64 Base64 characters.
            byte[] text = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + text.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(text, 0, out, iv.length, text.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public String sign(String timeStamp, String cipherText) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(macKey, "HmacSHA256"));
            // The two strings are joined with no separator, so the receiver must join them the
            // same way; the 32-byte result is 44 Base64 characters.
            byte[] signature = mac.doFinal((timeStamp + cipherText).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(signature, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
