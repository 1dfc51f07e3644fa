/*
 * Binds a list of GomsLayer entries to rows that show each layer's image and name, and turns a tap
 * on the image into a quick action popup with two choices. The camera choice goes to
 * clickLayerItem, which publishes the layer through static fields of MainActivity and loads its
 * bitmaps into the MyApplication instance. The star choice goes to clickStarItem, which opens a
 * rating dialog for the layer. Rows and their holders are recycled, so every bind resets the
 * image, the name and the click listener for the current position.
 */
package kr.co.galnetra.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import kr.co.galnetra.camera.layer.MainActivity;
import kr.co.galnetra.camera.layer.MyApplication;
import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.model.GomsLayer;
import kr.co.galnetra.util.DialogUtil;
import kr.co.galnetra.util.ImageUtil;
import kr.co.galnetra.util.ToastUtil;
import kr.co.galnetra.view.PopupStar;
import kr.co.galnetra.view.QuickAction;
import kr.co.galnetra.view.QuickActionItem;

public class LayerLocalSubContentAdapter extends BaseAdapter
{
	private LayoutInflater mInflater;
	private Context mContext;
	int mLayerListCnt = 0;
	List<GomsLayer> mLayerList;
	private Activity mActivity;
	/**
	 * Ids given to the two QuickActionItem entries and compared again in onItemClick to pick the
	 * handler.
	 */
	private static final int ID_APPLE_CAMERA		= 1;
	private static final int ID_APPLE_STAR			= 2;
	int mCategory = 0;
	
	/*******************************************************************************
	 * 레이어 리스트
	 * param
	 * 	Activity :
	 * 	Context : 
	 *******************************************************************************/
    public LayerLocalSubContentAdapter(Activity activity, Context context, List<GomsLayer> layerList, int category)
    {
		mActivity = activity;
        mInflater = LayoutInflater.from(context);
        mContext = context;
        // The size is read only once: with 5 layers getCount stays 5 even if a sixth is added to
        // the same list later, so the sixth row is never requested until a new adapter is set.
        mLayerListCnt = layerList.size();
        mLayerList = layerList;
        mCategory = category;
    }
    
    /*******************************************************************************
     * 레이어 리스트 초기화
     * param
     * 	Context : 
     *******************************************************************************/
    public LayerLocalSubContentAdapter(Context context)
    {
        // The list stays null, the count 0 and mActivity null, so a list view asks for no rows and
        // no click handler can run; calling getItem directly would throw NullPointerException.
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }
    
    /*******************************************************************************
     * 리스트의 전체 갯수 리턴
     * param 없음
     * return
     * 	리스트 전체 갯수
     *******************************************************************************/
    public int getCount() 
    {
        return mLayerListCnt;
    }

    /*******************************************************************************
     * 리스트의 아이템 리턴
     * param
     * 	position : 선태된 아이템 인덱스
     * return
     * 	선택된 아이템 정보
     *******************************************************************************/
    public Object getItem(int position) 
    {
        return mLayerList.get(position);
    }

    /*******************************************************************************
     * 리스트의 아이템 Id 리턴
     * param
     * 	position : 선태된 아이템 인덱스
     * return
     * 	선택된 아이템 인덱스
     *******************************************************************************/
    public long getItemId(int position) 
    {
        // The id is just the position, so it is not stable: the layer at row 3 has id 3, and after
        // row 0 is removed the same layer has id 2.
        return position;
    }

    /*******************************************************************************
     * 리스트의 템플릿 뷰 데이터 초기화
     *******************************************************************************/
    public View getView(int position, View convertView, ViewGroup parent) 
    {
    	LayerContentViewHolder holder;
    	
        // Only a new row is inflated and has its child views looked up; the holder is kept as the
        // tag, so a recycled row gets it back without another findViewById.
        if (convertView == null) 
        {
            convertView = mInflater.inflate(R.layout.layer_content_item, null);
            holder = new LayerContentViewHolder();
            holder.title = (TextView)convertView.findViewById(R.id.tv_layer_name);
            holder.photo = (ImageView)convertView.findViewById(R.id.iv_photo);
            holder.photo_mask = (ImageView)convertView.findViewById(R.id.iv_photo_mask);
            holder.layer_idx = (TextView)convertView.findViewById(R.id.tv_layer_idx);
            holder.layer_star = (TextView)convertView.findViewById(R.id.tv_layer_star);
            convertView.setTag(holder);
        }else
        {
        	holder = (LayerContentViewHolder)convertView.getTag();
        }
        
        final GomsLayer gomsLayer = mLayerList.get(position);
        holder.photo.setAdjustViewBounds(true);
        holder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.photo.setPadding(8, 8, 8, 8);
        int res_id = 0;
        
        // The image is set on every bind because a recycled row still shows the drawable of the
        // layer it displayed before.
        res_id = ImageUtil.GetResourceInt(mContext, gomsLayer.getLayer_original());
        holder.photo.setImageResource(res_id);
        
        holder.title.setText(gomsLayer.getLayer_name());
        
        // The anonymous listeners need a final reference. The listener is replaced on each bind,
        // so a tap acts on this position's layer and not on the one a recycled row showed earlier.
        final LayerContentViewHolder viewHolder = holder;
		holder.photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final QuickActionItem layerItem = new QuickActionItem(ID_APPLE_CAMERA, "Layer", mContext.getResources().getDrawable(R.drawable.camera));
				final QuickActionItem sarItem = new QuickActionItem(ID_APPLE_STAR, "Star", mContext.getResources().getDrawable(R.drawable.icon_star_32));
				
				// 1 : 가로 방향 배치
				final QuickAction quickAction = new QuickAction(mContext, 1);
				
				quickAction.addActionItem(layerItem);
				quickAction.addActionItem(sarItem);
				
				quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
					@Override
					public void onItemClick(QuickAction source, int pos, int actionId) {
						if(actionId == ID_APPLE_CAMERA){
							clickLayerItem(gomsLayer);
							
						}else if (actionId == ID_APPLE_STAR){
							clickStarItem(viewHolder, gomsLayer);
						}else{
							// 디폴트는 레이어
							clickLayerItem(gomsLayer);
						}
					}
				});
				
				quickAction.setOnDismissListener(new QuickAction.OnDismissListener() {
					@Override public void onDismiss() {}
				});
				
				quickAction.show(v);
				
			}
		});
		return convertView;
    }
    
    /**
     * Publishes the chosen layer through static fields on MainActivity, so any code reading them
     * sees the last layer picked, and then stores its bitmap arrays in the application object.
     * mActivity must be set, and only the four-argument constructor sets it.
     */
    private void clickLayerItem(GomsLayer gomsLayer){
    	MainActivity.viewMode = 19;
    	MainActivity.mLayerCategoryIdx = gomsLayer.getLayer_category_idx();
    	MainActivity.mLayerIdx = gomsLayer.getLayer_idx();
        
        RelativeLayout layer_navi = (RelativeLayout) mInflater.inflate(R.layout.navigation_layer_main, null);
  	  	ImageButton ib_layerClose = (ImageButton) layer_navi.findViewById(R.id.ib_layer_close);
  	  	ib_layerClose.performClick();
  	  	
  	  // The cast requires the application class to be MyApplication; any other class throws
  	  // ClassCastException.
  	  MyApplication myApp = (MyApplication)mContext.getApplicationContext(); 
	  	int res_id = 0;
	  	res_id = ImageUtil.GetResourceInt(mContext, gomsLayer.getLayer_original());
	  	int res_mask_id = 0;
	  	res_mask_id = ImageUtil.GetResourceInt(mContext, gomsLayer.getLayer_original());
	  	myApp.setLayer_data(ImageUtil.getBitmapArray(mActivity, 1, res_id));
	  	myApp.setLayer_mask_data(ImageUtil.getBitmapArray(mActivity, 1, res_mask_id));
    }
    
    /**
     * Fills the rating dialog from the row. The image is whatever drawable the row's photo view
     * shows at that moment, and it matches this layer because the holder and the listener are
     * rebound together.
     */
    private void clickStarItem(LayerContentViewHolder holder, GomsLayer gomsLayer){
    	PopupStar popupStar = DialogUtil.openPopupStarDialog(mContext, R.id.popupStar);
		ImageView iv_layer = (ImageView) popupStar.findViewById(R.id.iv_like_photo);
		iv_layer.setImageDrawable(holder.photo.getDrawable());
		
		RatingBar rb = (RatingBar) popupStar.findViewById(R.id.rating) ;
		
		TextView tv_layer_name = (TextView) popupStar.findViewById(R.id.tv_layer_name);
		tv_layer_name.setText(gomsLayer.getLayer_name());
		ImageButton btn_ok = (ImageButton) popupStar.findViewById(R.id.ib_star_confirm);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ToastUtil.CreateDefaultToast(v.getContext(), "not Network!!No Rating!" );
			}
   		});
    }
}
