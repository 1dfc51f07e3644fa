package kr.co.galnetra.model;

/**
 * Plain holder for one layer category. category_path is an image URL for server categories and a
 * drawable name for the local ones.
 */
public class CategoryBean {

	/**
	 * Kept as a string; StringUtil.stringToInt throws NumberFormatException when it is null or not
	 * a number.
	 */
	private String category_idx;
	private String category_name;
	private String category_path;
	public String getCategory_idx() {
		return category_idx;
	}
	public void setCategory_idx(String category_idx) {
		this.category_idx = category_idx;
	}
	public String getCategory_name() {
		return category_name;
	}
	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}
	public String getCategory_path() {
		return category_path;
	}
	public void setCategory_path(String category_path) {
		this.category_path = category_path;
	}

}
