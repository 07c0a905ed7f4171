package com.college.standby.project.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void passwordRuleNeedsLowerLettersAndDigitsOnly() {
        assertTrue(CommonUtils.isLowerAlphanumericMixed("abc123"));
        assertFalse(CommonUtils.isLowerAlphanumericMixed("ABC123"));
        assertFalse(CommonUtils.isLowerAlphanumericMixed("abcdef"));
        assertFalse(CommonUtils.isLowerAlphanumericMixed("123456"));
        assertFalse(CommonUtils.isLowerAlphanumericMixed("abc 123"));
    }

    @Test
    public void phoneMaskHidesMiddleFourDigits() {
        assertEquals("138****5678", CommonUtils.maskPhoneNumber("13812345678"));
        assertEquals("12345", CommonUtils.maskPhoneNumber("12345"));
        assertEquals("", CommonUtils.maskPhoneNumber(null));
    }
}
