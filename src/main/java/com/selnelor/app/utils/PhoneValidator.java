package com.selnelor.app.utils;

import java.util.regex.Pattern;

/**
 * Checks for the profile edit form: phone number and email address.
 */
public final class PhoneValidator {

    // Mainland mobile: 11 digits starting with 1.
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    // name@domain.tld, no spaces.
    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private PhoneValidator() {
    }

    /**
     * True for a mainland mobile number; null and blanks are rejected.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /**
     * True for a plain email address; null and blanks are rejected.
     */
    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
