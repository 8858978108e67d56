/*
 * Checks the date, query, key and phone-number helpers of ExtendedStringUtils against fixed
 * expected strings.
 */
package cn.com.brinevik.mbank.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class ExtendedStringUtilsTest {

	@Test
	public void displayDatesAreFixedWidthSoTheyCompareAsText() {
		// Calendar months start at 0; the date screens compare these strings.
		assertEquals("2013年03月05日", ExtendedStringUtils.formatDate(2013, 2, 5));
		// Month indexes 8 and 9 print as 09 and 10; without zero padding, 9 would sort after 10
		// because '9' is greater than '1'.
		assertTrue(ExtendedStringUtils.formatDate(2013, 8, 30).compareTo(ExtendedStringUtils.formatDate(2013, 9, 1)) < 0);
		// The parameter form has no separators, and month index 11 prints as 12.
		assertEquals("20131201", ExtendedStringUtils.formatDateParam(2013, 11, 1));
	}

	@Test
	public void shiftDateCrossesMonthAndYear() {
		// new Date(113, 0, 1) uses the year-minus-1900 constructor; 90 days back crosses into the
		// previous year, and 90 days forward crosses three month ends.
		assertEquals("2012年10月03日", ExtendedStringUtils.shiftDate(new Date(113, 0, 1), -90));
		assertEquals("2013年04月01日", ExtendedStringUtils.shiftDate(new Date(113, 0, 1), 90));
	}

	@Test
	public void yearMonthCodeAndLabel() {
		// The bill screens send substring(2) of the code, so it must be yyyyMM.
		assertEquals("201303", ExtendedStringUtils.formatYearMonth(2013, 2));
		assertEquals("1303", ExtendedStringUtils.formatYearMonth(2013, 2).substring(2));
		assertEquals("2015年03月", ExtendedStringUtils.formatYearMonthLabel(2015, 3));
	}

	@Test
	public void noticeDatesGetDashes() {
		assertEquals("2013-03-05", ExtendedStringUtils.formatDate("20130305"));
		// Text that already has dashes comes back unchanged, and null gives the empty string.
		assertEquals("2013-03-05 10:00", ExtendedStringUtils.formatDate("2013-03-05 10:00"));
		assertEquals("", ExtendedStringUtils.formatDate((String) null));
	}

	@Test
	public void paramValueIsReadFromTheQuery() {
		String url = "http://127.0.0.1/mid.jsp?a=1&toUrl=http://shop/x&b=2";
		assertEquals("http://shop/x", ExtendedStringUtils.getParamValue("toUrl", url));
		// A missing parameter gives null, not an empty string.
		assertNull(ExtendedStringUtils.getParamValue("missing", url));
	}

	@Test
	public void generatedKeyIsAnAesKey() throws Exception {
		String key = ExtendedStringUtils.generateKey();
		// Sixteen bytes is an AES-128 key length, and cipher.init would throw for a key of any
		// other length; the two keys differing shows the key is not fixed.
		assertEquals(16, key.getBytes("UTF-8").length);
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
		assertFalse(key.equals(ExtendedStringUtils.generateKey()));
	}

	@Test
	public void phoneNumbersOpenTheDialer() {
		assertTrue(ExtendedStringUtils.isPhoneNumber("13800138000"));
		assertTrue(ExtendedStringUtils.isPhoneNumber("010-12345678"));
		// Digits joined by a hyphen pass, but text with letters does not.
		assertFalse(ExtendedStringUtils.isPhoneNumber("ORDER-2013-0001"));
	}
}
