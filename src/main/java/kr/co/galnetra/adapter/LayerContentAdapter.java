/*
 * Shows remote layers as rows of the mask_content_item layout with the layer image, its mask image
 * and the layer name. Both images load through UrlImageViewHelper, which fetches the URL
 * asynchronously and caches the result, with the loading drawable shown in the photo until then.
 * The mask URL comes from the layer URL by replacing ".png" with "_mask.png", so "leaf.png" gives
 * "leaf_mask.png"; a URL without ".png" is left unchanged and both views load the same image. The
 * row count is fixed at construction.
 */
package kr.co.galnetra.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewCallback;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;

import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.model.GomsLayer;

public class LayerContentAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    List<GomsLayer> mLayerList;
    int mLayerListCnt = 0;

    /**
     * No list is set, so the count stays 0 and no rows are shown.
     */
    public LayerContentAdapter(Context c){
        mInflater = LayoutInflater.from(c);
    }

    public LayerContentAdapter(Context c, List<GomsLayer> _layerList){
        mInflater = LayoutInflater.from(c);
        mLayerListCnt = _layerList.size();
        mLayerList = _layerList;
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
            holder.photo_mask = (ImageView)mContentView.findViewById(R.id.iv_photo_mask);
            holder.mask_idx = (TextView)mContentView.findViewById(R.id.tv_mask_idx);


            mContentView.setTag(holder);
        } else {
            holder = (MaskContentViewHolder)mContentView.getTag();
        }

        GomsLayer gomsLayer = mLayerList.get(position);
        holder.photo.setAdjustViewBounds(true);
        holder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.photo.setPadding(8, 8, 8, 8);
        // The callback does nothing on load; the helper itself sets the loaded image on the view.
        UrlImageViewHelper.setUrlDrawable(holder.photo, gomsLayer.getLayer_original(), R.drawable.loading,new UrlImageViewCallback(){
            public void onLoaded(ImageView imageView, Bitmap loadedBitmap, String url,boolean loadedFromCache){}
        });
        UrlImageViewHelper.setUrlDrawable(holder.photo_mask, gomsLayer.getLayer_original().replace(".png", "_mask.png"));

        holder.title.setText(gomsLayer.getLayer_name());

        return mContentView;
    }
}
