/*
 * Shows the images under GomsLayerCamera in a grid titled My Gallery, and opens
 * GomsAlbumViewActivity with the tapped position as an int extra named position. onCreate fills
 * the path list and the adapter. onResume rereads the folder and refreshes the same adapter, and
 * closeActivity ends the screen.
 */
package kr.co.galnetra.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import kr.co.galnetra.adapter.SdCardImageAdapter;
import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.navigation.NavigationLayerSub;
import kr.co.galnetra.util.GomsLog;
import kr.co.galnetra.util.GridViewUtil;

public class GomsGalleryActivity extends Activity implements AdapterView.OnItemClickListener
{
	private final String TAG = "GomsGallery";
	Activity m_Activity;
	GridView mGridView;
	LinearLayout mGalleryLayout;
	SdCardImageAdapter myImageAdapter;
	ScrollView sv;
	File[] mFiles;
	private GridViewUtil m_Utils;
	private ArrayList<String> m_aImagePaths = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_main);

		m_Activity = this;

		// The title TextView lives inside the NavigationLayerSub bar, so it is looked up on that
		// view rather than on the activity.
		NavigationLayerSub nav = (NavigationLayerSub) findViewById(R.id.navigationbarSub);
		TextView titleTxt = (TextView) nav.findViewById(R.id.tv_layer_main_title);
		titleTxt.setText("My Gallery");

		m_Utils = new GridViewUtil(this);
		m_aImagePaths = m_Utils.getFilePaths("GomsLayerCamera");

		mGalleryLayout = (LinearLayout) findViewById(R.id.galleryLayout);
		mGridView = (GridView) findViewById(R.id.gv_gallery);
		mGridView.setOnItemClickListener(this);
		myImageAdapter = new SdCardImageAdapter(this, m_aImagePaths);
		mGridView.setAdapter(myImageAdapter);

	}

	/**
	 * Bound by android:onClick in gallery_main.xml, so it must stay public.
	 */
	public void closeActivity(View view)
	{
		m_Activity.finish();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only sets the slide animation. The request code, result code and data are not examined.
		overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
	}

	//클릭이벤트
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{
		GomsLog.logDebug(TAG, "Pos : " + position);

		// The position is the grid index, so it matches the order of m_aImagePaths as last loaded
		// by onCreate or onResume.
		Intent i = new Intent(m_Activity, GomsAlbumViewActivity.class);
		i.putExtra("position", position);
		m_Activity.startActivity(i);
	}

	protected void onResume()
	{
		super.onResume();
		GomsLog.logDebug(TAG, "onResume");
		// This runs after onCreate as well, so the first display reads the folder twice. Later
		// resumes pick up files added or removed while the screen was hidden.
		m_aImagePaths.clear();
		m_aImagePaths = m_Utils.getFilePaths("GomsLayerCamera");
		myImageAdapter.refresh(m_aImagePaths);
		myImageAdapter.notifyDataSetChanged();

	}
}
