package kr.co.galnetra.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the row views of mask_content_item so findViewById runs once per inflated row. Only
 * LayerContentAdapter fills photo_mask.
 */
public class MaskContentViewHolder
{
	public TextView title;
	public ImageView photo;
	public ImageView photo_mask;
	public TextView mask_idx;
}
