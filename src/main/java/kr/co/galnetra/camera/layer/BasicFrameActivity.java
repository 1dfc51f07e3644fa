/*
 * Shows the basic frame layers of category 6 in a grid. onCreate stores itself in the static
 * mBasicFrameActivity and, when online, requests the layer list for that category. The reply is
 * parsed into GomsLayer objects kept in m_aLayerList and wrapped in a
 * BasicFrameListContentAdapter. refrashGridView later edits that same list and rebuilds the
 * adapter; before the reply arrives it works on the empty list made in onCreate. Offline, only a
 * toast is shown and the grid stays empty.
 */
package kr.co.galnetra.camera.layer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kr.co.galnetra.adapter.BasicFrameListContentAdapter;
import kr.co.galnetra.model.GomsLayer;
import kr.co.galnetra.navigation.NavigationLayerSub;
import kr.co.galnetra.parser.LayerJSONParser;
import kr.co.galnetra.task.RequestTask;
import kr.co.galnetra.util.ConnectionDetector;
import kr.co.galnetra.util.GomsLog;
import kr.co.galnetra.util.StringUtil;
import kr.co.galnetra.util.ToastUtil;

import org.json.JSONObject;

public class BasicFrameActivity extends Activity implements AdapterView.OnItemClickListener {
	private static final String TAG = BasicFrameActivity.class.getSimpleName();
	public static BasicFrameActivity mBasicFrameActivity;
	
	LayerJSONParser m_LayerJSONParser;
	BasicFrameListContentAdapter m_LayerAdapter;
	ConnectionDetector m_ConnectionDetector;
	List<GomsLayer> m_aLayerList = null;
	List<GomsLayer> m_aGomsLayerList = null;
	Boolean isInternetPresent = false;

	GridView mGridView;

	MainActivity m_MainActivity;

	int m_iCategory = 0;

	ScrollView sv;

	private final int XML_LAYOUT = R.layout.layer_sub_activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(XML_LAYOUT);
		mBasicFrameActivity					= this;
		m_MainActivity 						= MainActivity.getSharedActivity();
		m_ConnectionDetector 				= new ConnectionDetector( getApplicationContext() );
		isInternetPresent 					= m_ConnectionDetector.isConnectingToInternet();
		
		// The request, the first adapter and refrashGridView all use category 6.
		m_iCategory							= 6;
		NavigationLayerSub	navigation 		= (NavigationLayerSub)findViewById(R.id.navigationbarSub);
		TextView 			tv_main_title 	= (TextView) navigation.findViewById(R.id.tv_layer_main_title);
		tv_main_title.setText("Insert Title");

		mGridView 			= (GridView) findViewById(R.id.gv_layer_main);
		m_aLayerList 		= new ArrayList<GomsLayer>();

		// Connecting to internet
		if (isInternetPresent) {
			String szUrl = StringUtil.getStringXMLText(mBasicFrameActivity,R.string.request_basic_frame_list_url)
					+ "?requestType=layer&requestAppId="+ getPackageName() + "&requestCategoryIdx=" + m_iCategory;
			GomsLog.logDebug(TAG, "url :" + szUrl);
			RequestTask requestTask = new RequestTask(this) {
				// The reply is handled here, on the main thread once the server answers, so onCreate
				// does not wait for it; a null result is caught below and shown as a network toast.
				@Override
				protected void onPostExecute(JSONObject result) {
					try {
						m_LayerJSONParser = new LayerJSONParser();
						m_aLayerList 			= m_LayerJSONParser.parse(result);
						m_LayerAdapter 			= new BasicFrameListContentAdapter(BasicFrameActivity.this,mGridView.getContext(), m_aLayerList, m_iCategory);
						mGridView.setAdapter(m_LayerAdapter);
					} catch (NullPointerException e) {
						ToastUtil.CreateDefaultToast(BasicFrameActivity.this,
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

	public void movePreviousActivity(View v) {
		onBackPressed();
		// The slide animation is set after onBackPressed, which for a plain activity finishes it,
		// so the leaving screen slides out to the right.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	public void closeActivity(View v) {
		// Resetting the effect mode to 0 makes CameraPreview send later frames to the general
		// ImageProcessing call instead of one of the special effects.
		MainActivity.viewMode = 0;
		mBasicFrameActivity.finish();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	}
	
	public void refrashGridView(String type, GomsLayer _layer){
		// "del" matches in any letter case, and the layer is removed from m_aLayerList by equals.
		// Any other type only redraws, and a layer not in the list removes nothing.
		if("del".equalsIgnoreCase(type)){					m_aLayerList.remove(_layer);			}
		
		GomsLog.logDebug(TAG, "refrashGridView");
		mGridView.invalidateViews();
		// A fresh adapter over the same list and category 6 is set, so the grid rebuilds from the
		// list's current contents; for example, deleting one of 5 layers leaves a grid of 4.
		m_LayerAdapter = new BasicFrameListContentAdapter(this, mGridView.getContext(), m_aLayerList, m_iCategory);
		mGridView.setAdapter(m_LayerAdapter);
		m_LayerAdapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}



}
