/*
 * Describes one layer as nine String fields. Two of them identify its category, and the rest give
 * the layer's own index, name, mask, mask name, original, thumbnail and star values. Each field is
 * set and read through its own accessor pair, with no checks or conversion, and unset fields read
 * as null.
 */
package kr.co.galnetra.model;

public class GomsLayer {

	private String layer_category_idx;
	private String layer_category_name;
	private String layer_idx;
	private String layer_name;
	/**
	 * Separate from layer_mask_name with its own accessors, so setting one leaves the other
	 * unchanged.
	 */
	private String layer_mask;
	private String layer_mask_name;
	private String layer_original;
	private String layer_thumb;
	private String layer_star;
	
	public String getLayer_category_idx() {
		return layer_category_idx;
	}
	public void setLayer_category_idx(String layer_category_idx) {
		this.layer_category_idx = layer_category_idx;
	}
	public String getLayer_category_name() {
		return layer_category_name;
	}
	public void setLayer_category_name(String layer_category_name) {
		this.layer_category_name = layer_category_name;
	}
	public String getLayer_idx() {
		return layer_idx;
	}
	public void setLayer_idx(String layer_idx) {
		this.layer_idx = layer_idx;
	}
	public String getLayer_name() {
		return layer_name;
	}
	public void setLayer_name(String layer_name) {
		this.layer_name = layer_name;
	}
	public String getLayer_mask_name() {
		return layer_mask_name;
	}
	public void setLayer_mask_name(String layer_mask_name) {
		this.layer_mask_name = layer_mask_name;
	}
	public String getLayer_original() {
		return layer_original;
	}
	public void setLayer_original(String layer_original) {
		this.layer_original = layer_original;
	}
	public String getLayer_thumb() {
		return layer_thumb;
	}
	public void setLayer_thumb(String layer_thumb) {
		this.layer_thumb = layer_thumb;
	}
	public String getLayer_mask() {
		return layer_mask;
	}
	public void setLayer_mask(String layer_mask) {
		this.layer_mask = layer_mask;
	}
	public String getLayer_star() {
		return layer_star;
	}
	public void setLayer_star(String layer_star) {
		this.layer_star = layer_star;
	}
}
