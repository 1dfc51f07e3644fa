/*
 * Fills a grid of layer rows from a list of GomsLayer, each row showing the layer's name and star
 * value plus two images fetched by URL: the layer picture and a mask whose URL is the layer URL
 * with ".png" turned into "_mask.png". Tapping a row's photo opens a QuickAction menu with three
 * items, and the chosen action id routes to one of three private handlers. The layer handler
 * copies both cached bitmaps as int arrays into the MyApplication object, sets static fields on
 * MainActivity and starts it with request code 500. The star and favourite-removal handlers send
 * requests through RequestUtil, and on a "200" result delivered as a Handler message they ask the
 * owning activity to refresh its grid.
 */
package kr.co.galnetra.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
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

import kr.co.galnetra.camera.layer.FavoriteListActivity;
import kr.co.galnetra.camera.layer.MainActivity;
import kr.co.galnetra.camera.layer.MyApplication;
import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.model.GomsLayer;
import kr.co.galnetra.util.DialogUtil;
import kr.co.galnetra.util.GomsLog;
import kr.co.galnetra.util.ImageUtil;
import kr.co.galnetra.util.RequestUtil;
import kr.co.galnetra.util.ToastUtil;
import kr.co.galnetra.view.PopupStar;
import kr.co.galnetra.view.QuickAction;
import kr.co.galnetra.view.QuickActionItem;

public class FavoriteListContentAdapter extends BaseAdapter
{
	/**
	 * Tag passed to every debug log in this adapter.
	 */
	private final String TAG = "FavoriteListContentAdapter";

	private Context mContext;
	private LayoutInflater mInflater;
	private FavoriteListActivity m_Activity;
	/**
	 * getCount reports this count, taken once from the list's size in the constructor rather than
	 * read from the list on each call.
	 */
	List<GomsLayer> mLayerList;
	int mLayerListCnt = 0;
	
	/**
	 * Action ids given to the menu items and compared in onItemClick to pick the handler.
	 */
	private static final int ID_APPLE_CAMERA	= 1;
	private static final int ID_APPLE_STAR		= 2;
	private static final int ID_APPLE_FAVORITE_DEL = 3;
	
	/**
	 * Sets only the context and inflater.
	 */
	public FavoriteListContentAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}
	
	/**
	 * The activity is required by the click handlers, which start activities and refresh its grid
	 * through it; the one-argument constructor leaves it and the list null.
	 */
	public FavoriteListContentAdapter(FavoriteListActivity _Activity, Context context, List<GomsLayer> _layerList) {
		m_Activity = _Activity;
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		// The list must be non-null here, since its size is read at once.
		mLayerListCnt = _layerList.size();
		mLayerList = _layerList;
	}
	
	@Override
	public int getCount() {
		return mLayerListCnt;
	}

	@Override
	public Object getItem(int position)
	{
		return mLayerList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View mContentView, ViewGroup parent)
	{
		final LayerContentViewHolder holder;
		// Row views are inflated only when no recycled view is offered; their child views are then
		// cached in a holder stored as the tag, so later binds skip findViewById.
		if (mContentView == null) {
			mContentView = mInflater.inflate(R.layout.layer_content_item, null);
			holder = new LayerContentViewHolder();
			holder.title = (TextView) mContentView.findViewById(R.id.tv_layer_name);
			holder.photo = (ImageView) mContentView.findViewById(R.id.iv_photo);
			holder.photo_mask = (ImageView) mContentView.findViewById(R.id.iv_photo_mask);
			holder.layer_idx = (TextView) mContentView.findViewById(R.id.tv_layer_idx);
			holder.layer_star = (TextView) mContentView.findViewById(R.id.tv_layer_star);
			mContentView.setTag(holder);
		} else {
			holder = (LayerContentViewHolder) mContentView.getTag();
		}
		
		// The item is read from the live list by position, so the list must hold at least
		// getCount() entries.
		final GomsLayer gomsLayer = mLayerList.get(position);
		holder.title.setText(gomsLayer.getLayer_name());
		holder.layer_star.setText(gomsLayer.getLayer_star());
		holder.photo.setAdjustViewBounds(true);
		holder.photo.buildDrawingCache(true);
		holder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
		holder.photo.setPadding(8, 8, 8, 8);
		// Shows the loading drawable until the image arrives; the callback does nothing with the
		// loaded bitmap.
		UrlImageViewHelper.setUrlDrawable(holder.photo, gomsLayer.getLayer_original(), R.drawable.loading, new UrlImageViewCallback()
		{
			@Override
			public void onLoaded(ImageView imageView, Bitmap loadedBitmap, String url, boolean loadedFromCache)
			{
			}
        });
		// The mask URL is derived from the layer URL, for example ".../leaf.png" becomes
		// ".../leaf_mask.png"; clickLayerItem later looks up the same derived URL in the cache.
		UrlImageViewHelper.setUrlDrawable(holder.photo_mask, gomsLayer.getLayer_original().replace(".png", "_mask.png"));

		// The listener is set again on each bind, replacing the one on a recycled view, so the
		// menu acts on this row's gomsLayer and holder.
		holder.photo.setOnClickListener(new View.OnClickListener()
		{
		
			@Override
			public void onClick(View v)
			{
				GomsLog.logDebug(TAG, "holder.photo");
				QuickActionItem layer = new QuickActionItem(ID_APPLE_CAMERA, "Layer", mContext.getResources().getDrawable(R.drawable.camera));
				QuickActionItem star = new QuickActionItem(ID_APPLE_STAR, "Star", mContext.getResources().getDrawable(R.drawable.icon_star_32));
				QuickActionItem favorite = new QuickActionItem(ID_APPLE_FAVORITE_DEL, "Favorite Del", mContext.getResources().getDrawable(R.drawable.icon_favorite_32));

				//create QuickAction; the second param defines the layout orientation
				final QuickAction mQuickAction  = new QuickAction(mContext, 1);
				
				//add action items into QuickAction
				mQuickAction.addActionItem(layer);
				mQuickAction.addActionItem(star);
				mQuickAction.addActionItem(favorite);

				//Set listener for action item clicked
				mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {			
					@Override
					public void onItemClick(QuickAction source, int pos, int actionId) {				
						// Any action id other than the star or favourite ones falls back to
						// opening the layer.
						if (actionId == ID_APPLE_CAMERA) {
							clickLayerItem(gomsLayer);
						} else if (actionId == ID_APPLE_STAR) {
							clickStarItem(holder, gomsLayer);
						} else if (actionId == ID_APPLE_FAVORITE_DEL) {
							clickFavoriteItem(holder, gomsLayer);
						} else { // default
							clickLayerItem(gomsLayer);
						}
					}
				});

				//set listener for on dismiss event
				mQuickAction.setOnDismissListener(new QuickAction.OnDismissListener() {			
					@Override
					public void onDismiss() {
					}
				});

				//show 
				mQuickAction.show(v);

			}
		});
		
		return mContentView;
	}

	private void clickLayerItem(GomsLayer gomsLayer) {
		// The layer and its mask are read below from the image helper's cache; until the row's
		// images have loaded there is no layer to hand to the camera yet.
		if (UrlImageViewHelper.getCachedBitmap(gomsLayer.getLayer_original()) == null
				|| UrlImageViewHelper.getCachedBitmap(gomsLayer.getLayer_original().replace(".png", "_mask.png")) == null) {
			ToastUtil.CreateDefaultToast(mContext, "Plz! Wait for the layer to load!");
			return;
		}
		// Main 멤버변수 설정
		MainActivity.mLayerCategoryIdx	= gomsLayer.getLayer_category_idx();
		MainActivity.mLayerIdx			= gomsLayer.getLayer_idx();

		// Dialog Lauyout
		RelativeLayout actionBarArea = (RelativeLayout) mInflater.inflate(R.layout.navigation_layer_main, null);
		ImageButton ib = (ImageButton) actionBarArea.findViewById(R.id.ib_layer_close);
		// Layer View State
		MyApplication myApp = null;
		// The application context must be a MyApplication; the state value and both pixel arrays
		// are stored there for the next screen.
		myApp = (MyApplication) mContext.getApplicationContext();
		myApp.setState(19);
		// Both reads hit the cache that the check at the top of the method already found filled.
		myApp.setLayer_data(ImageUtil.getBitmapToIntArray(UrlImageViewHelper.getCachedBitmap(gomsLayer.getLayer_original())));
		myApp.setLayer_mask_data(ImageUtil.getBitmapToIntArray(UrlImageViewHelper.getCachedBitmap(gomsLayer.getLayer_original().replace(".png", "_mask.png"))));

		// Started for a result with request code 500, from the activity rather than the context,
		// so the activity's slide animation can follow.
		Intent intent = new Intent(m_Activity, MainActivity.class);
		m_Activity.startActivityForResult(intent, 500);
		m_Activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}
	
	/**
	 * Opens the rating popup showing the row's current drawable and the layer name; the request is
	 * sent only from the confirm button.
	 */
	private void clickStarItem(LayerContentViewHolder holder, final GomsLayer gomsLayer) {
		// Layer Star Popup
		PopupStar popupStar = DialogUtil.openPopupStarDialog(mContext, R.id.popupStar);
		final ImageView layerPhoto = (ImageView) popupStar.findViewById(R.id.iv_like_photo);
		layerPhoto.setImageDrawable(holder.photo.getDrawable());
		RatingBar starBar = (RatingBar) popupStar.findViewById(R.id.rating);
		TextView tv = (TextView) popupStar.findViewById(R.id.tv_layer_name);
		tv.setText(gomsLayer.getLayer_name());
		final RatingBar rb = starBar;
		
		// Star Confirm
		ImageButton ib_confirm = (ImageButton) popupStar.findViewById(R.id.ib_star_confirm);
		ib_confirm.setOnClickListener(new View.OnClickListener()
		{
		
			@Override
			public void onClick(View v)
			{
				// The rating is truncated to an int, so 3.5 stars sends 3 and any rating below 1
				// counts as none.
				int star = (int) rb.getRating();
				// A zero rating only shows a toast and sends nothing.
				if (star <= 0) {
					ToastUtil.CreateDefaultToast(v.getContext(), "Plz! Rating!");
				} else {
					// The no-argument Handler binds to the looper of the thread running this
					// click, the main thread, so the reply is handled there.
					Handler handler = new Handler()
					{
						@Override
						public void handleMessage(Message msg)
						{
							String resultCode = msg.getData().getString("RESULT");
							String resultMessage = msg.getData().getString("MESSAGE");
							
							if ("200".equals(resultCode)) {
								GomsLog.logDebug(TAG, "success");
								ToastUtil.CreateDefaultToast(mContext, resultMessage);
								// An empty mode string is passed on a successful rating, where
								// removal passes "del".
								m_Activity.refrashGridView("", gomsLayer);
							} else {
								GomsLog.logDebug(TAG, "failure");
								ToastUtil.CreateDefaultToast(mContext, resultMessage);
							}
						}
					};
					RequestUtil.sendLayerStar(v.getContext(), gomsLayer, star, handler);
				}
			}
		});
	}
	
	/**
	 * Sends the removal at once with no confirmation; the grid is refreshed only if the reply's
	 * RESULT is "200", otherwise just the MESSAGE is shown.
	 */
	private void clickFavoriteItem(LayerContentViewHolder holder, final GomsLayer gomsLayer) {
		Handler handler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				String resultCode = msg.getData().getString("RESULT");
				String resultMessage = msg.getData().getString("MESSAGE");
				
				if ("200".equals(resultCode)) {
					GomsLog.logDebug(TAG, "success");
					ToastUtil.CreateDefaultToast(mContext, resultMessage);
					m_Activity.refrashGridView("del", gomsLayer);
				} else {
					GomsLog.logDebug(TAG, "failure");
					ToastUtil.CreateDefaultToast(mContext, resultMessage);
				}
			}
		};
		// The app's package name is sent with the layer.
		RequestUtil.sendLayerFavoriteDel(mContext, mContext.getPackageName(), gomsLayer, handler);
	}
}
