/*
 * Carries the four String response fields (number, result, message, datetime) plus one more String
 * for a layer mask path. All five are stored and returned unchanged through plain accessors with
 * no checks, and each reads null until set.
 */
package kr.co.galnetra.model;

public class LayerMaskPathBean {
	private String res_num;
	private String res_result;
	private String res_message;
	private String res_datetime;
	private String res_layer_mask_path;
	
	public String getRes_num() {
		return res_num;
	}
	public void setRes_num(String res_num) {
		this.res_num = res_num;
	}
	public String getRes_result() {
		return res_result;
	}
	public void setRes_result(String res_result) {
		this.res_result = res_result;
	}
	public String getRes_message() {
		return res_message;
	}
	public void setRes_message(String res_message) {
		this.res_message = res_message;
	}
	public String getRes_datetime() {
		return res_datetime;
	}
	public void setRes_datetime(String res_datetime) {
		this.res_datetime = res_datetime;
	}
	public String getRes_layer_mask_path() {
		return res_layer_mask_path;
	}
	public void setRes_layer_mask_path(String res_layer_mask_path) {
		this.res_layer_mask_path = res_layer_mask_path;
	}
	
	

}
