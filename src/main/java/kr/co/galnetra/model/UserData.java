/*
 * Carries the four common response fields plus a user index and two gallery values, a max and a
 * usage. All seven are Strings with no checks or conversion, so a caller comparing usage against
 * max must parse them first.
 */
package kr.co.galnetra.model;

public class UserData {
	private String res_num;
	private String res_result;
	private String res_useridx;
	private String res_message;
	private String res_datetime;
	private String res_user_gallery_max;
	private String res_user_gallery_useage;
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
	public String getRes_useridx() {
		return res_useridx;
	}
	/**
	 * Writes res_useridx, the same field that setRes_useridx writes, so either setter works and
	 * the last call wins.
	 */
	public void setRes_userid(String res_useridx) {
		this.res_useridx = res_useridx;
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
	public void setRes_useridx(String res_useridx) {
		this.res_useridx = res_useridx;
	}
	public String getRes_user_gallery_max() {
		return res_user_gallery_max;
	}
	public void setRes_user_gallery_max(String res_user_gallery_max) {
		this.res_user_gallery_max = res_user_gallery_max;
	}
	public String getRes_user_gallery_useage() {
		return res_user_gallery_useage;
	}
	public void setRes_user_gallery_useage(String res_user_gallery_useage) {
		this.res_user_gallery_useage = res_user_gallery_useage;
	}
	
	
}
