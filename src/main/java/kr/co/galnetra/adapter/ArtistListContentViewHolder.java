/*
 * Holds the views of one artist row so an adapter can reach them again through the row's tag.
 */
package kr.co.galnetra.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ArtistListContentViewHolder {
    public ImageView artist_photo;
    public TextView artist_title;
    public TextView artist_desc;
    public TextView artist_url;
    public LinearLayout me_bg;
    public TextView artist_idx;
}
