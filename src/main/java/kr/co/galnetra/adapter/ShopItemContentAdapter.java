/*
 * Binds a list of ShopBean entries to shop_item_content_item rows that show only each shop's name
 * and its image, which UrlImageViewHelper loads from getShop_img(). It borrows
 * ShopListContentViewHolder and fills just the title and photo fields, recycling rows through the
 * view tag. Unlike ShopListContentAdapter, it binds no buttons and no price.
 */
package kr.co.galnetra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;

import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.camera.layer.ShopListActivity;
import kr.co.galnetra.model.ShopBean;

public class ShopItemContentAdapter extends BaseAdapter
{
	private static final String TAG = "ShopItemContentAdapter";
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
    public ShopItemContentAdapter(ShopListActivity activity, Context context, List<ShopBean> shopList)
    {
    	mActivity = activity;
        mInflater = LayoutInflater.from(context);
        mContext = context;
        // The size is captured once, and getCount ignores later changes to the list.
        mShopListCnt = shopList.size();
        mShopList = shopList;
        
    }
    
    /*******************************************************************************
     * 쇼핑목록 리스트
     * param
     * 	Context : 
     *******************************************************************************/
    public ShopItemContentAdapter(Context context)
    {
        // This leaves the list null and the count 0, so the adapter yields no rows.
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
        // The position is used as the id, so ids are not stable when the list changes.
        return position;
    }

    /*******************************************************************************
     * 리스트의 템플릿 뷰 데이터 초기화
     *******************************************************************************/
    public View getView(int position, View convertView, ViewGroup parent) 
    {
    	ShopListContentViewHolder holder;
    	
        // A new row caches only the title and photo lookups; the other holder fields stay null for
        // rows made here.
        if (convertView == null) 
        {
            convertView = mInflater.inflate(R.layout.shop_item_content_item, null);
            holder = new ShopListContentViewHolder();
            holder.shop_title = (TextView)convertView.findViewById(R.id.tv_shop_title);
            holder.shop_photo = (ImageView)convertView.findViewById(R.id.iv_shop_photo);
            convertView.setTag(holder);
        }else
        {
        	holder = (ShopListContentViewHolder)convertView.getTag();
        }
        
        
        ShopBean shop = mShopList.get(position);
        holder.shop_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
       
        // The loading drawable shows until the image from getShop_img() arrives. Calling this on
        // every bind replaces the previous shop's picture on a recycled row.
        UrlImageViewHelper.setUrlDrawable(holder.shop_photo, shop.getShop_img(), R.drawable.loading);
        
        holder.shop_title.setText(shop.getShop_name());
		return convertView;
    }
}
