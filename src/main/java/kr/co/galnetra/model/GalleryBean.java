/*
 * Holds one gallery record as nine String fields, covering index, category, name, description,
 * original, thumbnail, star, country and creation date. Each field has a getter and a setter that
 * pass the value through untouched. Nothing here parses, validates or relates the fields, so a
 * caller that needs a number or a date from one of them must convert it, and any field left unset
 * reads as null.
 */
package kr.co.galnetra.model;

public class GalleryBean {
	private String gallery_idx;
	private String gallery_category;
	private String gallery_name;
	private String gallery_desc;
	private String gallery_original;
	private String gallery_thumb;
	private String gallery_star;
	private String gallery_country;
	/**
	 * Kept as a String; nothing in this class parses it or checks its format.
	 */
	private String create_date;
	public String getGallery_idx() {
		return gallery_idx;
	}
	public void setGallery_idx(String gallery_idx) {
		this.gallery_idx = gallery_idx;
	}
	public String getGallery_category() {
		return gallery_category;
	}
	public void setGallery_category(String gallery_category) {
		this.gallery_category = gallery_category;
	}
	public String getGallery_name() {
		return gallery_name;
	}
	public void setGallery_name(String gallery_name) {
		this.gallery_name = gallery_name;
	}
	public String getGallery_desc() {
		return gallery_desc;
	}
	public void setGallery_desc(String gallery_desc) {
		this.gallery_desc = gallery_desc;
	}
	public String getGallery_original() {
		return gallery_original;
	}
	public void setGallery_original(String gallery_original) {
		this.gallery_original = gallery_original;
	}
	public String getGallery_thumb() {
		return gallery_thumb;
	}
	public void setGallery_thumb(String gallery_thumb) {
		this.gallery_thumb = gallery_thumb;
	}
	public String getGallery_star() {
		return gallery_star;
	}
	public void setGallery_star(String gallery_star) {
		this.gallery_star = gallery_star;
	}
	public String getGallery_country() {
		return gallery_country;
	}
	public void setGallery_country(String gallery_country) {
		this.gallery_country = gallery_country;
	}
	public String getCreate_date() {
		return create_date;
	}
	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}
	
	
}
