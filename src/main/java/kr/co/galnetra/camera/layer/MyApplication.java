package kr.co.galnetra.camera.layer;

import android.app.Application;

import kr.co.galnetra.model.LayerData;

/**
 * Keeps the camera state (19 = layer mode) and the chosen layer's pixels and mask pixels
 * between the screens.
 */
public class MyApplication extends Application {
	
	/**
	 * 0 until some screen sets a state.
	 */
	private int state = 0;
	/**
	 * Final, so every screen reads and writes the same holder for the life of the process.
	 */
	private final LayerData layerData = new LayerData();
	
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public int[] getLayer_data() {
		return layerData.getLayer_data();
	}
	public void setLayer_data(int[] layer_data) {
		layerData.setLayer_data(layer_data);
	}
	public int[] getLayer_mask_data() {
		return layerData.getLayer_mask_data();
	}
	public void setLayer_mask_data(int[] layer_mask_data) {
		layerData.setLayer_mask_data(layer_mask_data);
	}
}
