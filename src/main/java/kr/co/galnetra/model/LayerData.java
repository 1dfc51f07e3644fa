/*
 * Holds two int arrays. The accessors store and return the same array reference, so later writes
 * by a caller to either array show through the getter.
 */
package kr.co.galnetra.model;

public class LayerData {
	private int[] layer_data;
	private int[] layer_mask_data;
	public int[] getLayer_data() {
		return layer_data;
	}
	public void setLayer_data(int[] layer_data) {
		this.layer_data = layer_data;
	}
	public int[] getLayer_mask_data() {
		return layer_mask_data;
	}
	public void setLayer_mask_data(int[] layer_mask_data) {
		this.layer_mask_data = layer_mask_data;
	}
	
	
}
