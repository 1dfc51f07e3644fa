/*
 * Shows layers bundled with the app as rows of mask_content_item, each with its thumbnail and
 * name. ImageUtil.GetResourceInt turns the layer's thumb value into a resource id that is set
 * straight on the image view, with no network or cache involved. The holder is kept in the row's
 * tag to skip id lookups on reuse; only title, photo and index are looked up, and the mask view is
 * left unfilled. The count is fixed when the list is given.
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

public class LayerLocalContentAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    List<GomsLayer> mLayerList;
    int mLayerListCnt = 0;

    /**
     * Without a list the count stays 0, so no rows appear.
     */
    public LayerLocalContentAdapter(Context c){
        mInflater = LayoutInflater.from(c);
        mContext = c;
    }

    public LayerLocalContentAdapter(Context c, List<GomsLayer> layerList){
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
        int resId = ImageUtil.GetResourceInt(mContext, layer.getLayer_thumb());
        holder.photo.setImageResource(resId);
        holder.title.setText(layer.getLayer_name());


        return mContentView;
    }
}
