/*
 * Shows gallery layers as rows with a name, star value, and an image plus a matching mask image
 * loaded from URLs. Tapping a row's photo opens a QuickAction menu: "Layer" runs clickGalleryItem,
 * which sets MainActivity.viewMode and clicks a close button, and "Star" opens a rating popup
 * whose confirm button sends a whole-number rating through RequestUtil.sendGalleryStar. Rows are
 * recycled through a LayerContentViewHolder stored in each view's tag.
 */
package kr.co.galnetra.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewCallback;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;

import kr.co.galnetra.camera.layer.MainActivity;
import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.model.GalleryBean;
import kr.co.galnetra.util.DialogUtil;
import kr.co.galnetra.util.RequestUtil;
import kr.co.galnetra.util.ToastUtil;
import kr.co.galnetra.view.PopupStar;
import kr.co.galnetra.view.QuickAction;
import kr.co.galnetra.view.QuickActionItem;

public class GalleryListContentAdapter extends BaseAdapter {

	private final String TAG = "GalleryListContentAdapter";

	private Context mContext;
	List<GalleryBean> mGalleryList;
	/**
	 * Fixed when the list is passed in, so later changes to mGalleryList are not counted.
	 */
	int mGalleryListCnt = 0;
	private LayoutInflater mInflater;
	/**
	 * These ids are compared in onItemClick; an id matching neither falls back to the Layer
	 * action.
	 */
	private static final int ID_APPLE_CAMERA = 1;
	private static final int ID_APPLE_STAR = 2;

	/**
	 * Leaves the list null and the count at 0, so getView is never called.
	 */
	public GalleryListContentAdapter(Context c) {
		super();
		mContext = c;
		mInflater = LayoutInflater.from(c);
	}

	public GalleryListContentAdapter(Context c, List<GalleryBean> _galleryList) {
		super();
		mContext = c;
		mInflater = LayoutInflater.from(c);
		mGalleryListCnt = _galleryList.size(); // 항목수
		mGalleryList = _galleryList;
	}

	public int getCount() {
		return this.mGalleryListCnt;
	}

	public Object getItem(int position) {
		return mGalleryList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View mContentView, ViewGroup parent) {

		LayerContentViewHolder holder;

		if (mContentView == null) {
			mContentView = mInflater
					.inflate(R.layout.layer_content_item, null);

			holder = new LayerContentViewHolder();
			holder.title = (TextView) mContentView
					.findViewById(R.id.tv_layer_name);
			holder.photo = (ImageView) mContentView
					.findViewById(R.id.iv_photo);
			holder.photo_mask = (ImageView) mContentView
					.findViewById(R.id.iv_photo_mask);
			holder.layer_idx = (TextView) mContentView
					.findViewById(R.id.tv_layer_idx);
			holder.layer_star = (TextView) mContentView
					.findViewById(R.id.tv_layer_star);

			mContentView.setTag(holder);
		} else {
			holder = (LayerContentViewHolder) mContentView.getTag();
		}

		final GalleryBean bean = mGalleryList.get(position);

		holder.title.setText(bean.getGallery_name());
		holder.layer_star.setText(bean.getGallery_star());

		holder.photo.setAdjustViewBounds(true);
		holder.photo.buildDrawingCache(true);

		holder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// These values are pixels, not density-independent units, so the padding looks smaller on
		// denser screens.
		holder.photo.setPadding(8, 8, 8, 8);

		UrlImageViewHelper.setUrlDrawable(holder.photo,
				bean.getGallery_original(), R.drawable.loading,
				new UrlImageViewCallback() {

					@Override
					public void onLoaded(ImageView imageView,
							Bitmap loadedBitmap, String url,
							boolean loadedFromCache) {
					}
				});

		// The mask URL swaps ".png" for "_mask.png", so ".../tree.png" loads ".../tree_mask.png";
		// every ".png" in the URL is replaced, and a URL without one loads the original image into
		// the mask view.
		UrlImageViewHelper.setUrlDrawable(holder.photo_mask, bean
				.getGallery_original().replace(".png", "_mask.png"));

		// A final copy so the listener below can capture it; the star popup reads the photo from
		// it when the menu item is tapped.
		final LayerContentViewHolder holderCopy = holder;
		
		holder.photo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				QuickActionItem layerItem = new QuickActionItem(ID_APPLE_CAMERA,
						"Layer", mContext.getResources().getDrawable(
								R.drawable.camera));
				QuickActionItem sarItem = new QuickActionItem(ID_APPLE_STAR,
						"Star", mContext.getResources().getDrawable(
								R.drawable.icon_star_32));

				QuickAction quickAction = new QuickAction(mContext, 1);

				quickAction.addActionItem(layerItem);
				quickAction.addActionItem(sarItem);

				quickAction
						.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
							public void onItemClick(QuickAction source,
									int pos, int actionId) {
								if (actionId == ID_APPLE_CAMERA) {
									clickGalleryItem(bean);
								} else if (actionId == ID_APPLE_STAR) {
									clickStarItem(holderCopy, bean);
								}else {
									clickGalleryItem(bean);
								}
							}
						});

				quickAction
						.setOnDismissListener(new QuickAction.OnDismissListener() {
							public void onDismiss() {
							}
						});

				quickAction.show(v);

			}
		});

		return mContentView;
	}
	
	private void clickGalleryItem(GalleryBean bean) {

		// viewMode is a static field on MainActivity, so this value is seen everywhere it is read.
		MainActivity.viewMode = 19;

		// The layout is inflated without a parent and never attached; the only thing run on it is
		// its close button's click.
		RelativeLayout popView = (RelativeLayout) mInflater.inflate(
				R.layout.navigation_layer_main, null);

		ImageButton m_ib_layerClose = (ImageButton) popView
				.findViewById(R.id.ib_layer_close);

		m_ib_layerClose.performClick();
	}
	
	private void clickStarItem(final LayerContentViewHolder holder, final GalleryBean bean) {

		// The popup reuses the drawable already in the row's photo, so no new load is made.
		PopupStar popupStar = DialogUtil.openPopupStarDialog(mContext, R.id.popupStar);

		ImageView layerPhoto = (ImageView)popupStar.findViewById(R.id.iv_like_photo);
		layerPhoto.setImageDrawable(holder.photo.getDrawable());
		final RatingBar starBar = (RatingBar)popupStar.findViewById(R.id.rating);

		// 레이어 지도 이름 설정
		TextView tvLayerName = (TextView)popupStar.findViewById(R.id.tv_layer_name);
		tvLayerName.setText(bean.getGallery_name());
		
		ImageButton ivStarConfirm = (ImageButton)popupStar.findViewById(R.id.ib_star_confirm);
		ivStarConfirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The rating is cut to an int: 3.5 sends 3, while 0.5 becomes 0 and only shows the
				// toast.
				final int star = (int)starBar.getRating();
				
				if (star <= 0) {
					ToastUtil.CreateDefaultToast(v.getContext(), "Plz! Rating!");
				}else {
					RequestUtil.sendGalleryStar(
							v.getContext(), bean, star);
				}
				
			}
		});
	}
}
