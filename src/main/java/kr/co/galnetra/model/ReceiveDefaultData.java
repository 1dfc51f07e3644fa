package kr.co.galnetra.model;

/**
 * Carries the response number, result, message and datetime. Unlike the similar beans, res_num is
 * an int here, so it reads 0 rather than null when never set.
 */
public class ReceiveDefaultData {
	private int res_num;
	private String res_result;
	private String res_message;
	private String res_datetime;
	public int getRes_num() {
		return res_num;
	}
	public void setRes_num(int res_num) {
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
	
}
