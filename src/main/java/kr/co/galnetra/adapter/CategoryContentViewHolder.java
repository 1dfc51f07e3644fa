/*
 * Keeps a category cell's picture and title views for reuse through the cell's tag.
 */
package kr.co.galnetra.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class CategoryContentViewHolder {
    public ImageView photo;
    public TextView title;
}
