/*
 * Shows the image paths GridViewUtil returns for the GomsLayerCamera folder in a grid, and opens
 * GomsAlbumViewActivity at the tapped position. The list is built in onCreate and rebuilt in
 * onResume, where refresh hands the adapter the fresh list before the grid is told to redraw. A
 * close button in the layout backs out of the screen.
 */
package kr.co.galnetra.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;
import java.util.ArrayList;

import kr.co.galnetra.adapter.SdCardImageAdapter;
import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.util.GomsLog;
import kr.co.galnetra.util.GridViewUtil;

public class GomsGallery extends Activity implements AdapterView.OnItemClickListener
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

		m_Utils = new GridViewUtil(this);
		m_aImagePaths = m_Utils.getFilePaths("GomsLayerCamera");

		mGalleryLayout = (LinearLayout) findViewById(R.id.galleryLayout);
		mGridView = (GridView) findViewById(R.id.gv_gallery);
		mGridView.setOnItemClickListener(this);
		myImageAdapter = new SdCardImageAdapter(this, m_aImagePaths);
		mGridView.setAdapter(myImageAdapter);

		ImageButton btnClose = (ImageButton) findViewById(R.id.ib_popup_close);
		// onBackPressed is not overridden here, so the default behaviour finishes the activity
		// just as the Back key would.
		btnClose.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onBackPressed();
			}

		});

	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Ignores the request code, result code and data, and only sets the slide-in and slide-out
		// animation.
		overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
	}

	//클릭이벤트
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{
		GomsLog.logDebug(TAG, "Pos : " + position);

		Intent i = new Intent(m_Activity, GomsAlbumViewActivity.class);
		i.putExtra("position", position);
		m_Activity.startActivity(i);
	}

	protected void onResume()
	{
		super.onResume();
		GomsLog.logDebug(TAG, "onResume");
		// Clearing before reassigning empties the previous list object. getFilePaths then supplies
		// a new list, which reaches the adapter through refresh.
		m_aImagePaths.clear();
		m_aImagePaths = m_Utils.getFilePaths("GomsLayerCamera");
		myImageAdapter.refresh(m_aImagePaths);
		myImageAdapter.notifyDataSetChanged();

	}
}
