/*
 * Checks StringUtil's parsing, comma grouping, splitting, and taking the text after the last
 * delimiter.
 */
package kr.co.galnetra.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

public class StringUtilTest {

	@Test
	public void stringToIntParsesLikeParseIntAndRefusesNullOrText() {
		assertEquals(7, StringUtil.stringToInt("7"));
		// Null, empty and non-numeric input all throw NumberFormatException, as Integer.parseInt
		// does.
		for (String bad : new String[] { null, "", "abc" }) {
			try {
				StringUtil.stringToInt(bad);
				fail("no NumberFormatException for " + bad);
			} catch (NumberFormatException expected) {
			}
		}
		assertEquals("12,000", StringUtil.getAddCommaScoreString("12000"));
		assertEquals("1,234,567", StringUtil.getAddCommaScoreString("1234567"));
		// Groups of three digits are counted from the right, so 999 gets no comma.
		assertEquals("999", StringUtil.getAddCommaScoreString("999"));
	}

	@Test
	public void splittingKeepsEveryPieceInPlace() {
		String path = "/sdcard/GomsLayerCamera/goms_layer_7_2_15_KR_20140202.jpg";
		assertEquals(Arrays.asList("/sdcard/GomsLayerCamera/goms", "layer", "7", "2", "15", "KR", "20140202.jpg"),
				StringUtil.stringDelimiter2List(path, "_"));
		// Empty pieces are kept, including the trailing one, which String.split would drop.
		assertEquals(Arrays.asList("a", "", "b", ""), StringUtil.stringDelimiter2List("a__b_", "_"));
		assertEquals("goms_layer_7_2_15_KR_20140202.jpg", StringUtil.getFindStringAndEnd(path, "/"));
		// With no delimiter in the text, the whole string is returned.
		assertEquals("name.jpg", StringUtil.getFindStringAndEnd("name.jpg", "/"));
	}
}
