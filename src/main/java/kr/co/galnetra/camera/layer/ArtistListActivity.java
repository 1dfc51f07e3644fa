/*
 * Lists artists in a grid fetched from the server. onCreate stores itself in the static
 * mArtistListActivity and switches MainActivity.viewMode to 19, the value CameraPreview treats as
 * layer mode. When a connection is present it sends an asynchronous request whose JSON reply is
 * parsed into ArtistBean objects and bound to the grid. Without a connection only a toast is
 * shown. closeActivity and movePreviousActivity are click handlers for leaving the screen.
 */
package kr.co.galnetra.camera.layer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import kr.co.galnetra.adapter.ArtistListContentAdapter;
import kr.co.galnetra.model.ArtistBean;
import kr.co.galnetra.parser.ArtistJSONParser;
import kr.co.galnetra.task.RequestTask;
import kr.co.galnetra.util.ConnectionDetector;
import kr.co.galnetra.util.GomsLog;
import kr.co.galnetra.util.StringUtil;
import kr.co.galnetra.util.ToastUtil;

import org.json.JSONObject;

public class ArtistListActivity extends Activity implements AdapterView.OnItemClickListener {

	private static final String TAG = "ArtistListActivity";
	Boolean 				isInternetPresent	= false;
	ConnectionDetector 		m_ConnectionDetector;

	List<ArtistBean> 		m_aArtistBeanList = null;
	ArtistJSONParser 		m_ArtistJSONParser;

	GridView 				mGridView;

	MainActivity 			m_MainActivity;
	ScrollView 				sv;
	private boolean 		m_bSelectItem	= false;
	public WebView 			mWebView;

	public static ArtistListActivity mArtistListActivity;
	private final int 		XML_LAYOUT = R.layout.artist_list_activity;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(XML_LAYOUT);
		mArtistListActivity = this;
		// m_DebugLog is a static field, so this switches GomsLog debug logging off for the whole
		// process from here on, not just for this screen.
		GomsLog.m_DebugLog= false;
		
		m_MainActivity 		= MainActivity.getSharedActivity();
		m_ConnectionDetector 	= new ConnectionDetector(getApplicationContext());
		isInternetPresent 	= m_ConnectionDetector.isConnectingToInternet();
		
		MainActivity.viewMode = 19;
		
		// Setup params
		String	menu = "artist";
		
		mGridView = (GridView) findViewById(R.id.gv_artist_list);
		m_aArtistBeanList	= new ArrayList<ArtistBean>();

		// Connecting to internet
		if (isInternetPresent) {
			String 	szAppId = getPackageName();
			// The URL takes the form
			// "<request_artist_list_url>?requestType=artist&requestAppId=<package name>".
			String szUrl 	= StringUtil.getStringXMLText(mArtistListActivity, R.string.request_artist_list_url) +"?requestType="+ menu +"&requestAppId="+ szAppId;
			GomsLog.logDebug(TAG, "url :" + szUrl);

			RequestTask requestTask = new RequestTask(this) {
				// The reply is handled here, on the main thread once the request is done, so onCreate
				// does not wait for the network.
				@Override
				protected void onPostExecute(JSONObject result) {
					try {
						m_ArtistJSONParser = new ArtistJSONParser();
						// Arraylist of artists
						m_aArtistBeanList = m_ArtistJSONParser.parse(result);
						ArtistListContentAdapter artistListAdapter = new ArtistListContentAdapter(ArtistListActivity.this, mGridView.getContext(), m_aArtistBeanList);
						mGridView.setAdapter(artistListAdapter);
					} catch (NullPointerException e) {
						// Any NullPointerException raised while parsing the reply or building the
						// adapter ends in the same network toast as the offline branch, and the
						// grid is left without an adapter.
						ToastUtil.CreateDefaultToast(ArtistListActivity.this, "Failed to get information from the server. Check Networks!!");
					}
				}
			};
			requestTask.execute(szUrl);
		} else {
			ToastUtil.CreateDefaultToast(this, "Failed to get information from the server. Check Networks!!");
		}
		
		mWebView		= (WebView) findViewById(R.id.artistUrlPopup);

 	}

	
	public void movePreviousActivity(View v) {
		onBackPressed();
	}
	public void closeActivity(View v) {
		// m_bSelectItem is never set to true in this class, so every close resets viewMode to 0
		// and drops the layer mode chosen in onCreate.
		if(!m_bSelectItem) {
			MainActivity.viewMode = 0;
			m_bSelectItem = false;
		}
		// Finishes through the static reference, which onCreate set to the most recently created
		// instance.
		mArtistListActivity.finish();
	}
	
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		
	}


	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		m_MainActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

}
