/*
 * Binds a list of ShopBean entries to shop_content_item rows that show the image, name,
 * description and price, each with preview and payment buttons. Button taps go to the
 * ShopListActivity given to the constructor: preview passes the shop's index, name and description
 * to clickPreview, and payment passes getShop_iab_code() to clickPayment. Rows are recycled
 * through a ShopListContentViewHolder kept as the view tag, so every bind rewrites all texts, the
 * image and both listeners.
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

import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.camera.layer.ShopListActivity;
import kr.co.galnetra.model.ShopBean;
import kr.co.galnetra.util.StringUtil;

public class ShopListContentAdapter extends BaseAdapter
{
	private static final String TAG = "ShopListContentAdapter";
	private LayoutInflater mInflater;
	private Context mContext;
	private ShopListActivity mActivity;
	int mShopListCnt = 0;
	List<ShopBean> mShopList;
	
	/*******************************************************************************
	 * 쇼핑목록 리스트
	 * param
	 * 	Context : 
	 * 	shopList :
	 *******************************************************************************/
    public ShopListContentAdapter(ShopListActivity activity, Context context, List<ShopBean> shopList)
    {
    	mActivity = activity;
        mInflater = LayoutInflater.from(context);
        mContext = context;
        // The count is taken once here, so getCount does not follow later changes to the list.
        mShopListCnt = shopList.size();
        mShopList = shopList;
    }
    
    /*******************************************************************************
     * 쇼핑목록 리스트
     * param
     * 	Context : 
     *******************************************************************************/
    public ShopListContentAdapter(Context context)
    {
        // The list and mActivity stay null and the count is 0, so no rows are built and the button
        // handlers that need mActivity are never attached.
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
        return mShopListCnt;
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
        return mShopList.get(position);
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
        // The id equals the position and changes if earlier rows are removed.
        return position;
    }

    /*******************************************************************************
     * 리스트의 템플릿 뷰 데이터 초기화
     *******************************************************************************/
    public View getView(int position, View convertView, ViewGroup parent) 
    {
    	ShopListContentViewHolder holder;
    	
        // Seven child views are looked up once per inflated row and cached; recycled rows reuse
        // them from the tag.
        if (convertView == null) 
        {
            convertView = mInflater.inflate(R.layout.shop_content_item, null);
            holder = new ShopListContentViewHolder();
            holder.shop_title = (TextView)convertView.findViewById(R.id.tv_shop_title);
            holder.shop_desc = (TextView)convertView.findViewById(R.id.tv_shop_desc);
            holder.shop_photo = (ImageView)convertView.findViewById(R.id.iv_shop_photo);
            holder.shop_pay = (TextView)convertView.findViewById(R.id.tv_shop_pay);
            holder.shop_idx = (TextView)convertView.findViewById(R.id.tv_shop_idx);
            holder.btn_shop_preview = (ImageButton)convertView.findViewById(R.id.ib_shop_preview);
            holder.btn_shop_payment = (ImageButton)convertView.findViewById(R.id.ib_shop_payment);
            convertView.setTag(holder);
        }else
        {
        	holder = (ShopListContentViewHolder)convertView.getTag();
        }
        
        // The two listeners below need a final reference. Both are replaced on each bind, so a tap
        // on a recycled row acts on this shop rather than on the one shown before.
        final ShopBean shop = mShopList.get(position);
        
        holder.shop_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
       
        UrlImageViewHelper.setUrlDrawable(holder.shop_photo, shop.getShop_img(), R.drawable.loading);
        
        holder.shop_title.setText(shop.getShop_name());
        holder.shop_desc.setText(shop.getShop_desc());
        
        // The price text is whatever StringUtil.getAddCommaScoreString returns for getShop_pay().
        holder.shop_pay.setText(StringUtil.getAddCommaScoreString(shop.getShop_pay()));
        
        holder.btn_shop_preview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The context passed on comes from the tapped button, not from mContext.
				mActivity.clickPreview(v.getContext(), shop.getShop_idx(), shop.getShop_name(), shop.getShop_desc());
			}
		}
		);
        
        holder.btn_shop_payment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.clickPayment(shop.getShop_iab_code());
			}
		});
		return convertView;
    }
}
