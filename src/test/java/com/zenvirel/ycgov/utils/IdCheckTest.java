/*
 * Feeds fixed strings to the id, credit-code and weekday helpers, each case probing one rule: the
 * check character, the allowed characters, the length or an empty string.
 */
package com.zenvirel.ycgov.utils;

import com.zenvirel.ycgov.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The number checks the login, registration and licence forms rest on, and the weekday names of
 * the home date and the forecast.
 */
public class IdCheckTest extends AppTest {

    @Test
    public void residentIdsNeedTheirCheckCharacter() {
        // The check character X is accepted in either case; changing the last digit, cutting the
        // id to 16 characters or passing an empty string all fail.
        assertTrue(IDCardUtils.isValidIdCard("64010419900101123X"));
        assertTrue(IDCardUtils.isValidIdCard("64010419900101123x"));
        assertTrue(IDCardUtils.isValidIdCard("640105198512124561"));
        assertFalse(IDCardUtils.isValidIdCard("640105198512124562"));
        assertFalse(IDCardUtils.isValidIdCard("6401051985121245"));
        assertFalse(IDCardUtils.isValidIdCard(""));
    }

    @Test
    public void formIdsAre15Or18DigitsOr17DigitsThenX() {
        // This check looks only at the shape, so a 15-digit id with no check character passes,
        // while an X anywhere but last does not.
        assertTrue(CommonUtils.isIdCardNumber(PERSON_ID));
        assertTrue(CommonUtils.isIdCardNumber("640105198512124561"));
        assertTrue(CommonUtils.isIdCardNumber("640105851212456"));
        assertFalse(CommonUtils.isIdCardNumber(""));
        assertFalse(CommonUtils.isIdCardNumber("6401041990010112X3"));
    }

    @Test
    public void creditCodesNeedTheirAlphabetAndCheckCharacter() {
        assertTrue(CommonUtils.isValidCreditCode(ENT_CODE));
        // The first refused code differs only in its check character, the second ends in I, which
        // the alphabet leaves out, and the third is too short.
        assertFalse(CommonUtils.isValidCreditCode("91640100MA76E12341"));
        assertFalse(CommonUtils.isValidCreditCode("91640100MA76E1234I"));
        assertFalse(CommonUtils.isValidCreditCode("91640100MA76E123"));
    }

    @Test
    public void creditCodesWhoseSumIsAMultipleOf31OrOneMoreAreChecked() {
        // The boundary cases of the check sum must still validate, while changing the last
        // character of the first one must fail.
        assertTrue(CommonUtils.isValidCreditCode("91640100MA70000000"));
        assertTrue(CommonUtils.isValidCreditCode("91640100MA7000039Y"));
        assertFalse(CommonUtils.isValidCreditCode("91640100MA70000001"));
    }

    @Test
    public void weekdaysAreNamed() {
        // Weekday names are worked out from a yyyy-MM-dd string.
        assertEquals("星期二", CommonUtils.getWeekdayName("2026-12-15"));
        assertEquals("星期日", CommonUtils.getWeekdayName("2026-12-20"));
    }
}
