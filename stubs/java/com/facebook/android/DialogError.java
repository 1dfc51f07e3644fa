// Stand-in for the Facebook SDK's old (pre-4.0) DialogError: an error of the sign-in dialog.
package com.facebook.android;

public class DialogError extends Exception {
	public DialogError(String message) {
		super(message);
	}
}
