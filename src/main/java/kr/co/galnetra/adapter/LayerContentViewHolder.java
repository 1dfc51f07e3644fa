/*
 * Holds the views of a layer_content_item row so that recycled rows skip the id lookups.
 */
package kr.co.galnetra.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class LayerContentViewHolder {
    public TextView title;
    public ImageView photo;
    public ImageView photo_mask;
    public ImageView photo_like;
    public TextView layer_idx;
    public TextView layer_star;

}
