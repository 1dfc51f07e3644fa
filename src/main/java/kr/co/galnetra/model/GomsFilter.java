/*
 * Pairs an int index with a String name through plain accessors. The index reads 0 and the name
 * reads null until they are set.
 */
package kr.co.galnetra.model;

public class GomsFilter {
	
	private int goms_filter_idx;
	private String goms_filter_name;
	
	public int getGoms_filter_idx() {
		return goms_filter_idx;
	}
	public void setGoms_filter_idx(int goms_filter_idx) {
		this.goms_filter_idx = goms_filter_idx;
	}
	public String getGoms_filter_name() {
		return goms_filter_name;
	}
	public void setGoms_filter_name(String goms_filter_name) {
		this.goms_filter_name = goms_filter_name;
	}
}
