package com.king.reading.common.util;

import com.qualavik.sdk.util.InputValidator;

/****************************************
 * 功能说明: 输入校验
 * The same rules the SDK applies before it sends an account or a password.
 *****************************************/
public class Validator {

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneValid(String phone) {
        return InputValidator.isValidAccount(phone);
    }

    /** 6 to 20 characters, no white space. */
    public static boolean isPasswordValid(String password) {
        return InputValidator.isValidPassword(password);
    }
}
