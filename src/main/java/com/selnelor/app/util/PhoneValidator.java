package com.selnelor.app.util;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * Phone number checks for the login, register and sign-up forms, plus a dp to px helper for
 * dialog sizes.
 */
public final class PhoneValidator {

    // Mainland mobile: 11 digits starting with 1.
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private PhoneValidator() {
    }

    /**
     * True for a mainland mobile number; null and blanks are rejected.
     */
    public static boolean isValidPhone(String phone) {
        return isMobileNumber(phone);
    }

    /**
     * True for 11 digits starting with 1 (surrounding spaces ignored).
     */
    public static boolean isMobileNumber(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    /**
     * Converts dp to whole pixels with the display density of the given context.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
