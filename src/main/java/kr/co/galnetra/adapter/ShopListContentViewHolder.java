package kr.co.galnetra.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the row views for the shop layouts so findViewById runs once per inflated row.
 * shop_pay_type and me_bg are never assigned.
 */
public class ShopListContentViewHolder
{
	public TextView shop_title;
	public TextView shop_desc;
	public ImageView shop_photo;
	public TextView shop_pay_type;
	public TextView shop_pay;
	public TextView shop_idx;
	public ImageButton btn_shop_preview;
	public ImageButton btn_shop_payment;
	public LinearLayout me_bg;
}
