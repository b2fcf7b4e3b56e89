package com.qualavik.sdk.util;

/**
 * Checks of what a user types before it is sent.
 */
public class InputValidator {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isValidAccount(String account) {
        return account != null && account.matches("1\\d{10}");
    }

    /**
     * 6 to 20 characters, no white space.
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("\\S{6,20}");
    }
}
