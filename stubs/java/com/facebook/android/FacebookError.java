// Stand-in for the Facebook SDK's old (pre-4.0) FacebookError: the error a Facebook request or sign-in reports.
package com.facebook.android;

public class FacebookError extends Exception {
	public FacebookError(String message) {
		super(message);
	}
}
