/*
 * Shows layer entries, each with a name, a picture loaded from the layer's original URL and a mask
 * picture loaded from a URL derived from it. Tapping a picture opens a QuickAction popup, and the
 * action id it reports is dispatched to a layer, star or favorite handler. The layer handler asks
 * for a title and starts UserLayerMainActivity with the layer's fields. The star handler sends a
 * rating through RequestUtil and refreshes the owning activity's grid on a "200" result. The
 * favorite handler sends a favorite request.
 */
package kr.co.galnetra.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewCallback;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;

import kr.co.galnetra.camera.layer.BasicFrameActivity;
import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.camera.layer.UserLayerMainActivity;
import kr.co.galnetra.model.GomsLayer;
import kr.co.galnetra.util.DialogUtil;
import kr.co.galnetra.util.GomsLog;
import kr.co.galnetra.util.RequestUtil;
import kr.co.galnetra.util.StringUtil;
import kr.co.galnetra.util.ToastUtil;
import kr.co.galnetra.view.PopupStar;
import kr.co.galnetra.view.QuickAction;
import kr.co.galnetra.view.QuickActionItem;

public class BasicFrameListContentAdapter extends BaseAdapter {
    private final String TAG = BasicFrameListContentAdapter.class.getSimpleName();

    /**
     * Action ids that QuickAction reports back to onItemClick, where the dispatch compares against
     * these values.
     */
    private static final int ID_APPLE_CAMERA = 1;
    private static final int ID_APPLE_STAR = 2;
    private static final int ID_APPLE_FAVORITE = 3;
    /**
     * Row count fixed from the list size at construction. With the context-only constructor it
     * stays 0, and the list and activity stay null.
     */
    int mLayerListCnt = 0;

    private Context mContext;
    private LayoutInflater mInflater;
    List<GomsLayer> mLayerList;

    private BasicFrameActivity m_Activity;
    int mCategory = 0;

    public BasicFrameListContentAdapter(Context c) {
        mContext = c;
        mInflater = LayoutInflater.from(c);
    }

    public BasicFrameListContentAdapter(BasicFrameActivity _Activity, Context c, List<GomsLayer> _layerList,
            int _category) {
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
        if (mContentView == null) {
            mContentView = mInflater.inflate(R.layout.basic_frame_content_item, null);
            holder = new LayerContentViewHolder();
            holder.title = (TextView) mContentView.findViewById(R.id.tv_layer_name);
            holder.photo = (ImageView) mContentView.findViewById(R.id.iv_photo);
            holder.photo_mask = (ImageView) mContentView.findViewById(R.id.iv_photo_mask);
            holder.layer_idx = (TextView) mContentView.findViewById(R.id.tv_layer_idx);
            mContentView.setTag(holder);
        } else {
            holder = (LayerContentViewHolder) mContentView.getTag();
        }
        final GomsLayer gomsLayer = mLayerList.get(position);

        holder.title.setText(gomsLayer.getLayer_name());

        holder.photo.setAdjustViewBounds(true);
        holder.photo.buildDrawingCache(true);
        holder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.photo.setPadding(8, 8, 8, 8);
        UrlImageViewHelper.setUrlDrawable(holder.photo, gomsLayer.getLayer_original(), R.drawable.loading,
                new UrlImageViewCallback() {
                    @Override
                    public void onLoaded(ImageView imageView, Bitmap loadedBitmap, String url, boolean loadedFromCache) {
                    }
                });
        // The mask URL is the original URL with every ".png" turned into "_mask.png", so
        // "layers/a.png" becomes "layers/a_mask.png". A URL without ".png" is left as it is, and
        // the mask view then loads the same picture.
        UrlImageViewHelper.setUrlDrawable(holder.photo_mask, gomsLayer.getLayer_original().replace(".png", "_mask.png"));

        // Final copy of the holder for the listener below, so the star handler can read the
        // photo's current drawable when its popup opens.
        final LayerContentViewHolder photoHolder = holder;
        holder.photo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GomsLog.logDebug(TAG, "holder.photo");

                QuickActionItem layerItem = new QuickActionItem(ID_APPLE_CAMERA, "Layer", mContext.getResources().getDrawable(
                        R.drawable.camera));

                QuickAction quickAction = new QuickAction(mContext, 1);
                quickAction.addActionItem(layerItem);

                quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                    @Override
                    public void onItemClick(QuickAction source, int pos, int actionId) {
                        // Ids other than the three constants fall back to the layer dialog, the
                        // same as ID_APPLE_CAMERA.
                        if (actionId == ID_APPLE_CAMERA) {
                            clickLayerItem(gomsLayer);
                        } else if (actionId == ID_APPLE_STAR) {
                            clickStarItem(photoHolder, gomsLayer);
                        } else if (actionId == ID_APPLE_FAVORITE) {
                            clickFavoriteItem(photoHolder, gomsLayer);
                        } else {
                            clickLayerItem(gomsLayer);
                        }
                    }
                });

                quickAction.setOnDismissListener(new QuickAction.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });

                quickAction.show(v);
            }
        });

        return mContentView;
    }

    /**
     * Asks for a title and, once one is typed, opens UserLayerMainActivity for this layer. The
     * dialog is not cancelable, so back and outside touches do nothing and only the buttons close
     * it. As with any AlertDialog button, OK closes the dialog even when the title is empty; the
     * toast then shows after the dialog is gone, and the user must tap the picture again.
     */
    private void clickLayerItem(final GomsLayer gomsLayer) {
        View promptView = LayoutInflater.from(mContext).inflate(R.layout.dialog_input_title, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setView(promptView);
        final EditText input = (EditText) promptView.findViewById(R.id.et_basic_title);

        alertDialogBuilder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (StringUtil.isEditTextEmpty(input)) {
                    ToastUtil.CreateDefaultToast(mContext, "Plz! Insert Title!!");
                } else {
                    Intent intent = new Intent(mContext, UserLayerMainActivity.class);
                    // With CLEAR_TOP and SINGLE_TOP, if UserLayerMainActivity is already in the
                    // task, the activities above it are finished. That existing instance then
                    // receives the intent through onNewIntent instead of a new instance being
                    // created.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("user_title", input.getText().toString());
                    intent.putExtra("layer_category", gomsLayer.getLayer_category_idx());
                    intent.putExtra("layer_idx", gomsLayer.getLayer_idx());
                    intent.putExtra("layer_name", gomsLayer.getLayer_name());
                    intent.putExtra("layer_original", gomsLayer.getLayer_original());
                    // The mask extra comes from getLayer_mask, not from the "_mask.png" URL that
                    // getView derives for the list's mask view.
                    intent.putExtra("layer_mask", gomsLayer.getLayer_mask());
                    mContext.startActivity(intent);
                }
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alertD = alertDialogBuilder.create();

        alertD.show();
        // Focus and the soft keyboard are requested after show so the title field is ready for
        // typing; shown implicitly, the keyboard closes with the dialog.
        input.requestFocus();
        // Requires m_Activity, which only the four-argument constructor sets.
        InputMethodManager imm = (InputMethodManager) m_Activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /**
     * Opens the rating popup filled with the row's current picture and the layer name, and sends
     * the chosen rating when the confirm button is tapped.
     */
    private void clickStarItem(LayerContentViewHolder holder, final GomsLayer gomsLayer) {

        final PopupStar popupStar = DialogUtil.openPopupStarDialog(mContext, R.id.popupStar);

        ImageView layerPhoto = (ImageView) popupStar.findViewById(R.id.iv_like_photo);
        // Reuses the drawable already in the row's photo view instead of loading the URL again. If
        // the image is still loading, the popup gets whatever the view holds at that moment.
        layerPhoto.setImageDrawable(holder.photo.getDrawable());
        final RatingBar starBar = (RatingBar) popupStar.findViewById(R.id.rating);
        final TextView tvLayerName = (TextView) popupStar.findViewById(R.id.tv_layer_name);
        tvLayerName.setText(gomsLayer.getLayer_name());

        ImageButton ivStarConfirm = (ImageButton) popupStar.findViewById(R.id.ib_star_confirm);
        ivStarConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rating is cut to a whole number, so 3.5 stars sends 3. A rating of 0.5
                // counts as 0, which only shows the toast and sends nothing.
                int star = (int) starBar.getRating();
                if (star <= 0) {
                    ToastUtil.CreateDefaultToast(v.getContext(), "Plz! Rating!");
                } else {
                    // Created on the click's thread, which here is the main thread, so
                    // handleMessage runs there and may touch views and show toasts. It expects
                    // RESULT and MESSAGE strings in the message data. Only a RESULT of exactly
                    // "200" counts as success, and a missing RESULT counts as failure.
                    Handler handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            String resultCode = msg.getData().getString("RESULT");
                            String resultMessage = msg.getData().getString("MESSAGE");
                            if ("200".equals(resultCode)) {
                                GomsLog.logDebug(TAG, "success");
                                ToastUtil.CreateDefaultToast(mContext, resultMessage);
                                m_Activity.refrashGridView("", gomsLayer);
                            } else {
                                // A failure only shows the returned message and leaves the grid as
                                // it is.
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
     * Sends a favorite request for this layer together with the app's package name; nothing here
     * waits for or shows the result.
     */
    private void clickFavoriteItem(LayerContentViewHolder holder, final GomsLayer gomsLayer) {
        RequestUtil.sendLayerFavorite(mContext, mContext.getPackageName(), gomsLayer);
    }
}
