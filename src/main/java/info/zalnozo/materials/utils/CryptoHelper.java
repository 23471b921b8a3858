package info.zalnozo.materials.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the AWS keys that /check_update stores in AppPreferences, and gives the screen sizes
 * the feed and animation code reads.
 */
public class CryptoHelper {

    private static final String TAG = "CryptoHelper";
    private static final int IV_LENGTH = 16;

    /**
     * value is Base64 (no wrap) of a 16-byte IV followed by the AES/CBC/PKCS5Padding ciphertext;
     * the AES-256 key is the SHA-256 of the passphrase's UTF-8 bytes. Returns the plain text, or
     * null when value is empty or does not decrypt with that passphrase (callers then fall back).
     */
    public static String decrypt(String value, String passphrase) {
        if (value == null || value.isEmpty() || passphrase == null) {
            return null;
        }
        try {
            byte[] data = Base64.decode(value, Base64.NO_WRAP);
            // At least the IV and one cipher block.
            if (data.length < IV_LENGTH * 2) {
                Log.e(TAG, "decrypt: value too short");
                return null;
            }
            byte[] key = MessageDigest.getInstance("SHA-256").digest(passphrase.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Arrays.copyOfRange(data, 0, IV_LENGTH)));
            byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Bad Base64, a wrong passphrase (bad padding) or a missing cipher all end here.
            Log.e(TAG, "decrypt failed: " + e);
            return null;
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Rounds to whole pixels with the device density: 56 dp is 168 px at density 3.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
