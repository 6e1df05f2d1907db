/*
 * Checks the validation helpers behind the customer-info screens: ID-card numbers, the certificate
 * check for each document type, the document-type lookup, number clean-up, and the phone,
 * telephone and e-mail formats. The certificate check reports its reason only as a toast, so the
 * test reads the latest toast after each failing case.
 */
package com.gartevio.shengdachexian1.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean;
import com.gartevio.shengdachexian1.utils.IDCardUtil;
import com.gartevio.shengdachexian1.utils.IdentifyUtil;
import com.gartevio.shengdachexian1.utils.ValidateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The identity and document rules the customer-info screens check before they send the parties. */
@RunWith(RobolectricTestRunner.class)
public class IdentityRulesTest {

    @Before
    public void setUp() {
        AppDriver.startTestProcess();
    }

    @Test
    public void idCardNumbers() {
        // An 18-digit number passes when its region, birth date and check character agree, and a
        // lowercase x is accepted as the check character.
        assertTrue(IDCardUtil.isIDCard("110101199001011237"));
        assertTrue(IDCardUtil.isIDCard("11010519800808005x"));
        // Each failing case changes one thing in a valid number: the last digit, the region prefix
        // 99, month 13, the birth year 2990, a letter among the digits, or a length of 16.
        assertFalse("check digit", IDCardUtil.isIDCard("110101199001011234"));
        assertFalse("province", IDCardUtil.isIDCard("990101199001011237"));
        assertFalse("month", IDCardUtil.isIDCard("110101199013011230"));
        assertFalse("future year", IDCardUtil.isIDCard("110101299001011230"));
        assertFalse("letter inside", IDCardUtil.isIDCard("11010119900101A237"));
        assertFalse("length", IDCardUtil.isIDCard("1101011990010112"));
        // A 15-digit number carries a two-digit year, here 85, and day 32 makes it fail.
        assertTrue("15 digits, born 1985", IDCardUtil.isIDCard("320102850315002"));
        assertFalse("15 digits, day 32", IDCardUtil.isIDCard("320102850332002"));
    }

    @Test
    public void certificatesTellWhatIsWrong() {
        DocumentVerBean idCard = IdentifyUtil.getIdentifyTypeForIdCard();
        // For ID cards the length is checked before the content: 16 digits gives the 15-or-18
        // message, while 18 digits with a bad check digit gives the general message.
        assertFalse(IdentifyUtil.checkCertificates("车主", idCard, "1101011990010112"));
        assertEquals("车主身份证位数为15或18位，请核对后再输！", AppDriver.latestToast());
        assertFalse(IdentifyUtil.checkCertificates("车主", idCard, "110101199001011234"));
        assertEquals("请输入正确的身份证", AppDriver.latestToast());
        assertTrue(IdentifyUtil.checkCertificates("车主", idCard, "110101199001011237"));

        DocumentVerBean credit = IdentifyUtil.getIdentifyTypeForCredit();
        assertFalse(IdentifyUtil.checkCertificates("投保人", credit, "91110000MA01"));
        assertEquals("投保人统一信用代码不足18位，请核对后再输！", AppDriver.latestToast());
        assertFalse(IdentifyUtil.checkCertificates("投保人", credit, "91110000MA01ABCDE12"));
        assertEquals("投保人统一信用代码大于18位，请核对后再输！", AppDriver.latestToast());
        assertFalse(IdentifyUtil.checkCertificates("投保人", credit, "91110000MA01ABCDEI"));
        assertEquals("请输入正确的投保人统一信用代码", AppDriver.latestToast());
        assertTrue(IdentifyUtil.checkCertificates("投保人", credit, "91110000MA01ABCDE1"));

        // Codes 3 and 4 are looked up in the type list for customer kind 2. An organisation code
        // of 7 digits fails, while 8 characters, a dash and a check character pass.
        DocumentVerBean org = IdentifyUtil.getIdentifyTypeBean(2, "3", IdentifyUtil.getIdentifyTypeList());
        assertFalse(IdentifyUtil.checkCertificates("被保人", org, "1234567"));
        assertEquals("请输入正确的被保人组织机构代码", AppDriver.latestToast());
        assertTrue(IdentifyUtil.checkCertificates("被保人", org, "12345678-X"));

        DocumentVerBean licence = IdentifyUtil.getIdentifyTypeBean(2, "4", IdentifyUtil.getIdentifyTypeList());
        // A 10-digit business licence fails on length, and 15 digits pass.
        assertFalse(IdentifyUtil.checkCertificates("被保人", licence, "1234567890"));
        assertEquals("被保人营业执照位数为15或18位，请核对后再输！", AppDriver.latestToast());
        assertTrue(IdentifyUtil.checkCertificates("被保人", licence, "110000000123456"));

        // Other document types (a passport) and no type at all pass as entered.
        assertTrue(IdentifyUtil.checkCertificates("车主", IdentifyUtil.getIdentifyTypeBean(1, "5", IdentifyUtil.getIdentifyTypeList()), "E1"));
        assertTrue(IdentifyUtil.checkCertificates("车主", null, ""));
    }

    @Test
    public void documentTypesAndNumbers() {
        // For code 1 the number is trimmed and upper-cased. For code 5 it is only trimmed, and a
        // null number becomes an empty string.
        assertEquals("110105198008080033", IdentifyUtil.getUppercase("1", " 110105198008080033 "));
        assertEquals("11010519800808005X", IdentifyUtil.getUppercase("1", "11010519800808005x"));
        assertEquals("e12345", IdentifyUtil.getUppercase("5", " e12345 "));
        assertEquals("", IdentifyUtil.getUppercase("1", null));
        // An unknown code falls back to the ID card, a missing one to the customer's default type.
        assertEquals("1", IdentifyUtil.getIdentifyTypeBean(1, "99", IdentifyUtil.getIdentifyTypeList()).getCode());
        assertEquals("2", IdentifyUtil.getIdentifyTypeBean(2, "", IdentifyUtil.getIdentifyTypeList()).getCode());
        // Personal customers get 9 document types, and the combined enterprise and group label
        // gets 3.
        assertEquals(9, IdentifyUtil.getCertificateList("个人客户", IdentifyUtil.getIdentifyTypeList()).size());
        assertEquals(3, IdentifyUtil.getCertificateList("企业,团体客户", IdentifyUtil.getIdentifyTypeList()).size());

        // A mobile number starting 138 passes and one starting 128 fails. A landline with an area
        // code and a dash passes, while five bare digits fail.
        assertTrue(ValidateUtils.isMobile("13812345678"));
        assertFalse(ValidateUtils.isMobile("12812345678"));
        assertTrue(ValidateUtils.isMobileAndTel("025-84561234"));
        assertFalse(ValidateUtils.isMobileAndTel("84561"));
        assertTrue(ValidateUtils.isEmail("zhao@example.com"));
        assertFalse(ValidateUtils.isEmail("zhao@"));
    }
}
