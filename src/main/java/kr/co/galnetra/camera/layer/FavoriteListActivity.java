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

import kr.co.galnetra.adapter.FavoriteListContentAdapter;
import kr.co.galnetra.controller.SessionController;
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
 * Shows the current user's favorite layers, fetched from the server once in onCreate, in a grid.
 */
public class FavoriteListActivity extends Activity implements AdapterView.OnItemClickListener
{
    private final int XML_LAYOUT = R.layout.layer_sub_activity;
	
	private static final String TAG = "FavoriteListActivity";
	
    public static FavoriteListActivity m_FavoriteListActivity;
    
    // MainActivity 확인용
    MainActivity m_MainActivity;
    
    //단말 인터넷 연결 확인
    ConnectionDetector m_ConnectionDetector;
    
    //JSONParser
    LayerJSONParser m_LayerJSONParser;

    // Layer 정보를 그리드 뷰에
    // 보여주는 어댑터
    FavoriteListContentAdapter m_LayerAdapter;
    
    // XML로 만든 레이아웃을 그리드 뷰로
    // 이미지를 보여주는데 사용하는 그리드 뷰
    GridView mGridView;
    
    // 메인 화면진입시 리스트를
    // 보여주는 스크롤뷰
    ScrollView sv ;
    
    // 서버에서 Layer정보를 받아서
    // 저장하는 리스트...
    List<GomsLayer> m_aLayerList = null;
    
    // 아이템 클릭후...
    // 상태 변경한다.
    private boolean m_bSelectItem = false;
    
    // 인터넷 연결 확인
    Boolean isInternetPresent = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {   
        
        super.onCreate(savedInstanceState);
        setContentView(XML_LAYOUT);
        
        m_FavoriteListActivity = this;
        m_MainActivity = MainActivity.getSharedActivity();
        
        // 세션컨트롤러
        SessionController session = new SessionController(this);
        // 인터넷 연결확인
        m_ConnectionDetector = new ConnectionDetector(getApplicationContext());
        // 인터넷 연결 상태
        isInternetPresent = m_ConnectionDetector.isConnectingToInternet();
        
        NavigationLayerSub mNavigationBar = (NavigationLayerSub)findViewById(R.id.navigationbarSub);
        TextView layerTitle = (TextView)mNavigationBar
                .findViewById(R.id.tv_layer_main_title);
        layerTitle.setText("My Favorite");
        
        mGridView = (GridView)findViewById(R.id.gv_layer_main);
        
        // 인터넷이 존재할때만...
        // 서버에서 Layer정보를 받아온다.
        
        m_aLayerList = new ArrayList<GomsLayer>();
        
        if (isInternetPresent)
        {
            String szUrl;
            
            // For example, with base URL U, package P and user index 7, the request is
            // U?requestType=favorite&requestAppId=P&userIdx=7.
            szUrl = StringUtil.getStringXMLText(m_FavoriteListActivity,R.string.request_favorite_list_url)
                    + "?requestType=favorite&requestAppId=" + getPackageName()
                    + "&userIdx=" + session.getUserIdx();

            GomsLog.logDebug(TAG, "url :" + szUrl);
           
            // 네트워크 요청 처리
            RequestTask requestTask = new RequestTask(FavoriteListActivity.this)
            {
                // The reply is handled here, on the main thread once the task has finished, so
                // onCreate does not wait for the network.
                @Override
                protected void onPostExecute(JSONObject result)
                {
                    try
                    {
                        // JSON Parsing 처리 
                        m_LayerJSONParser = new LayerJSONParser();
                        // The parsed list replaces the empty one. A NullPointerException raised
                        // anywhere in this block is reported with the network toast.
                        m_aLayerList = m_LayerJSONParser.parse(result);
                            
                            // 초기화 when first time 가져오는 부분
                            m_LayerAdapter = new FavoriteListContentAdapter(FavoriteListActivity.this,
                                    mGridView.getContext(), m_aLayerList);
                            
                            // The adapter is attached only when parsing succeeds. On any failure the grid
                            // stays without an adapter.
                            mGridView.setAdapter(m_LayerAdapter);
                            
                   }
                    catch (NullPointerException e)
                    {
                        // 네트워크 접속이 불가능한 경우
                        ToastUtil
                                .CreateDefaultToast(FavoriteListActivity.this,
                                        "Failed to get information from the server.  \nPlz! Check Networks!!");
                    }
                }
            };
            requestTask.execute(szUrl);
        }
        // 인터넷 연결 불가능한 경우
        else
        {
            ToastUtil
                    .CreateDefaultToast(this,
                            "Failed to get information from the server.  \nPlz! Check Networks!!");
        }
    }
    
    public void movePreviousActivity(View v)
    {
        onBackPressed();
        overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);
    }
    
    public void closeActivity(View v)
    {
        // Only when no item has been selected, MainActivity's view mode is reset to 0 before this
        // screen closes.
        if (!m_bSelectItem)
        {
            MainActivity.viewMode = 0;
            m_bSelectItem = false;
        }
        // Finishes the instance stored in the static field, which is the most recently created
        // one.
        m_FavoriteListActivity.finish();
    }
    
    /**
     * With type "del", the given layer is removed from the list by equals. Any other type only
     * rebuilds the adapter over the same list.
     */
    public void refrashGridView(String type, GomsLayer _layer)
    {
        if ("del".equalsIgnoreCase(type))
        {
            m_aLayerList.remove(_layer);
        }
        GomsLog.logDebug(TAG, "refrashGridView");
        mGridView.invalidateViews();
        m_LayerAdapter = new FavoriteListContentAdapter(this,
                mGridView.getContext(), m_aLayerList);
        mGridView.setAdapter(m_LayerAdapter);
        m_LayerAdapter.notifyDataSetChanged();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Applies the slide-back transition whenever a started activity returns here.
        overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    }
}
