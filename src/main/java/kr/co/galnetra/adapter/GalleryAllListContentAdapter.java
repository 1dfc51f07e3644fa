/*
 * Feeds an AdapterView one row per GalleryBean, showing its thumbnail, name, star value, country
 * and description. Tapping the thumbnail or the preview button hands the bean's name and original
 * image URL to GalleryLatestListActivity.clickPreview. Rows are recycled through a
 * GalleryAllListContentViewHolder kept in each view's tag.
 */
package kr.co.galnetra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;

import kr.co.galnetra.camera.layer.GalleryLatestListActivity;
import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.model.GalleryBean;

public class GalleryAllListContentAdapter extends BaseAdapter {

	private static final String TAG = "GalleryListContentAdapter";

	/**
	 * Fixed when the list is passed in, so items added to or removed from mGalleryList later are
	 * not counted.
	 */
	int mGalleryListCnt = 0;

	private GalleryLatestListActivity mActivity;
	private Context mContext;
	private LayoutInflater mInflater;
	List<GalleryBean> mGalleryList;

	/**
	 * Leaves the list and mActivity null and the count at 0, so no row is ever requested.
	 */
	public GalleryAllListContentAdapter(Context c) {
		super();
		mInflater = LayoutInflater.from(c);
		mContext = c;
	}

	public GalleryAllListContentAdapter(GalleryLatestListActivity activity,
			Context c, List<GalleryBean> GalleryList) {
		super();

		mActivity = activity;
		mInflater = LayoutInflater.from(c);
		mContext = c;
		mGalleryListCnt = GalleryList.size();
		mGalleryList = GalleryList;
	}

	@Override
	public int getCount() {
		return this.mGalleryListCnt;
	}

	@Override
	public Object getItem(int position) {
		return mGalleryList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View mContentView, ViewGroup parent) {
		GalleryAllListContentViewHolder holder;

		// Only a new row inflates and looks up its views; a recycled row reuses the holder stored
		// in its tag.
		if (mContentView == null) {
			mContentView = mInflater.inflate(
					R.layout.gallery_latest_main_content_item, null);

			holder = new GalleryAllListContentViewHolder();

			holder.gallery_photo = (ImageView) mContentView
					.findViewById(R.id.iv_gallery_all_photo);
			holder.gallery_title = (TextView) mContentView
					.findViewById(R.id.tv_gallery_all_title);
			holder.gallery_star = (TextView) mContentView
					.findViewById(R.id.tv_gallery_all_star);
			holder.gallery_country_code = (TextView) mContentView
					.findViewById(R.id.tv_gallery_country_code);
			holder.gallery_desc = (TextView) mContentView
					.findViewById(R.id.tv_gallery_all_desc);

			holder.btn_gallery_preview = (ImageButton) mContentView
					.findViewById(R.id.ib_gallery_preview);

			holder.gallery_idx = (TextView) mContentView
					.findViewById(R.id.tv_gallery_idx);
			mContentView.setTag(holder);
		} else {
			holder = (GalleryAllListContentViewHolder) mContentView.getTag();
		}

		final GalleryBean bean = mGalleryList.get(position);

		holder.gallery_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The loading drawable is shown until the thumbnail at this URL arrives.
		UrlImageViewHelper.setUrlDrawable(holder.gallery_photo,
				bean.getGallery_thumb(), R.drawable.loading);
		holder.gallery_title.setText(bean.getGallery_name());
		holder.gallery_star.setText(bean.getGallery_star());
		holder.gallery_country_code.setText(bean.getGallery_country());
		holder.gallery_desc.setText(bean.getGallery_desc());

		// Listeners are set again on every bind so a recycled row acts on the bean it shows now,
		// not the one it first showed.
		holder.gallery_photo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The preview gets the original image URL, while the row itself shows the
				// thumbnail.
				mActivity.clickPreview(v, bean.getGallery_name(),
						bean.getGallery_original());
			}
		});

		holder.btn_gallery_preview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mActivity.clickPreview(v, bean.getGallery_name(),
						bean.getGallery_original());
			}
		});
		return mContentView;
	}
}
