package com.selnelor.app.util;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * Phone number checks for the login, register, sign-up and profile forms, an email check for the
 * profile form, plus a dp to px helper for dialog sizes.
 */
public final class PhoneValidator {

    // Mainland mobile: 11 digits starting with 1.
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    // name@domain.tld, no spaces.
    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * No instances. Every check is static.
     */
    private PhoneValidator() {
    }

    /**
     * True for a mainland mobile number; null and blanks are rejected.
     */
    public static boolean isValidPhone(String phone) {
        // Same rule as isMobileNumber. " 13800000001" passes after trim, and the ten digits
        // "1380000000" fail.
        return isMobileNumber(phone);
    }

    /**
     * True for 11 digits starting with 1 (surrounding spaces ignored).
     */
    public static boolean isMobileNumber(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    /**
     * Same as isMobileNumber.
     */
    public static boolean isPhoneNumber(String phone) {
        return isMobileNumber(phone);
    }

    /**
     * True for a plain email address; null and blanks are rejected.
     */
    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * Converts dp to whole pixels with the display density of the given context.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel. At density 1.5, 1 dp gives (int)
        // 2.0 = 2, and 10 dp gives 15.
        return (int) (dp * density + 0.5f);
    }
}
