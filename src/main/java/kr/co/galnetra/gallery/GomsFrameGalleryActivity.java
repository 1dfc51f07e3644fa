/*
 * Shows the images under the MyLayer subfolder of GomsLayerCamera in a grid titled My Layer, and
 * opens GomsFrameGalleryViewActivity at the tapped index. onCreate builds the path list, the
 * adapter and the grid. onResume rereads the folder and pushes the new list into the same adapter,
 * so the grid follows files added or removed while the screen was hidden.
 */
package kr.co.galnetra.gallery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

public class GomsFrameGalleryActivity extends Activity implements AdapterView.OnItemClickListener
{
	private final String TAG = GomsFrameGalleryActivity.class.getSimpleName();
	private ProgressDialog mDialog;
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

		NavigationLayerSub nav = (NavigationLayerSub) findViewById(R.id.navigationbarSub);
		TextView titleTxt = (TextView) nav.findViewById(R.id.tv_layer_main_title);
		titleTxt.setText("My Layer");

		// Indeterminate and not cancelable, so the user cannot close it. Only a dismiss call, such
		// as the one in showUpdate, removes it.
		mDialog = new ProgressDialog(this);
		mDialog.setMessage("App Data Request!!");
		mDialog.setIndeterminate(true);
		mDialog.setCancelable(false);

		m_Utils = new GridViewUtil(this);
		m_aImagePaths = m_Utils.getFilePaths("/GomsLayerCamera/MyLayer");

		mGalleryLayout = (LinearLayout) findViewById(R.id.galleryLayout);
		mGridView = (GridView) findViewById(R.id.gv_gallery);
		mGridView.setOnItemClickListener(this);
		myImageAdapter = new SdCardImageAdapter(this, m_aImagePaths);
		mGridView.setAdapter(myImageAdapter);
	}

	/**
	 * Takes a View so it fits the click-handler signature. Finishing returns to whatever launched
	 * this screen.
	 */
	public void closeActivity(View view)
	{
		m_Activity.finish();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
	}

	//클릭이벤트
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{
		Intent i = new Intent(m_Activity, GomsFrameGalleryViewActivity.class);
		// Only the grid index is passed, not the path. The index refers to the order of
		// m_aImagePaths at click time.
		i.putExtra("position", position);
		m_Activity.startActivity(i);
	}

	private Thread checkApp = new Thread()
	{
		public void run()
		{
			try
			{
				m_aImagePaths = m_Utils.getFilePaths("/GomsLayerCamera/MyLayer");
				mHandler.post(showUpdate);
			}
			catch (Exception e)
			{
			}
		}
	};

	private Handler mHandler;

	private Runnable showUpdate = new Runnable()
	{
		// Swaps in a fresh adapter over the current path list and closes the progress dialog. It
		// touches views, so it has to run on the UI thread.
		public void run()
		{
			myImageAdapter = new SdCardImageAdapter(GomsFrameGalleryActivity.this, m_aImagePaths);
			mGridView.setAdapter(myImageAdapter);
			mDialog.dismiss();
		}
	};

	protected void onResume()
	{
		super.onResume();
		GomsLog.logDebug(TAG, "onResume");
		// Android calls onResume right after onCreate, so on first launch the folder is read
		// twice. After that, each return to the screen brings the grid back in step with the file
		// system.
		m_aImagePaths.clear();
		m_aImagePaths = m_Utils.getFilePaths("/GomsLayerCamera/MyLayer");
		myImageAdapter.refresh(m_aImagePaths);
		myImageAdapter.notifyDataSetChanged();
	}
}
