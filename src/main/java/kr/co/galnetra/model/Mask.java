package kr.co.galnetra.model;

/**
 * Holds three String fields (index, name, thumbnail) through plain accessors. Each field reads
 * null until its setter runs.
 */
public class Mask {
	
	private String mask_idx;
	private String mask_name;
	private String mask_thumb;
	
	public String getMask_idx() {
		return mask_idx;
	}
	public void setMask_idx(String mask_idx) {
		this.mask_idx = mask_idx;
	}
	public String getMask_name() {
		return mask_name;
	}
	public void setMask_name(String mask_name) {
		this.mask_name = mask_name;
	}
	public String getMask_thumb() {
		return mask_thumb;
	}
	public void setMask_thumb(String mask_thumb) {
		this.mask_thumb = mask_thumb;
	}
}
