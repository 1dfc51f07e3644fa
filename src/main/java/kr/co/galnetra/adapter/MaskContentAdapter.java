/*
 * Binds a list of Mask entries to mask_content_item rows that show each mask's name and a
 * thumbnail fetched from the URL in getMask_thumb(). Rows are recycled through a
 * MaskContentViewHolder kept as the view tag, and every bind resets the image and title for the
 * current position.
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
import kr.co.galnetra.model.Mask;

public class MaskContentAdapter extends BaseAdapter
{
	private LayoutInflater mInflater;
	private Context mContext;
	int mMaskListCnt = 0;
	List<Mask> mMaskList;
	
	/*******************************************************************************
	 * 마스크 리스트
	 * param
	 * 	Context : 
	 * 	maskList :
	 *******************************************************************************/
    public MaskContentAdapter(Context context, List<Mask> maskList)
    {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        // The count is a snapshot, so getCount keeps returning it even if the list changes later;
        // a changed list needs a new adapter.
        mMaskListCnt = maskList.size();
        mMaskList = maskList;
    }
    
    /*******************************************************************************
     * 마스크 리스트 초기화
     * param
     * 	Context : 
     *******************************************************************************/
    public MaskContentAdapter(Context context)
    {
        // With this constructor the list stays null and getCount returns 0, so a list view
        // requests no rows; a direct getItem call would throw NullPointerException.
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
        return mMaskListCnt;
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
        return mMaskList.get(position);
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
        // The position doubles as the id, so ids shift when items before a row are removed.
        return position;
    }

    /*******************************************************************************
     * 리스트의 템플릿 뷰 데이터 초기화
     *******************************************************************************/
    public View getView(int position, View convertView, ViewGroup parent) 
    {
    	MaskContentViewHolder holder;
    	
        // Only a new row needs inflation and findViewById; a recycled one brings its holder back
        // through the tag.
        if (convertView == null) 
        {
            convertView = mInflater.inflate(R.layout.mask_content_item, null);
            holder = new MaskContentViewHolder();
            holder.title = (TextView)convertView.findViewById(R.id.tv_mask_title);
            holder.photo = (ImageView)convertView.findViewById(R.id.iv_photo);
            holder.mask_idx = (TextView)convertView.findViewById(R.id.tv_mask_idx);
            convertView.setTag(holder);
        }else
        {
        	holder = (MaskContentViewHolder)convertView.getTag();
        }
        
        Mask mask = mMaskList.get(position);
        holder.photo.setAdjustViewBounds(true);
        holder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Padding is in pixels, and it is set again on each bind along with the scale type.
        holder.photo.setPadding(8, 8, 8, 8);
       
        // The loading drawable shows while the thumbnail is fetched from the URL. The callback
        // does nothing when loading finishes, so the helper alone puts the loaded bitmap on the
        // view.
        UrlImageViewHelper.setUrlDrawable(holder.photo, mask.getMask_thumb(), R.drawable.loading, 
        		new UrlImageViewCallback() {
					public void onLoaded(ImageView imageView, Bitmap loadedBitmap, String url, boolean loadedFromCache) {
					}
				});
        
        holder.title.setText(mask.getMask_name());  
		return convertView;
    }
}
