/*
 * Lists the layers of one category in a grid, loaded from the server in the background. onCreate
 * reads the category position, index and name from the intent and sets the title. If a connection
 * is found, it sends a RequestTask whose onPostExecute parses the JSON with LayerJSONParser and
 * installs a LayerListContentAdapter; either failure path shows a toast. refrashGridView rebuilds
 * the adapter over whatever m_aLayerList holds at that time, which is the empty list until the
 * reply arrives. The static mLayerSubActivity points at the newest instance, and closeActivity
 * finishes through it.
 */
package kr.co.galnetra.camera.layer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kr.co.galnetra.adapter.LayerListContentAdapter;
import kr.co.galnetra.model.GomsLayer;
import kr.co.galnetra.navigation.NavigationLayerSub;
import kr.co.galnetra.parser.LayerJSONParser;
import kr.co.galnetra.task.RequestTask;
import kr.co.galnetra.util.ConnectionDetector;
import kr.co.galnetra.util.GomsLog;
import kr.co.galnetra.util.StringUtil;
import kr.co.galnetra.util.ToastUtil;

import org.json.JSONObject;

/**
 * Layers of the category chosen on LayerMainActivity (extras category, category_idx,
 * category_name), fetched from the server once in onCreate, in a grid.
 */
public class LayerSubActivity extends Activity {
	private static final String TAG = LayerSubActivity.class.getSimpleName();
	public static LayerSubActivity mLayerSubActivity;

	LayerJSONParser m_LayerJSONParser;
	LayerListContentAdapter m_LayerAdapter;
	ConnectionDetector m_ConnectionDetector;
	List<GomsLayer> m_aLayerList = null;
	/**
	 * Sampled once in onCreate; a connection that appears afterwards does not trigger a request.
	 */
	Boolean isInternetPresent = false;

	GridView mGridView;

	// grid position of the category, handed to the adapter
	int m_iCategory = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layer_sub_activity);
		mLayerSubActivity					= this;
		m_ConnectionDetector 				= new ConnectionDetector( getApplicationContext() );
		isInternetPresent 					= m_ConnectionDetector.isConnectingToInternet();

		Intent intent 						= getIntent();
		// Defaults to 0 when the extra is absent, and is passed on to every adapter this screen
		// builds.
		m_iCategory 						= intent.getIntExtra("category", 0);
		// If the extra is missing this is null, and string concatenation then puts the text null
		// into the URL.
		String szCategoryIdx 				= intent.getStringExtra("category_idx");
		NavigationLayerSub	navigation 		= (NavigationLayerSub)findViewById(R.id.navigationbarSub);
		TextView 			tv_main_title 	= (TextView) navigation.findViewById(R.id.tv_layer_main_title);
		tv_main_title.setText(intent.getStringExtra("category_name"));

		mGridView 			= (GridView) findViewById(R.id.gv_layer_main);
		// Empty until the reply is parsed, so a refrashGridView call before then rebuilds an empty
		// grid instead of failing.
		m_aLayerList 		= new ArrayList<GomsLayer>();

		// Connecting to internet
		if (isInternetPresent) {
			String szUrl = StringUtil.getStringXMLText(mLayerSubActivity, R.string.request_layer_list_url)
					+ "?requestType=layer&requestAppId="+ getPackageName() + "&requestCategoryIdx=" + szCategoryIdx;
			GomsLog.logDebug(TAG, "url :" + szUrl);
			RequestTask requestTask = new RequestTask(this) {
				// The reply is handled here, on the main thread once the server answers.
				@Override
				protected void onPostExecute(JSONObject result) {
					try {
						m_LayerJSONParser = new LayerJSONParser();
						// A NullPointerException from a null result, the parser or the adapter is
						// caught below and becomes the toast; if parse throws, the empty list is
						// kept.
						m_aLayerList 			= m_LayerJSONParser.parse(result);
						m_LayerAdapter 			= new LayerListContentAdapter(LayerSubActivity.this, mGridView.getContext(), m_aLayerList, m_iCategory);
						mGridView.setAdapter(m_LayerAdapter);
					} catch (NullPointerException e) {
						ToastUtil.CreateDefaultToast(LayerSubActivity.this,
								"Failed to get information from the server. \nPlz! Check Networks!!");
					}
				}
			};
			requestTask.execute(szUrl);
		} else {
			ToastUtil.CreateDefaultToast(this,
					"Failed to get information from the server. \nPlz! Check Networks!!");
		}
	}

	/**
	 * Returns to the category screen with the left-slide transition and leaves
	 * MainActivity.viewMode unchanged.
	 */
	public void movePreviousActivity(View v) {
		onBackPressed();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	public void closeActivity(View v) {
		// Resets the camera to its normal mode 0 before finishing, which movePreviousActivity does
		// not do.
		MainActivity.viewMode = 0;
		mLayerSubActivity.finish();
	}

	/**
	 * Type "del" (any case) removes the layer; any other type just rebuilds the adapter over the
	 * same list.
	 */
	public void refrashGridView(String type, GomsLayer _layer){
		// remove matches through the layer's equals and drops only the first matching entry; a
		// layer not in the list leaves it unchanged.
		if("del".equalsIgnoreCase(type)){					m_aLayerList.remove(_layer);			}

		GomsLog.logDebug(TAG, "refrashGridView");
		mGridView.invalidateViews();
		// A fresh adapter is built over the list and category instead of only notifying the old
		// one, and the notify after it applies to the adapter just set.
		m_LayerAdapter = new LayerListContentAdapter(this, mGridView.getContext(), m_aLayerList, m_iCategory);
		mGridView.setAdapter(m_LayerAdapter);
		m_LayerAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 500: back from the camera that LayerListContentAdapter opened with the chosen layer
		if (requestCode == 500) {
			// Only code 500 plays the back transition; results for other request codes return with
			// no animation override.
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		}
	}
}
