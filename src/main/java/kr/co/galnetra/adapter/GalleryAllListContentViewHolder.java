/*
 * Holds one gallery_latest_main_content_item row's views, looked up once by
 * GalleryAllListContentAdapter and kept in the row's tag for reuse.
 */
package kr.co.galnetra.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class GalleryAllListContentViewHolder {

	public ImageView gallery_photo;

	public TextView gallery_title;

	public TextView gallery_star;

	public TextView gallery_country_code;

	public TextView gallery_desc;
	public TextView gallery_idx;

	public ImageButton btn_gallery_preview;

}
