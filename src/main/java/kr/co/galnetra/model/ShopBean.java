package kr.co.galnetra.model;

/**
 * Describes one shop item as ten String fields, covering index, name, description, image, the two
 * iab values, the pay amount and pay type, the OS and a flag. Each field has a getter and a setter
 * that store and return the value unchanged. Since every value is a String, nothing here checks
 * formats, ranges or links between fields, and unset fields read as null.
 */
public class ShopBean {

	private String shop_idx;
	private String shop_name;
	private String shop_desc;
	private String shop_img;
	private String shop_iab_idx;
	private String shop_pay;
	private String shop_pay_type;
	private String shop_os;
	private String shop_flag;
	/**
	 * A separate field from shop_iab_idx; the two are set independently.
	 */
	private String shop_iab_code;
	
	public String getShop_idx() {
		return shop_idx;
	}
	public void setShop_idx(String shop_idx) {
		this.shop_idx = shop_idx;
	}
	public String getShop_name() {
		return shop_name;
	}
	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}
	public String getShop_desc() {
		return shop_desc;
	}
	public void setShop_desc(String shop_desc) {
		this.shop_desc = shop_desc;
	}
	public String getShop_img() {
		return shop_img;
	}
	public void setShop_img(String shop_img) {
		this.shop_img = shop_img;
	}
	public String getShop_iab_idx() {
		return shop_iab_idx;
	}
	public void setShop_iab_idx(String shop_iab_idx) {
		this.shop_iab_idx = shop_iab_idx;
	}
	public String getShop_pay() {
		return shop_pay;
	}
	public void setShop_pay(String shop_pay) {
		this.shop_pay = shop_pay;
	}
	public String getShop_pay_type() {
		return shop_pay_type;
	}
	public void setShop_pay_type(String shop_pay_type) {
		this.shop_pay_type = shop_pay_type;
	}
	public String getShop_os() {
		return shop_os;
	}
	public void setShop_os(String shop_os) {
		this.shop_os = shop_os;
	}
	public String getShop_flag() {
		return shop_flag;
	}
	public void setShop_flag(String shop_flag) {
		this.shop_flag = shop_flag;
	}
	public String getShop_iab_code() {
		return shop_iab_code;
	}
	public void setShop_iab_code(String shop_iab_code) {
		this.shop_iab_code = shop_iab_code;
	}
	
	
}
