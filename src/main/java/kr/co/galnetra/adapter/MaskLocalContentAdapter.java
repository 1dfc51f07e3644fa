/*
 * Binds a list of Mask entries to mask_content_item rows the same way as the URL-based mask
 * adapter, except that ImageUtil.GetResourceInt turns getMask_thumb() into a resource id that is
 * set directly, so no network load takes place. Rows are recycled through a MaskContentViewHolder
 * kept as the view tag.
 */
package kr.co.galnetra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.model.Mask;
import kr.co.galnetra.util.ImageUtil;

public class MaskLocalContentAdapter extends BaseAdapter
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
    public MaskLocalContentAdapter(Context context, List<Mask> maskList)
    {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        // The count is fixed at construction, and later changes to the list are not reflected in
        // getCount.
        mMaskListCnt = maskList.size();
        mMaskList = maskList;
    }
    
    /*******************************************************************************
     * 마스크 리스트 초기화
     * param
     * 	Context : 
     *******************************************************************************/
    public MaskLocalContentAdapter(Context context)
    {
        // The list is left null and the count 0, so a list view requests no rows from this
        // adapter.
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
        // The id equals the position, so it holds only for the current order of the list.
        return position;
    }

    /*******************************************************************************
     * 리스트의 템플릿 뷰 데이터 초기화
     *******************************************************************************/
    public View getView(int position, View convertView, ViewGroup parent) 
    {
    	MaskContentViewHolder holder;
    	
        // A row is inflated only when none is recycled; otherwise the holder comes back from the
        // tag.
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
        // Padding values are pixels.
        holder.photo.setPadding(8, 8, 8, 8);
       
        // The image is set again on every bind because a recycled row still shows the previous
        // mask's thumbnail; setImageResource loads the drawable on the calling thread.
        int res_id = 0;
        res_id = ImageUtil.GetResourceInt(mContext, mask.getMask_thumb());
        holder.photo.setImageResource(res_id);
        holder.title.setText(mask.getMask_name());
        
		return convertView;
    }
}
