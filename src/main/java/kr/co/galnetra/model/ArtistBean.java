/*
 * Holds one artist record as six String fields, each with a getter and a setter that store and
 * return the value as given, with no checks or conversion. Each field stays null until its setter
 * runs, and nothing keeps the fields consistent with one another.
 */
package kr.co.galnetra.model;

public class ArtistBean {

	private String artist_idx;
	private String artist_name;
	private String artist_desc;
	private String artist_thumb;
	private String artist_star;
	private String artist_url;
	public String getArtist_idx() {
		return artist_idx;
	}
	public void setArtist_idx(String artist_idx) {
		this.artist_idx = artist_idx;
	}
	public String getArtist_name() {
		return artist_name;
	}
	public void setArtist_name(String artist_name) {
		this.artist_name = artist_name;
	}
	public String getArtist_desc() {
		return artist_desc;
	}
	public void setArtist_desc(String artist_desc) {
		this.artist_desc = artist_desc;
	}
	public String getArtist_thumb() {
		return artist_thumb;
	}
	public void setArtist_thumb(String artist_thumb) {
		this.artist_thumb = artist_thumb;
	}
	public String getArtist_star() {
		return artist_star;
	}
	public void setArtist_star(String artist_star) {
		this.artist_star = artist_star;
	}
	public String getArtist_url() {
		return artist_url;
	}
	public void setArtist_url(String artist_url) {
		this.artist_url = artist_url;
	}
}
