package com.king.reading.common.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The checks the login screen makes before it sends a phone number and a password.
 */
@RunWith(RobolectricTestRunner.class)
public class ValidatorTest {

    @Test
    public void phoneNumbers() {
        assertTrue(Validator.isPhoneValid("13800138000"));
        assertTrue(Validator.isPhoneValid("19912345678"));
        assertFalse(Validator.isPhoneValid("1380013800"));     // 10 digits
        assertFalse(Validator.isPhoneValid("138001380001"));   // 12 digits
        assertFalse(Validator.isPhoneValid("23800138000"));    // not starting with 1
        assertFalse(Validator.isPhoneValid("1380013800a"));
        assertFalse(Validator.isPhoneValid(""));
        assertFalse(Validator.isPhoneValid(null));
    }

    @Test
    public void passwords() {
        assertTrue(Validator.isPasswordValid("abc123"));               // 6, the shortest
        assertTrue(Validator.isPasswordValid("Abcdefghij1234567890")); // 20, the longest
        assertTrue(Validator.isPasswordValid("p@ss_w0rd!"));
        assertFalse(Validator.isPasswordValid("abc12"));               // 5
        assertFalse(Validator.isPasswordValid("Abcdefghij12345678901")); // 21
        assertFalse(Validator.isPasswordValid("abc 123"));             // white space
        assertFalse(Validator.isPasswordValid(""));
        assertFalse(Validator.isPasswordValid(null));
    }
}
