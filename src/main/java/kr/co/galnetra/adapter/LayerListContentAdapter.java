/*
 * Shows a category's remote layers as rows with name, star count, layer image and mask image, and
 * turns a tap on the image into a three-item quick action menu. Layer hands the cached layer and
 * mask bitmaps to the application object as int arrays and starts MainActivity for a result; Star
 * opens a rating dialog that posts the rating and, on a "200" result, asks LayerSubActivity to
 * refresh its grid; Favorite sends a favorite request. The list and its count are fixed at
 * construction.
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

import kr.co.galnetra.camera.layer.LayerSubActivity;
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

public class LayerListContentAdapter extends BaseAdapter {
    private final String TAG = "LayerListContentAdapter";

    private Context mContext;
    private LayoutInflater mInflater;
    private LayerSubActivity m_Activity;
    List<GomsLayer> mLayerList;
    int mLayerListCnt = 0;
    int mCategory = 0;

    /**
     * These ids tag the quick action items and are matched in the item click listener; any other
     * id falls back to the layer action.
     */
    private static final int ID_APPLE_CAMERA = 1;
    private static final int ID_APPLE_STAR = 2;
    private static final int ID_APPLE_FAVORITE = 3;

    /**
     * Sets only the context and inflater: with no list the count is 0, and the Layer and Star
     * paths need the activity that this constructor leaves unset.
     */
    public LayerListContentAdapter(Context c){
        mContext = c;
        mInflater = LayoutInflater.from(c);
    }

    public LayerListContentAdapter(LayerSubActivity _Activity, Context c, List<GomsLayer> _layerList, int _category){
        m_Activity = _Activity;
        mContext = c;
        mInflater = LayoutInflater.from(c);
        mLayerListCnt = _layerList.size();
        mLayerList = _layerList;
        mCategory = _category;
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
        LayerContentViewHolder holder;

        if(mContentView == null){
            mContentView = mInflater.inflate(R.layout.layer_content_item, null);
            holder = new LayerContentViewHolder();
            holder.title = (TextView)mContentView.findViewById(R.id.tv_layer_name);
            holder.photo = (ImageView)mContentView.findViewById(R.id.iv_photo);
            holder.photo_mask = (ImageView)mContentView.findViewById(R.id.iv_photo_mask);
            holder.layer_idx = (TextView)mContentView.findViewById(R.id.tv_layer_idx);
            holder.layer_star = (TextView)mContentView.findViewById(R.id.tv_layer_star);


            mContentView.setTag(holder);
        } else {
            holder = (LayerContentViewHolder)mContentView.getTag();
        }

        // Final copies let the listeners created below refer to this row's holder and layer; they
        // are replaced on each bind, so a recycled row acts on its current layer.
        final LayerContentViewHolder viewHolder = holder;
        final GomsLayer gomsLayer = mLayerList.get(position);

        holder.title.setText(gomsLayer.getLayer_name());
        holder.layer_star.setText(gomsLayer.getLayer_star());

        holder.photo.setAdjustViewBounds(true);
        holder.photo.buildDrawingCache(true);
        holder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.photo.setPadding(8, 8, 8, 8);
        UrlImageViewHelper.setUrlDrawable(holder.photo, gomsLayer.getLayer_original(), R.drawable.loading,new UrlImageViewCallback(){
            public void onLoaded(ImageView imageView, Bitmap loadedBitmap, String url,boolean loadedFromCache){}
        });
        // This derived mask URL is also the cache key that clickLayerItem checks, so the two
        // derivations must stay in step.
        UrlImageViewHelper.setUrlDrawable(holder.photo_mask, gomsLayer.getLayer_original().replace(".png", "_mask.png"));



        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuickActionItem layerItem = new QuickActionItem(ID_APPLE_CAMERA, "Layer", mContext.getResources().getDrawable(R.drawable.camera));
                QuickActionItem starItem = new QuickActionItem(ID_APPLE_STAR, "Star", mContext.getResources().getDrawable(R.drawable.icon_star_32));
                QuickActionItem favoriteItem = new QuickActionItem(ID_APPLE_FAVORITE, "Favorite", mContext.getResources().getDrawable(R.drawable.icon_favorite_32));

                final QuickAction quickAction = new QuickAction(mContext, 1);
                quickAction.addActionItem(layerItem);
                quickAction.addActionItem(starItem);
                quickAction.addActionItem(favoriteItem);

                quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                    @Override
                    public void onItemClick(QuickAction source, int pos, int actionId) {
                        if (actionId == ID_APPLE_CAMERA) {
                            clickLayerItem(gomsLayer);
                        } else if (actionId == ID_APPLE_STAR) {
                            // Star gets the holder so its dialog can show the row's current image.
                            clickStarItem(viewHolder, gomsLayer);
                        } else if (actionId == ID_APPLE_FAVORITE) {
                            clickFavoriteItem(viewHolder,gomsLayer);
                        } else {
                            clickLayerItem(gomsLayer);
                        }
                    }
                });
                quickAction.setOnDismissListener(new QuickAction.OnDismissListener() {
                    @Override
                    public void onDismiss() {}
                });
                // The menu is anchored to the tapped image view.
                quickAction.show(v);
            }
        });

        return mContentView;
    }

    /**
     * Records the layer's category and index in MainActivity's static fields, switches the
     * application state, stores both cached bitmaps as int arrays on the application object, then
     * starts MainActivity with request code 500, so the result comes back to LayerSubActivity
     * under that code.
     */
    private void clickLayerItem(GomsLayer gomsLayer) {
        // The layer and its mask are read from the cache that the row's images load into; until
        // both have loaded there is no layer to hand to the camera yet.
        if (UrlImageViewHelper.getCachedBitmap(gomsLayer.getLayer_original()) == null
                || UrlImageViewHelper.getCachedBitmap(gomsLayer.getLayer_original().replace(".png", "_mask.png")) == null) {
            ToastUtil.CreateDefaultToast(mContext, "Plz! Wait for the layer to load!");
            return;
        }
        MainActivity.mLayerCategoryIdx = gomsLayer.getLayer_category_idx();
        MainActivity.mLayerIdx = gomsLayer.getLayer_idx();

        RelativeLayout layerMainLayout = (RelativeLayout) this.mInflater.inflate(R.layout.navigation_layer_main, null);

        ImageButton close = (ImageButton)layerMainLayout.findViewById(R.id.ib_layer_close);

        // The pixel arrays travel through the application object; the intent below carries no
        // extras.
        MyApplication myApp = (MyApplication) mContext.getApplicationContext();
        // 19 = layer mode (see MyApplication).
        myApp.setState(19);
        // Reads only the cache, which holds both bitmaps by now.
        myApp.setLayer_data(ImageUtil.getBitmapToIntArray(UrlImageViewHelper.getCachedBitmap(gomsLayer.getLayer_original())));
        myApp.setLayer_mask_data(ImageUtil.getBitmapToIntArray(UrlImageViewHelper.getCachedBitmap(gomsLayer.getLayer_original().replace(".png", "_mask.png"))));

        Intent intent = new Intent(m_Activity, MainActivity.class);


        m_Activity.startActivityForResult(intent, 500);

        //커스텀 애니메이션 설정
        m_Activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Opens the rating dialog with the row's image and the layer name. Confirming with no whole
     * star shows a toast; otherwise the rating is sent with a handler that toasts the server's
     * message and, on "200", has LayerSubActivity refresh its grid with this layer.
     */
    private void clickStarItem(final LayerContentViewHolder holder, final GomsLayer gomsLayer) {
        PopupStar popupStar = DialogUtil.openPopupStarDialog(mContext,R.id.popupStar);
        ImageView layerPhoto = (ImageView)popupStar.findViewById(R.id.iv_like_photo);
        // Shares the row's current drawable, which can still be the loading placeholder if the
        // image has not arrived.
        layerPhoto.setImageDrawable(holder.photo.getDrawable());

        final RatingBar starBar = (RatingBar) popupStar.findViewById(R.id.rating);

        TextView tvLayerName = (TextView)popupStar.findViewById(R.id.tv_layer_name);
        tvLayerName.setText(gomsLayer.getLayer_name());


        ImageButton ivStarConfirm = (ImageButton)popupStar.findViewById(R.id.ib_star_confirm);
        ivStarConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getRating is a float and the cast truncates, so 3.5 stars sends 3 and 0.5
                // becomes 0, which the check below rejects.
                int star = (int) starBar.getRating();
                if(star <= 0){
                    ToastUtil.CreateDefaultToast(v.getContext(), "Plz! Rating!");
                }  else {
                    // Created inside a click, on the UI thread, so the no-argument Handler binds
                    // to the main looper and handleMessage may show toasts and touch views.
                    Handler mHandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            // A missing RESULT reads as null and, like any code other than "200",
                            // takes the failure branch.
                            String resultCode = msg.getData().getString("RESULT");
                            String resultMessage = msg.getData().getString("MESSAGE");

                            if ("200".equals(resultCode)) {
                                GomsLog.logDebug(TAG, "success");
                                ToastUtil.CreateDefaultToast(mContext, resultMessage);
                                m_Activity.refrashGridView("",gomsLayer);

                            } else {
                                GomsLog.logDebug(TAG, "failure");
                                ToastUtil.CreateDefaultToast(mContext, resultMessage);

                            }

                        }
                    };

                    RequestUtil.sendLayerStar(v.getContext(), gomsLayer, star, mHandler);
                }

            }
        });

    }

    private void clickFavoriteItem(final LayerContentViewHolder holder, final GomsLayer gomsLayer) {
        // Sends the favorite request with the app's package name; no handler is passed, so nothing
        // here reacts to the result.
        RequestUtil.sendLayerFavorite(mContext, mContext.getPackageName(), gomsLayer);
    }


}
