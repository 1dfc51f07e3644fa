/*
 * Shows a grid of locally bundled mask names taken from the shared MainActivity's mMaskArray, and
 * on a tap loads that mask's bitmap into MainActivity.filter_data and closes. State passes through
 * static fields of MainActivity: viewMode is set to 16 on open and reset to 0 only when the close
 * button is pressed without a pick.
 */
package kr.co.galnetra.camera.layer;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.galnetra.adapter.MaskGridImageAdapter;
import kr.co.galnetra.adapter.MaskLocalContentAdapter;
import kr.co.galnetra.model.Mask;
import kr.co.galnetra.util.ImageUtil;

public class GomsMaskLocalGrid extends Activity implements android.widget.AdapterView.OnItemClickListener {
	private final String TAG = "GomsMaskGrid";
	ScrollView sv;
	GridView mGridView;
	private MaskGridImageAdapter mAdapter;
	List<String> mList;
	MainActivity m_MainActivity;
	private Animator mCurrentAnimator;
	private int mShortAnimationDuration;
	LinearLayout mFilterLayout;	
	private boolean m_bSelectItem = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mask_grid_main);
		m_MainActivity = MainActivity.getSharedActivity();
		MainActivity.viewMode = 16;
				
		// The same fixed-size list backs both the grid and the click lookup, so a grid position is
		// also an index into mList.
		mList = Arrays.asList(m_MainActivity.mMaskArray);
		mAdapter = new MaskGridImageAdapter(this);
		
		mFilterLayout = (LinearLayout) findViewById(R.id.filterLayout);
		mGridView = (GridView) findViewById(R.id.gv_filter);
		mGridView.setOnItemClickListener(this);
		
		List<Mask> MaskList =new ArrayList<Mask>();
		// One string fills idx, name and thumb of each Mask, so a single name both labels the cell
		// and names its image resource.
		for(int i=0; mList.size()>i; i++){ 					        
			Mask mask = new Mask();
			mask.setMask_idx(mList.get(i));
			mask.setMask_name(mList.get(i));
			mask.setMask_thumb(mList.get(i));
			MaskList.add(mask);
		}
		MaskLocalContentAdapter mMaskAdapter = new MaskLocalContentAdapter(mGridView.getContext(), MaskList);
		mGridView.setAdapter(mMaskAdapter);
			
		ImageButton btnClose = (ImageButton) findViewById(R.id.ib_popup_close);
		btnClose.setOnClickListener(new View.OnClickListener() 
		{	
			public void onClick(View v) 
			{
				// closing without a selection returns to camera mode
				if(!m_bSelectItem){
				   MainActivity.viewMode = 0;
				}
				onBackPressed();
			}
		});
	}	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
	} 

	public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
 	{
		// Set before closing so that a later close-button press leaves viewMode as it is.
		m_bSelectItem = true;
		
		// The name at the tapped position is turned into a resource id and then into a bitmap
		// array, with 1 as the second argument. The result is stored in the static
		// MainActivity.filter_data.
		MainActivity.filter_data = ImageUtil.getBitmapArray(m_MainActivity, 1, ImageUtil.GetResourceInt(m_MainActivity,mList.get(position)));
		onBackPressed();
 	}

}
