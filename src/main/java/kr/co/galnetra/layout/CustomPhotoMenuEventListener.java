/*
 * Callback for CustomPhotoMenu that receives a button's checked state and resource id.
 */
package kr.co.galnetra.layout;

public interface CustomPhotoMenuEventListener {
	public void onChangePhotoStateMap(boolean _check, int _id);
}
