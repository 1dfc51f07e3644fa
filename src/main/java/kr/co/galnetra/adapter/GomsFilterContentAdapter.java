/*
 * Lists filters by name, using the effect_content_item row layout and a holder kept in the row's
 * tag so reused rows skip the id lookups. The count is read from the list's size once, in the
 * constructor, so items added to or removed from the list later are not reflected until a new
 * adapter is built.
 */
package kr.co.galnetra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.model.GomsFilter;

public class GomsFilterContentAdapter extends BaseAdapter {
    private LayoutInflater m_Inflater;
    private Context m_Context;
    List<GomsFilter> m_EffectList;
    int m_EffectListCnt = 0;

    /**
     * Leaves the list unset and the count at 0, so a view using this adapter shows no rows.
     */
    public GomsFilterContentAdapter(Context c){
        m_Inflater = LayoutInflater.from(c);
        m_Context = c;
    }

    public GomsFilterContentAdapter(Context c, List<GomsFilter> _effectList){
        m_Inflater = LayoutInflater.from(c);
        m_Context = c;
        m_EffectListCnt = _effectList.size();
        m_EffectList = _effectList;
    }

    @Override
    public int getCount() {
        return m_EffectListCnt;
    }

    @Override
    public Object getItem(int position) {
        return m_EffectList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View mContentView, ViewGroup parent) {
        GomsFilterContentViewHolder holder;

        if(mContentView == null){
            mContentView = m_Inflater.inflate(R.layout.effect_content_item, null);
            holder = new GomsFilterContentViewHolder();
            holder.goms_filter_title = (TextView)mContentView.findViewById(R.id.tv_effect_title);
            holder.goms_filter_idx = (TextView)mContentView.findViewById(R.id.tv_effect_idx);

            mContentView.setTag(holder);
        } else {
            holder = (GomsFilterContentViewHolder)mContentView.getTag();
        }

        GomsFilter gomsFilter = m_EffectList.get(position);
        // Only the title is filled; the index text view found above keeps whatever the layout or
        // the recycled row left in it.
        holder.goms_filter_title.setText(gomsFilter.getGoms_filter_name());

        return mContentView;
    }
}
