/*
 * Turns each signing certificate of the installed package into an 11-character SMS Retriever hash.
 * All hashes are collected in order into one list. If the package or the SHA-256 digest cannot be
 * obtained, this is logged and the list is returned as it stands.
 */
package info.zalnozo.materials.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Computes the app hash that the SMS Retriever expects at the end of a verification SMS: the first
 * 9 bytes of SHA-256("package signature"), Base64, cut to 11 characters.
 */
public class SignatureHelper extends ContextWrapper {
    public static final String TAG = SignatureHelper.class.getSimpleName();

    public SignatureHelper(Context context) {
        super(context);
    }

    public ArrayList<String> getSignatureHashes() {
        ArrayList<String> hashes = new ArrayList<>();
        try {
            Signature[] signatures = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null) return hashes;
            for (Signature signature : signatures) {
                // The space between the package name and the certificate string is part of the
                // hashed text, so changing it changes every hash.
                String appInfo = getPackageName() + " " + signature.toCharsString();
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                byte[] hash = Arrays.copyOfRange(digest.digest(appInfo.getBytes(StandardCharsets.UTF_8)), 0, 9);
                // Nine bytes always encode to exactly twelve Base64 characters (9 / 3 × 4), so no
                // padding appears, and the substring keeps the first eleven.
                String code = Base64.encodeToString(hash, Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11);
                Log.d(TAG, "app hash: " + code);
                hashes.add(code);
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // Both exceptions end the loop early, so a failed package lookup yields an empty list.
            Log.e(TAG, "Unable to get the app hash", e);
        }
        return hashes;
    }
}
