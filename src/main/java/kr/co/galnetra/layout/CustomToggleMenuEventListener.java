/*
 * Callback for CustomToggleMenu that receives a button's new checked state and resource id.
 */
package kr.co.galnetra.layout;

public interface CustomToggleMenuEventListener {
	public void onChangeStateMap(boolean _check, int _id);
}
