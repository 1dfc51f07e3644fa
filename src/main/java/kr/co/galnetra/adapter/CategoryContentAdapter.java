/*
 * Feeds category cells from a list of CategoryBean. Each cell shows the category name and a
 * picture fetched by URL from the category path, with a loading placeholder until the picture
 * arrives. Cells are recycled through a holder kept in each cell's tag, and getCount returns the
 * list size taken in the constructor.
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
import kr.co.galnetra.model.CategoryBean;

public class CategoryContentAdapter extends BaseAdapter {
    /**
     * Stays 0 with the context-only constructor, whose list is null, so getView is never asked for
     * a cell.
     */
    int mListCnt = 0;

    private LayoutInflater mInflater;
    List<CategoryBean> mList;

    public CategoryContentAdapter(Context c) {
        mInflater = LayoutInflater.from(c);
    }

    public CategoryContentAdapter(Context c, List<CategoryBean> _categoryList) {
        mInflater = LayoutInflater.from(c);
        mListCnt = _categoryList.size();
        mList = _categoryList;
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
        CategoryContentViewHolder holder;
        if (mContentView == null) {
            mContentView = mInflater.inflate(R.layout.category_content_item, null);
            holder = new CategoryContentViewHolder();
            holder.title = (TextView) mContentView.findViewById(R.id.tv_category_title);
            holder.photo = (ImageView) mContentView.findViewById(R.id.iv_photo);
            mContentView.setTag(holder);
        } else {
            holder = (CategoryContentViewHolder) mContentView.getTag();
        }
        CategoryBean bean = mList.get(position);

        // The image settings are reset and the image reloaded on every bind, because a recycled
        // cell arrives with the view state left by the previous category.
        holder.photo.setAdjustViewBounds(true);
        holder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.photo.setPadding(8, 8, 8, 8);
        // The callback does nothing, so placing the loaded bitmap in the view is left to the
        // helper.
        UrlImageViewHelper.setUrlDrawable(holder.photo, bean.getCategory_path(), R.drawable.loading,
                new UrlImageViewCallback() {
                    @Override
                    public void onLoaded(ImageView imageView, Bitmap loadedBitmap, String url, boolean loadedFromCache) {
                    }
                });

        holder.title.setText(bean.getCategory_name());

        return mContentView;
    }
}
