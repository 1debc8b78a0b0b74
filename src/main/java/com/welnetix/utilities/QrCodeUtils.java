/*
 * Checks scanned QR text and builds a hash for it. isValidQrCode requires both the domain and the
 * prefix string resources to appear in the code. buildQrHash places the result code between the
 * first and second 16 characters of the CMS QR key and returns the MD5 hex digest of the joined
 * text.
 */
package com.welnetix.utilities;

import android.content.Context;
import android.util.Log;

import com.welnetix.dentalplanet.R;
import com.torbeza.CMSManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class QrCodeUtils {

    public static String getLastSegment(String url) {
        String sourceText = url;
        String[] arr = sourceText.split("/");
        // Returns the text after the last '/'. split drops trailing empty strings, so "a/b/"
        // yields "b".
        return arr[arr.length - 1];
    }

    public static boolean isValidQrCode(Context context, String code) {
        String domainCheck = context.getResources().getString(R.string.qr_code_check_format_contain_domain);
        String prefixCheck = context.getResources().getString(R.string.qr_code_check_format_contain_prefix);
        if (code.contains(domainCheck) && code.contains(prefixCheck)) {
            return true;
        }
        return false;
    }

    public static String buildQrHash(Context context, String resultCode) {
        String postInfo = CMSManager.getInstance().getQRKeyAPI(context);
        // The key needs at least 32 characters, or subSequence throws.
        String prefix = (String) postInfo.subSequence(0, 16);
        String surfix = (String) postInfo.subSequence(16, 32);
        return md5Hex(String.format("%s%s%s", prefix, resultCode, surfix));
    }

    private static String md5Hex(String message) {
        String md5 = null;
        try {
            MessageDigest e = MessageDigest.getInstance("MD5");
            e.reset();
            e.update(message.getBytes());
            byte[] resultByte = e.digest();
            int len = resultByte.length;
            StringBuilder result = new StringBuilder(len << 1);

            for (int i = 0; i < len; ++i) {
                // Each byte becomes two lowercase hex digits, high nibble first. Masking stops
                // sign extension, so byte -1 gives "ff".
                result.append(Character.forDigit((resultByte[i] & 240) >> 4, 16));
                result.append(Character.forDigit(resultByte[i] & 15, 16));
            }

            md5 = result.toString();
        } catch (NoSuchAlgorithmException ex) {
            Log.e("QRScannerResultUtilities", "Encoding Md5 Error");
        }

        // Null when MD5 is unavailable.
        return md5;
    }

}
