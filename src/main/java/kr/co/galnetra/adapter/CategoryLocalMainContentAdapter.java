/*
 * Feeds cells from a list of CategoryBean, each showing the category name and a picture taken from
 * the app's resources rather than the network. The category path is passed to
 * ImageUtil.GetResourceInt, and the int it returns is set as the picture's image resource. Cells
 * use the mask_content_item layout and MaskContentViewHolder and are recycled through each cell's
 * tag.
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
import kr.co.galnetra.model.CategoryBean;
import kr.co.galnetra.util.ImageUtil;

public class CategoryLocalMainContentAdapter extends BaseAdapter {
    /**
     * Row count taken from the list size at construction; it is 0 with the context-only
     * constructor.
     */
    int mListCnt = 0;

    private LayoutInflater mInflater;
    private Context mContext;
    List<CategoryBean> mList;

    public CategoryLocalMainContentAdapter(Context c) {
        mInflater = LayoutInflater.from(c);
        mContext = c;
    }

    public CategoryLocalMainContentAdapter(Context c, List<CategoryBean> _list) {
        mInflater = LayoutInflater.from(c);
        mContext = c;
        mListCnt = _list.size();
        mList = _list;
    }

    public int getCount() {
        return mListCnt;
    }

    public Object getItem(int position) {
        return mList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View mContentView, ViewGroup parent) {
        MaskContentViewHolder holder;
        if (mContentView == null) {
            mContentView = mInflater.inflate(R.layout.mask_content_item, null);
            holder = new MaskContentViewHolder();
            holder.title = (TextView) mContentView.findViewById(R.id.tv_mask_title);
            holder.photo = (ImageView) mContentView.findViewById(R.id.iv_photo);
            mContentView.setTag(holder);
        } else {
            holder = (MaskContentViewHolder) mContentView.getTag();
        }

        CategoryBean bean = mList.get(position);
        holder.photo.setAdjustViewBounds(true);
        holder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.photo.setPadding(8, 8, 8, 8);

        // Unlike in CategoryContentAdapter, category_path goes to GetResourceInt instead of being
        // loaded as a URL, and this lookup runs on every bind.
        int resId = ImageUtil.GetResourceInt(mContext, bean.getCategory_path());
        holder.photo.setImageResource(resId);


        holder.title.setText(bean.getCategory_name());

        return mContentView;
    }
}
