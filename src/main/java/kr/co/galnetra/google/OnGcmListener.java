/*
 * Callback that reports whether push registration is active, with its id.
 */
package kr.co.galnetra.google;

public interface OnGcmListener {
	public void onChangeGcmState(boolean isActive, String szRegId);
}
