/*
 * Caches a filter row's two text views, stored as the row view's tag.
 */
package kr.co.galnetra.adapter;

import android.widget.TextView;

public class GomsFilterContentViewHolder {
    public TextView goms_filter_title;
    public TextView goms_filter_idx;
}
