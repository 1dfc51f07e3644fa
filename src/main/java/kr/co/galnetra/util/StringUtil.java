package kr.co.galnetra.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * String helpers: resource text, number conversions and splitting.
 */
public class StringUtil {

	/** The text of a string resource, such as a request URL. */
	public static String getStringXMLText(Context context, int resId) {
		return context.getResources().getString(resId);
	}

	public static String intToString(int value) {
		return String.valueOf(value);
	}

	/**
	 * Parses like Integer.parseInt: null or text that is not a number throws
	 * NumberFormatException.
	 */
	public static int stringToInt(String value) {
		return Integer.parseInt(value);
	}

	public static String doubleToString(double value) {
		return String.valueOf(value);
	}

	/**
	 * Splits on the delimiter and keeps every piece in order, empty ones too, so callers can take
	 * fields by position.
	 */
	public static ArrayList<String> stringDelimiter2List(String value, String delimiter) {
		// Pattern.quote makes "|" or "." literal; limit -1 keeps trailing empty pieces, so "a_b_"
		// on "_" gives "a", "b", "".
		return new ArrayList<String>(Arrays.asList(value.split(Pattern.quote(delimiter), -1)));
	}

	/** The part after the last delimiter, e.g. the file name of a path; all of it when none. */
	public static String getFindStringAndEnd(String value, String delimiter) {
		int index = value.lastIndexOf(delimiter);
		// E.g. "/sd/x/p.jpg" with "/" gives "p.jpg".
		return index < 0 ? value : value.substring(index + delimiter.length());
	}

	public static boolean isEditTextEmpty(EditText editText) {
		return TextUtils.isEmpty(editText.getText());
	}

	/** true for null or an empty string. */
	public static boolean isNull(String value) {
		return TextUtils.isEmpty(value);
	}

	/** Puts thousands separators into a number: "12000" becomes "12,000". */
	public static String getAddCommaScoreString(String value) {
		// A comma goes after each digit that has a multiple of three digits up to the end:
		// "1234567" becomes "1,234,567".
		return value.replaceAll("(\\d)(?=(\\d{3})+$)", "$1,");
	}
}
