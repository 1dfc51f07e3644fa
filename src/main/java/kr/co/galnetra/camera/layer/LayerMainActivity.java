/*
 * Lists layer categories fetched from a server in a grid and opens the chosen category's sub list.
 * onCreate publishes itself in the static m_LayerMainActivity, sets the application state to 0,
 * checks connectivity and calls getData. getData builds the category request URL and runs a
 * RequestTask; when the JSON arrives, it fills m_aList and the grid adapter. A tap reads the
 * category at that position from m_aList and opens LayerSubActivity through a waiting dialog. Both
 * toggle buttons refetch the list and swap which of the two is visible.
 */
package kr.co.galnetra.camera.layer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kr.co.galnetra.adapter.CategoryContentAdapter;
import kr.co.galnetra.model.CategoryBean;
import kr.co.galnetra.navigation.NavigationLayerMain;
import kr.co.galnetra.parser.CategoryJSONParser;
import kr.co.galnetra.task.RequestTask;
import kr.co.galnetra.util.ConnectionDetector;
import kr.co.galnetra.util.DialogUtil;
import kr.co.galnetra.util.GomsLog;
import kr.co.galnetra.util.StringUtil;
import kr.co.galnetra.util.ToastUtil;

import org.json.JSONObject;

public class LayerMainActivity extends Activity implements AdapterView.OnItemClickListener
{
	/**
	 * Static reference to the latest instance, used by closeActivity and getData.
	 */
	public static LayerMainActivity m_LayerMainActivity;
	private static final String TAG = LayerMainActivity.class.getSimpleName();
	private final int XML_LAYOUT = R.layout.layer_main_activity;
	MainActivity m_MainActivity;
	GridView mGridView;
	List<String> m_aLocalArray;
	List<CategoryBean> m_aList, m_aLocalList;
	CategoryJSONParser m_JSONParser;
	ImageButton	m_ib_normalLayer, m_ib_myShopLayer;
		
	ScrollView sv;
	ConnectionDetector cd;
	Boolean isInternetPresent = false;
	/**
	 * Records which toggle button is showing; it is flipped in onCreate and again on every getData
	 * call.
	 */
	boolean isNormal = true;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	
		setContentView(XML_LAYOUT);
		m_LayerMainActivity = this;
		m_MainActivity = MainActivity.getSharedActivity();
		
		MyApplication myApp = (MyApplication) getApplicationContext();
		// Resets the state that IntroActivity.clickCamera checks, so the camera button there leads
		// to this screen until the state becomes 19 again.
		myApp.setState(0);
		// creating connection detector class instance
        cd = new ConnectionDetector(getApplicationContext());
         
        // get Internet status
        isInternetPresent = cd.isConnectingToInternet();
        
		NavigationLayerMain navigationbarMain = (NavigationLayerMain) findViewById(R.id.navigationbarMain);
		TextView titleView = (TextView)navigationbarMain.findViewById(R.id.tv_layer_main_title);
		titleView.setText("Layer");
		m_ib_normalLayer = (ImageButton)findViewById(R.id.ib_layer_normal);
		m_ib_myShopLayer = (ImageButton)findViewById(R.id.ib_layer_my_shop);
		
        // isNormal starts true, so this branch runs: it hides the normal button, shows the shop
        // button and sets isNormal to false. The getData call at the end of onCreate then flips it
        // back to true, leaving the normal button visible and the shop button hidden.
        if(isNormal){
        	m_ib_normalLayer.setVisibility(View.GONE);
	        m_ib_myShopLayer.setVisibility(View.VISIBLE);
	        isNormal = false;
        }
        else{
        	m_ib_normalLayer.setVisibility(View.GONE);
	        m_ib_myShopLayer.setVisibility(View.VISIBLE);
        }
        m_ib_normalLayer.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				getData();
			}
		});
        
        m_ib_myShopLayer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getData();
			}
		});
        

		mGridView = (GridView) findViewById(R.id.gv_layer_main);
		mGridView.setOnItemClickListener(this);

		// Starts empty; getData replaces it with the parsed list once the reply arrives.
		m_aList = new ArrayList<CategoryBean>();
		getData();
	} 

	public void closeActivity(View v) 
	{
		// Finishes through the static reference and returns MainActivity to view mode 0.
		m_LayerMainActivity.finish();
		MainActivity.viewMode = 0;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		GomsLog.logDebug(TAG, "requestCode : "+requestCode);
		GomsLog.logDebug(TAG, "requestData : "+data);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}	
	
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
 	{			
	
		// m_aList is the same list given to the grid adapter, so position indexes it directly. The
		// position, the category index and the category name go to LayerSubActivity with request
		// code 5011.
		CategoryBean categoryBean = m_aList.get(position);
		DialogUtil.openLayerSubWaitingDialog(this, v.getContext(), LayerSubActivity.class.getName(), 5011, position, categoryBean.getCategory_idx(), categoryBean.getCategory_name());
		
	}
	
	private void getData()
	{
		isInternetPresent = cd.isConnectingToInternet();
		if(isInternetPresent)
		{
			String szUrl = StringUtil.getStringXMLText(m_LayerMainActivity, R.string.request_layer_category_url);
			
			// The resulting URL is the base URL followed by "?requestType=category&requestAppId="
			// and this app's package name.
			szUrl += "?" + "requestType=category" + "&" + "requestAppId=" + getPackageName();
			
			GomsLog.logDebug(TAG, "url :" + szUrl);
			
			RequestTask requestTask = new RequestTask(this) {
				// The reply is handled here, on the main thread once the request is done, so the
				// screen does not wait for the network; a null response ends up in the
				// NullPointerException toast below.
				@Override
				protected void onPostExecute(JSONObject result) {
					try 
					{
						
						m_JSONParser = new CategoryJSONParser();
						// Replaces m_aList with the new list so that later taps index the items
						// now shown.
						m_aList = m_JSONParser.parse(result);
						CategoryContentAdapter adapter = new CategoryContentAdapter( mGridView.getContext(), m_aList);
						
						mGridView.setAdapter(adapter);
					} 
					catch (NullPointerException ne) {
						ToastUtil.CreateDefaultToast(LayerMainActivity.this, "Failed to get information from the server. \nPlz! Check Networks!!");
					}
				}
			};
			// execute returns at once, so the button toggle below runs before the reply arrives.
			requestTask.execute(szUrl);
			
		}
		else
		{
			// Offline, no request is made and the grid keeps whatever it already showed.
			ToastUtil.CreateDefaultToast(this, "Failed to get information from the server. \nPlz! Check Networks!!");
		}
		
		// Toggles isNormal on every call and shows the one button that switches to the other list.
		if(isNormal){
        	m_ib_normalLayer.setVisibility(View.GONE);
	        m_ib_myShopLayer.setVisibility(View.VISIBLE);
	        isNormal = false;
        }
        else{
        	m_ib_normalLayer.setVisibility(View.VISIBLE);
	        m_ib_myShopLayer.setVisibility(View.GONE);
	        isNormal = true;
        }
	}
}
