/*
 * One static, stateless check of format and check character.
 */
package com.zenvirel.ycgov.utils;

import android.text.TextUtils;

/**
 * Checks an 18-digit resident ID number: 17 digits and a check character (0-9 or X) that the
 * weighted sum of those digits, modulo 11, must give.
 */
public class IDCardUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean isValidIdCard(String idCard) {
        // Null or empty returns false before the regex runs; the regex fixes the length at 18 and
        // also lets a lower-case x through, which the last comparison upper-cases.
        if (TextUtils.isEmpty(idCard) || !idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: a weighted sum of 200 gives 200 % 11 = 2, and CHECK_CODES.charAt(2) is 'X', so
        // only X or x passes as the 18th character.
        return CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }
}
