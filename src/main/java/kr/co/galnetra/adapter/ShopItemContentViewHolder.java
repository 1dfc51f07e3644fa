package kr.co.galnetra.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a title and image for a shop row. Unused: ShopItemContentAdapter uses
 * ShopListContentViewHolder instead.
 */
public class ShopItemContentViewHolder
{
	public TextView shop_title;
	public ImageView shop_photo;
}
