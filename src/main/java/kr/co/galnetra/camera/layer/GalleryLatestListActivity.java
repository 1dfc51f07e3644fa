/*
 * Shows the latest gallery photos from the server in a grid, with a full-size preview laid over
 * it. onCreate checks the connection once and builds the request URL from a string resource plus
 * the package name. It fetches the list with RequestUtil.queryGallery inside that same call and
 * hands it to a GalleryAllListContentAdapter. With no connection, or a NullPointerException on the
 * way, a toast is shown and the grid gets no adapter. clickPreview fills and shows the expanded
 * layout, and a tap on that layout hides it again.
 */
package kr.co.galnetra.camera.layer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;
import java.util.List;

import kr.co.galnetra.adapter.GalleryAllListContentAdapter;
import kr.co.galnetra.model.GalleryBean;
import kr.co.galnetra.navigation.NavigationGalleryLatestMain;
import kr.co.galnetra.util.ConnectionDetector;
import kr.co.galnetra.util.GomsLog;
import kr.co.galnetra.util.RequestUtil;
import kr.co.galnetra.util.StringUtil;
import kr.co.galnetra.util.ToastUtil;

/**
 * Everyone's latest photos, fetched from the server once in onCreate, in a grid; a row's preview
 * shows the full photo over the grid until it is tapped.
 */
public class GalleryLatestListActivity extends Activity {
	private static final String TAG = GalleryLatestListActivity.class.getSimpleName();
	/**
	 * Set in onCreate to the newest instance, and closeActivity and the URL lookup go through it,
	 * so a later instance replaces it.
	 */
	public static GalleryLatestListActivity mGalleryLatestListActivity;

	/**
	 * Read once in onCreate, so a connection that comes up later does not start a fetch.
	 */
	Boolean 				isInternetPresent	= false;
	ConnectionDetector 		m_ConnectionDetector;

	List<GalleryBean> 		m_aGalleryList = null;

	GridView 				mGridView;
	View 					mExpandedLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_latest_main_activity);
		mGalleryLatestListActivity = this;

		m_ConnectionDetector 	= new ConnectionDetector(getApplicationContext());
		isInternetPresent 	= m_ConnectionDetector.isConnectingToInternet();

		NavigationGalleryLatestMain navigation = (NavigationGalleryLatestMain) findViewById(R.id.navigationbarGalleryLatestMain);
		TextView titleView = (TextView) navigation.findViewById(R.id.tv_layer_main_title);
		titleView.setText("Latest Gallery");

		mGridView = (GridView) findViewById(R.id.gv_gallery_latest_list);
		mExpandedLayout = findViewById(R.id.expanded_layout);
		mExpandedLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mExpandedLayout.setVisibility(View.GONE);
			}
		});
		// Starting from an empty list keeps the field non-null when the fetch is skipped or throws
		// before it assigns.
		m_aGalleryList = new ArrayList<GalleryBean>();

		// Connecting to internet
		if (isInternetPresent) {
			String szUrl = StringUtil.getStringXMLText(mGalleryLatestListActivity, R.string.request_gallery_latest_list_url)
					+ "?requestType=gallery&requestAppId=" + getPackageName();
			GomsLog.logDebug(TAG, "url :" + szUrl);
			try {
				// The query runs inside onCreate, so the grid is set only after it returns; a
				// NullPointerException from it or from building the adapter goes to the catch.
				m_aGalleryList = RequestUtil.queryGallery(this, szUrl);
				GalleryAllListContentAdapter galleryAdapter = new GalleryAllListContentAdapter(this, mGridView.getContext(), m_aGalleryList);
				mGridView.setAdapter(galleryAdapter);
			} catch (NullPointerException e) {
				ToastUtil.CreateDefaultToast(this, "Failed to get information from the server. \nPlz! Check Networks!!");
			}
		} else {
			ToastUtil.CreateDefaultToast(this, "Failed to get information from the server. \nPlz! Check Networks!!");
		}
	}

	public void closeActivity(View v) {
		mGalleryLatestListActivity.finish();
	}

	/**
	 * Shows the original photo and its name over the grid.
	 */
	public void clickPreview(View v, String galleryName, String galleryOriginalUrl) {
		((TextView) findViewById(R.id.expanded_text)).setText(galleryName);
		// R.drawable.loading shows until the original URL has loaded, while the overlay becomes
		// visible at once without waiting for the download.
		UrlImageViewHelper.setUrlDrawable((ImageView) findViewById(R.id.expanded_image), galleryOriginalUrl, R.drawable.loading);
		mExpandedLayout.setVisibility(View.VISIBLE);
	}
}
