/*
 * Binds bundled layers to mask_content_item rows: each layer's thumb value becomes a drawable
 * resource id through ImageUtil.GetResourceInt and is shown center-cropped with 8-pixel padding
 * next to the layer name. Row views are reused through the holder in their tag. getCount returns
 * the list size captured by the constructor, so a changed list shows only after a new adapter is
 * built.
 */
package kr.co.galnetra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.model.GomsLayer;
import kr.co.galnetra.util.ImageUtil;

public class LayerLocalMainContentAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    List<GomsLayer> mLayerList;
    int mLayerListCnt = 0;

    /**
     * This constructor never sets the list, so getCount returns 0.
     */
    public LayerLocalMainContentAdapter(Context c){
        mInflater = LayoutInflater.from(c);
        mContext = c;
    }

    public LayerLocalMainContentAdapter(Context c, List<GomsLayer> layerList){
        mInflater = LayoutInflater.from(c);
        mContext = c;
        mLayerListCnt = layerList.size();
        mLayerList = layerList;
    }

    @Override
    public int getCount() {
        return mLayerListCnt;
    }

    @Override
    public Object getItem(int position) {
        return mLayerList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View mContentView, ViewGroup parent) {
        MaskContentViewHolder holder;

        if(mContentView == null){
            mContentView = mInflater.inflate(R.layout.mask_content_item, null);
            holder = new MaskContentViewHolder();
            holder.title = (TextView)mContentView.findViewById(R.id.tv_mask_title);
            holder.photo = (ImageView)mContentView.findViewById(R.id.iv_photo);
            holder.mask_idx = (TextView)mContentView.findViewById(R.id.tv_mask_idx);

            mContentView.setTag(holder);
        } else {
            holder = (MaskContentViewHolder)mContentView.getTag();
        }

        GomsLayer layer = mLayerList.get(position);
        holder.photo.setAdjustViewBounds(true);
        holder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.photo.setPadding(8, 8, 8, 8);
        int resId = ImageUtil.GetResourceInt(mContext,layer.getLayer_thumb());
        // The image is set on every bind from whatever id the lookup returns, so a recycled row
        // never keeps an earlier thumbnail.
        holder.photo.setImageResource(resId);
        holder.title.setText(layer.getLayer_name());

        return mContentView;
    }
}
