/*
 * Runs the main camera screen. It builds a live preview through CameraPreview on a SurfaceView and
 * loads stored settings from IntroActivity.session. It also wires toggle menus, dialogs and
 * quick-action items either to setting changes or to other screens. Taking a photo, either at once
 * or after a countdown, does several things in order: it plays the chosen shutter sound, saves a
 * JPEG whose name joins user, layer, country and time stamp, records it as a media entry, and
 * sends it through RequestUtil. Accelerometer movement starts autofocus. Most setting changes take
 * effect through refrashCamera, which stops the camera and restarts this activity so that onCreate
 * reads the session again.
 */
package kr.co.galnetra.camera.layer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kr.co.galnetra.adapter.SdCardImageAdapter;
import kr.co.galnetra.custom.CustomBrightContrastDialog;
import kr.co.galnetra.custom.CustomDialog;
import kr.co.galnetra.custom.CustomDialogListener;
import kr.co.galnetra.custom.CustomFilpDialog;
import kr.co.galnetra.gallery.GomsGalleryActivity;
import kr.co.galnetra.jni.GomsNative;
import kr.co.galnetra.layout.CustomPhotoMenu;
import kr.co.galnetra.layout.CustomPhotoMenuEventListener;
import kr.co.galnetra.layout.CustomTime;
import kr.co.galnetra.layout.CustomToggleMenu;
import kr.co.galnetra.layout.CustomToggleMenuEventListener;
import kr.co.galnetra.model.LayerData;
import kr.co.galnetra.sound.SoundManager;
import kr.co.galnetra.util.ConnectionDetector;
import kr.co.galnetra.util.DateUtil;
import kr.co.galnetra.util.GomsLog;
import kr.co.galnetra.util.ImageUtil;
import kr.co.galnetra.util.RequestUtil;
import kr.co.galnetra.util.StringUtil;
import kr.co.galnetra.view.CameraTouchView;
import kr.co.galnetra.view.PopupInfo;
import kr.co.galnetra.view.PopupSetting;
import kr.co.galnetra.view.QuickAction;
import kr.co.galnetra.view.QuickActionItem;
import kr.co.galnetra.view.TimerPopup;

/**
 * One instance serves as the listener for accelerometer events, the toggle and photo menus, and
 * the custom dialogs, so all their callbacks end up in the methods below.
 */
public class MainActivity extends Activity implements SensorEventListener, OnClickListener,OnTouchListener,CustomDialogListener,CustomToggleMenuEventListener,CustomPhotoMenuEventListener{

	public SoundManager snd;	
	private final String TAG = MainActivity.class.getSimpleName();
	/**
	 * These static references are reassigned in onCreate and initCamera, so after refrashCamera
	 * restarts the screen they point at the newest instance and its preview.
	 */
	public static Context m_Context;
	public static MainActivity m_MainActivity;
	public static CameraPreview camPreview;
	public static LayerData m_Layerdata;
	
	public ProgressDialog mProgressDialog;
	SurfaceView camView=null;
	SurfaceHolder camHolder;
	private ImageView MyCameraPreview=null;
    GomsNative m_gomsNative;
    
    /**
     * These are sound ids returned by snd.load in initSound, and saveCamera plays them by matching
     * the selected sound name.
     */
    public int pickup;
    public int original;
    public int laser;
    public int explode;
    public int cat;
    public int dog;
    public int cow;
    
    private static final int LAYOUT_XML = R.layout.full_main;//기본적으로 Layer Camera Layout
    
    private static final int LAYOUT_FILTER_ID = R.id.camera_main_filter_setting_layout;//필터 설정 레이아웃
    
    private static final int VOICE_REQUEST_CODE = 9000;
    
    public static List<String> filterList;
    public static List<String> layerList;
    public static String[] mfilterArray;
    public static String[] mLayerArray;
    public static String mLayerCategoryIdx;
    public static String mLayerIdx;
    public static Bitmap filter_img;
    static TextView mfilterName;
    
    /**
     * This starts from MyApplication's state in onCreate and is set to 19 when the layer screen
     * opened with request code 5002 returns.
     */
    public static int viewMode= 0;

    public static int viewContrast = 10;
    public static int viewBright = 50;
    public static boolean viewFlipH = false;
    public static boolean viewFlipV = false;
    public static boolean viewDate = false;
    public static boolean viewSound = false;
    public static boolean cameraType = false;
    public static int viewSoundIdx = 0;
    
    /**
     * This stays false while an autofocus request is pending, so onSensorChanged cannot start a
     * second one until myAutoFocusCallback sets it back to true.
     */
    private boolean m_AutoFocus = true;
    
    public String[] m_aLayerLocalArray;
    public String[] m_aLayerLocalCharacterArray;
    public String[] m_aLayerLocalFrameArray;
    public String[] m_aLayerLocalEntertainerArray;
    
    private static boolean toggleGameraAction = false;
    
    int filter_type = 0;
    int layer_type = 0;
    int sound_type = 0;
    

	// Load the native library on startup
    static {
        // Loading happens once, when the class is first initialised and before any instance
        // exists; if the library is missing, an UnsatisfiedLinkError is thrown at that point.
        System.loadLibrary("GomsLayerCamera");
    }


	GridView gridview;
	RelativeLayout viewLayout;
	private SensorManager mSensorManager;   
    private Sensor mAccel;
    /**
     * The first sensor event copies its own values into mLastX, mLastY and mLastZ, so the first
     * deltas computed are zero and cannot trigger focus.
     */
    private boolean mInitialized = false;
    private float mLastX = 0;
    private float mLastY = 0;
    private float mLastZ = 0;

    /**
     * This is the region tested by onInterceptTouchEvent, and a press on any of its edges counts
     * as inside.
     */
    private Rect rec = new Rect();
    
    private CameraTouchView m_TouchView;
    /**
     * When this is true, the next sensor event redraws m_TouchView and clears the flag, which
     * limits the redraw to one per request.
     */
    private boolean mInvalidate = false;

    private CustomToggleMenu mCustomToggleMenu;
    private CustomPhotoMenu mCustomPhotoMenu;

    private CustomTime mCustomTime;
    
    private CustomDialog customDialog;
    private CustomBrightContrastDialog customBrightContrastDialog;
    private CustomFilpDialog customFilpDialog;
    
    /**
     * This is read from the session in initSession; switchCameraClick stores the opposite value
     * and restarts, so this field never changes on a running instance.
     */
    public boolean isFrontCamera = false;
    
    public int IMAGE_FILTER_INT = 1;
    public int IMAGE_FACE_INT = 2;
    public int FILTER_PATH;
    public String FACE_XML_PATH;
    public static int[] filter_data;
    
    ConnectionDetector m_ConnectionDetector;    
    Boolean isInternetPresent = false;
    
    ScrollView sv;
    File[] mFiles;
    public String[] mMaskArray;
    SdCardImageAdapter myImageAdapter;
    Dialog mTipDialog;
    
    private static final int ID_INFO = 1;
    private static final int ID_SET = 2;
    private static final int ID_TITLE = 3;
    private static final int ID_MASK = 4;
    
    /**
     * This holds the countdown length in seconds: the selected timer_arrays entry plus one.
     */
    private int mTimerCount;
    private TextView mTimerText;
    
    public String[] mTimerArray;
    public List<String> mTimerList;
    public String[] mSoundArray;
    public List<String> mSoundList;   
    public String mSpeakWord;
    
    /**
     * This decides whether the shutter toggle opens the countdown popup or calls saveCamera at
     * once.
     */
    public boolean isTimer = false;
    public boolean m_hasFlash;
    public boolean m_isFlash;
	
	public ToggleButton  m_tbFlashOn;
	
	private CountDownTimer mTimer;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //화면 꺼짐 방지
		setContentView(LAYOUT_XML);	

		// The static references are set before the init calls because initCustom passes
		// MainActivity.m_MainActivity to the dialog constructors.
		m_MainActivity = this;
		m_Context = this;
		
		m_gomsNative = new GomsNative();
		
		m_Layerdata = new LayerData();

		m_TouchView = (CameraTouchView) findViewById(R.id.left_top_view);

        m_ConnectionDetector = new ConnectionDetector(getApplicationContext());  
        // The cast requires the application class to be MyApplication, otherwise a
        // ClassCastException is thrown here.
        MyApplication myApp = (MyApplication)getApplicationContext();
        viewMode= myApp.getState();        
        

        // initCamera must follow setContentView because it looks up views, and initSession must
        // run before initFlash, which reads m_isFlash. initCustom creates the dialogs that
        // flipClick, brightClick and onChangeStateMap later show. The session-based init methods
        // require IntroActivity.session to be set before this screen starts, otherwise they throw
        // a NullPointerException.
        initCamera();
        initSession(); //카메라 설정값 불러 오기        
        initSound();
        initFilter();
        initTimer();
        initSensor();
        initFlash();
        initLayerTimer();
        initLocation();//GPS        
        initCustom();
        initProgressDialog();
        
        // This replaces the dialog that initProgressDialog just built with another one that has
        // the same settings.
        mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setCancelable(false);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		
        GomsLog.logDebug(TAG, "userIdx : "+IntroActivity.session.getUserIdx());		      		
	}


	/**
	 * This creates a 640 by 480 CameraPreview that draws into the opencvImageView and registers it
	 * as a SurfaceHolder callback, so the preview follows the surface being created, changed and
	 * destroyed.
	 */
	private void initCamera()
    {
    	GomsLog.logDebug(TAG, "initCamera");
        try 
        {                	             
        	camView = (SurfaceView) findViewById(R.id.cameraView);
            MyCameraPreview = (ImageView) findViewById(R.id.opencvImageView);                   
            camPreview = new CameraPreview(640,480,MyCameraPreview);            
            camHolder = camView.getHolder();
            camHolder.addCallback(camPreview);                    
            // Old Android versions need this surface type for camera preview, and later versions
            // set it automatically.
            camHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);                              
        } 
        catch (NullPointerException e)
        {
            e.getStackTrace();
        }    
    }
    
    /**
     * 
     * 현재 위치 API
     * 
     * */
    Location m_LastKnowLocation;
    private List<Address> m_Addresses;
    private String m_CountryCode;
    /**
     * The listener is kept in a field so that onDestroy can pass the same object to removeUpdates.
     */
    private LocationListener locationListener;
    /**
     * This uses the network provider when it is enabled and GPS otherwise, asks for updates every
     * 10 seconds with a minimum distance of 0, and seeds m_LastKnowLocation from the provider's
     * cached fix. That cached fix is then used for a reverse geocoding request whose reply carries
     * the country code.
     */
    private void initLocation()
    {
        GomsLog.logDebug(TAG, "initLocation");
        LocationManager locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        // Define a listener that responds to location updates
        locationListener = new LocationListener() {

            public void onLocationChanged(Location location) {
               m_LastKnowLocation = location;
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {}

            public void onProviderEnabled(String provider) {}

            public void onProviderDisabled(String provider) {}
          };

          // Register the listener with the Location Manager to receive location updates
          String locationProvider;
          if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
              GomsLog.logDebug(TAG, "locationProvider : NETWORK_PROVIDER");
              locationProvider = LocationManager.NETWORK_PROVIDER;
          }else{
              GomsLog.logDebug(TAG, "locationProvider : GPS_PROVIDER");
              locationProvider = LocationManager.GPS_PROVIDER;
          }

          //10초마다 현재위치 Update
          locationManager.requestLocationUpdates(locationProvider, 10000L, 0, locationListener);
          // getLastKnownLocation returns null when the provider has no cached fix; the catch below
          // then skips the geocoding request and m_CountryCode stays null.
          m_LastKnowLocation = locationManager.getLastKnownLocation(locationProvider); 
          // The handler is created on the main thread during onCreate, so the reply is read there,
          // and it expects the country under the bundle key COUNTRY.
          Handler geohandler = new Handler(){
              @Override
              public void handleMessage(Message msg) {
             
                  m_CountryCode = msg.getData().getString("COUNTRY");
                  GomsLog.logDebug(TAG, "country : " + m_CountryCode);                  
              }        
              
         };
                    
         String geoUrl;
           
         try{
               geoUrl = "http://maps.googleapis.com/maps/api/geocode/json?latlng="+m_LastKnowLocation.getLatitude()+","+m_LastKnowLocation.getLongitude()+"&sensor=false";
               GomsLog.logDebug(TAG, "geoUrl : "+geoUrl);
               RequestUtil.sendGeoCoding(geoUrl,geohandler);
         }catch(NullPointerException e){
              GomsLog.logDebug(TAG, "geoUrl is null");
           }
    }
	
    /**
     * As an example, if the session timer index selects the entry "3", mTimerCount becomes 4, and
     * timerPopup runs a 4000 ms countdown with ticks every 1000 ms. An index outside the array's
     * range throws an IndexOutOfBoundsException here.
     */
    private void initTimer()
    {
    	GomsLog.logDebug(TAG, "initTimer");
         mTimerArray = getResources().getStringArray(R.array.timer_arrays);
         mTimerList = new ArrayList<String>();
         // Arrays.asList returns a fixed-size view over the array, so adding to or removing from
         // mTimerList throws. The ArrayList created on the line above is replaced.
         mTimerList = Arrays.asList(mTimerArray);   

         isTimer = IntroActivity.session.getTimerSetting();
         mTimerCount = StringUtil.stringToInt(mTimerList.get(IntroActivity.session.getTimerIdx()));
         mTimerCount+=1;
         GomsLog.logDebug(TAG, "mTimerCount : "+mTimerCount);
         
    }
  
    
    
    /**
     * This loads every shutter sound once at startup, so saveCamera only has to play an id already
     * loaded.
     */
    private void initSound()
    {
    	GomsLog.logDebug(TAG, "initSound");
    	mSoundArray = getResources().getStringArray(R.array.sound_arrays);
    	mSoundList = new ArrayList<String>();
    	mSoundList = Arrays.asList(mSoundArray); 

    	snd = new SoundManager(getApplicationContext()); 
    	
    	// Allow the volume to be controlled by the volume rocker 
    	setVolumeControlStream(AudioManager.STREAM_MUSIC); 
    	        	 
    	// Load the sounds 
    	original = snd.load(R.raw.camera_click);
    	laser = snd.load(R.raw.laser);
    	explode = snd.load(R.raw.explosion);
    	pickup = snd.load(R.raw.pickup);
    	cat = snd.load(R.raw.cat);
    	dog = snd.load(R.raw.barkloud);
    	cow = snd.load(R.raw.cow);

    }
    
    /**
     * This reads the layer, filter and mask name arrays from resources, and layerList is likewise
     * a fixed-size view over mLayerArray.
     */
    private void initFilter()
    {
    	GomsLog.logDebug(TAG, "initFilter");
    	//이미지 캐릭터, 프레임, 연예인 분리
    	m_aLayerLocalArray = getResources().getStringArray(R.array.layer_local_main_arrays);
    	m_aLayerLocalCharacterArray = getResources().getStringArray(R.array.layer_local_character_arrays);
    	m_aLayerLocalFrameArray = getResources().getStringArray(R.array.layer_local_frame_arrays);
    	m_aLayerLocalEntertainerArray = getResources().getStringArray(R.array.layer_local_entertainer_arrays);
    	mfilterArray = getResources().getStringArray(R.array.filter_arrays);
    	mMaskArray = getResources().getStringArray(R.array.mask_arrays);
    	

        mLayerArray = getResources().getStringArray(R.array.layer_arrays);
        layerList = new ArrayList<String>();
        layerList = Arrays.asList(mLayerArray);    
    }
    
    /**
     * These settings are copied once per instance, so a change stored in the session only shows
     * after refrashCamera creates a new instance.
     */
    private void initSession()
    {
    	GomsLog.logDebug(TAG, "initSession");
    	isFrontCamera = IntroActivity.session.getFrontCameraSetting();
    	m_isFlash = IntroActivity.session.getFlashSetting();
    	mSpeakWord = IntroActivity.session.getTitleTxt();
    }
    

    /**
     * getDefaultSensor returns null on a device with no accelerometer. The listener is registered
     * in onResume and unregistered in onPause.
     */
    private void initSensor()
    {
    	GomsLog.logDebug(TAG, "initSensor");
    	mSensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
        mAccel = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    
    /**
     * This adds the photo, toggle and timer menus to the filter settings layout, each sized 100 by
     * 100, and builds the three dialogs once so that later clicks reuse the same instances.
     */
    private void initCustom()
    {
    	GomsLog.logDebug(TAG, "initCustom");
    	
    	//Basic Layout    	
    	viewLayout = (RelativeLayout)findViewById(LAYOUT_FILTER_ID);
    	
    	
    	//촬영 사진 설정 아이콘들
    	mCustomPhotoMenu = new  CustomPhotoMenu(getApplicationContext(),this,100,100);
    	viewLayout.addView(mCustomPhotoMenu);
    	
    	mCustomToggleMenu = new CustomToggleMenu(getApplicationContext(),this,100,100);
    	viewLayout.addView(mCustomToggleMenu);
    	
    	//타이머 설정 아이콘들
    	mCustomTime = new CustomTime(getApplicationContext(),this,100,100);
    	viewLayout.addView(mCustomTime);
         
        customDialog=new CustomDialog(MainActivity.m_MainActivity,this);
        customDialog.setTitle("Filter");
        
        customBrightContrastDialog=new CustomBrightContrastDialog(MainActivity.m_MainActivity,this);
        customBrightContrastDialog.setTitle("Bright&Contrast");
        
        customFilpDialog=new CustomFilpDialog(MainActivity.m_MainActivity,this);
        customFilpDialog.setTitle("Filp");
              
    }	

    private void initFlash()
    {
    	// flash start
        //카메라 플래쉬 확인
        m_hasFlash = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

        // On a device without flash the dialog's OK button closes the dialog and the camera stays
        // usable. The stored flash setting is also forced off.
        if (!m_hasFlash) {
        	AlertDialog alert = new AlertDialog.Builder(MainActivity.this).create();
        	alert.setTitle("Error");
        	alert.setMessage("Sorry, your device doesn't support flash light!");
        	alert.setButton("OK", new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int which) {
        		dialog.dismiss();
        	}
        	});
        	alert.show();
        	m_isFlash = false;
        	IntroActivity.session.updateFlashSession(false);
        }else{        
	        // The toggle shows the stored flash setting when the screen is built.
	        m_tbFlashOn = (ToggleButton) findViewById(R.id.tb_flashon);	 
	        if(m_isFlash)
	        {	
	        	
	        	m_tbFlashOn.setChecked(true);						
	        }else{
	        	m_tbFlashOn.setChecked(false);						
	        }
	
	        // add listener to on/off button
	        m_tbFlashOn.setOnClickListener(new OnClickListener() {
	        	
	    		@Override
	    		public void onClick(View v) {
	
	    			
		        	   // ToggleButton has already flipped its checked state before onClick runs,
		        	   // so this stores the new state, and refrashCamera restarts the camera to
		        	   // apply it.
		        	   if (m_tbFlashOn.isChecked()) 
					   {					 
					    IntroActivity.session.updateFlashSession(true);	
					    m_tbFlashOn.setChecked(true);	    			    
					   } 
					   else 
					   {
						IntroActivity.session.updateFlashSession(false);
						m_tbFlashOn.setChecked(false);	  				   
					   }
		        	   
					refrashCamera();
	    		}
	    	});        
	    }
	    // end flash
    
    
 
    }
    

    
    //초기화 작업
    private void initProgressDialog()
	{
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setCancelable(false);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	}
	
	//상단 메뉴 설정
	public void infoClick(View v) {
		

		
			QuickActionItem info = new QuickActionItem(ID_INFO, "Info", getResources()
					.getDrawable(R.drawable.menu_info));

			QuickActionItem set = new QuickActionItem(ID_SET, "Setting", getResources()
					.getDrawable(R.drawable.icon_setting));
			QuickActionItem title = new QuickActionItem(ID_TITLE, "Title", getResources()
					.getDrawable(R.drawable.icon_voice));
			QuickAction qAction = new QuickAction(getApplicationContext(),
					1);
			qAction.addActionItem(info);
			qAction.addActionItem(set);
			qAction.addActionItem(title);

			qAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
						public void onItemClick(QuickAction source, int pos,
								int actionId) {
							if (actionId == ID_INFO) {
								subInfoClick();
							} else if(actionId == ID_SET){
								settingClick();
							}else if(actionId == ID_TITLE){
								titleClick();
							}
						}
					});
			 qAction.setOnDismissListener(new QuickAction.OnDismissListener() {
			 public void onDismiss() {
				}
			 });
			qAction.show(v);

}
	
	
	
	/**
	 * This shows a full-screen translucent dialog with the background dimmed to 0.8. The close
	 * button dismisses it and restarts the camera, while a touch outside only dismisses it without
	 * a restart. The dialog is kept in a field so the button listener can reach it.
	 */
	public void subInfoClick(){
		 
		mTipDialog = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

		View dialog_empty = LayoutInflater.from(this).inflate(
				R.layout.dialog_info, null);
		
		final PopupInfo mPopupTip = (PopupInfo)dialog_empty.findViewById(R.id.popupInfo);
		        
		mPopupTip.setVisibility(View.VISIBLE);
		

		WindowManager.LayoutParams lp = mTipDialog.getWindow().getAttributes();
		lp.dimAmount = 0.8f;
		lp.gravity = Gravity.CENTER;
		mTipDialog.getWindow().setAttributes(lp);
		mTipDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		mTipDialog.setContentView(dialog_empty);
		mTipDialog.setCanceledOnTouchOutside(true);
		mTipDialog.show();
		
		ImageButton btn = (ImageButton)mPopupTip.findViewById(R.id.ib_popup_close);
		btn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				mTipDialog.dismiss();
				refrashCamera();
			}
			});
		
	}
	
	/**
	 * This shows the countdown in an undimmed popup, so the preview stays visible even though
	 * FLAG_DIM_BEHIND is set with a dim amount of 0.
	 */
	public void timerPopup(){
		 
		final Dialog mTipDialog = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

		View dialog_empty = LayoutInflater.from(this).inflate(
				R.layout.dialog_timer, null);
		
		final TimerPopup mPopupTip = (TimerPopup)dialog_empty.findViewById(R.id.timerPopup);
		        
		mPopupTip.setVisibility(View.VISIBLE);
		

		WindowManager.LayoutParams lp = mTipDialog.getWindow().getAttributes();
		lp.dimAmount = 0.0f;
		lp.gravity = Gravity.CENTER;
		mTipDialog.getWindow().setAttributes(lp);
		mTipDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		mTipDialog.setContentView(dialog_empty);
		mTipDialog.setCanceledOnTouchOutside(true);
		// Dismissing the countdown, by a touch outside or at its end, stops the timer.
		mTipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				mTimer.cancel();
			}
			});
		mTipDialog.show();
		
		mTimerText = (TextView)mPopupTip.findViewById(R.id.tv_timer);
		mTimerText.setVisibility(View.VISIBLE);
		

		//5. MAIN 동작
        mTimer = new CountDownTimer(mTimerCount*1000, 1000) {
    	    public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time, so 2999 ms shows as 2.
                int second = (int) (millisUntilFinished / 1000);
                mTimerText.setText(StringUtil.intToString(second));
    	    }

    	    @SuppressLint("NewApi")
			public void onFinish() {         
    	    	
    	        //이미지 캡쳐 및 GPS 정보 서버 전송
    	    	saveCamera();
    	    	// Saving happens before the dismissal, and the dismissal then fires the listener,
    	    	// which cancels the timer that has already finished.
    	    	mTipDialog.dismiss();
    	    }
    	 }.start();
		
		
	}	
	
	/**
	 * This uses the same dialog layout as subInfoClick. Only the close button restarts the camera
	 * so that changed settings apply, and a touch outside just dismisses.
	 */
	public void settingClick(){
		 
		final Dialog mTipDialog = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

		View dialog_empty = LayoutInflater.from(this).inflate(
				R.layout.dialog_setting, null);
		
		final PopupSetting mPopupTip = (PopupSetting)dialog_empty.findViewById(R.id.popupSetting);
		        
		mPopupTip.setVisibility(View.VISIBLE);
		

		WindowManager.LayoutParams lp = mTipDialog.getWindow().getAttributes();
		lp.dimAmount = 0.8f;
		lp.gravity = Gravity.CENTER;
		mTipDialog.getWindow().setAttributes(lp);
		mTipDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		mTipDialog.setContentView(dialog_empty);
		mTipDialog.setCanceledOnTouchOutside(true);
		mTipDialog.show();
		
		ImageButton btn = (ImageButton)mPopupTip.findViewById(R.id.ib_popup_close);
		btn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				mTipDialog.dismiss();
				refrashCamera();
			}
			});
		
	}	

	
	public void closeClick(View v)
	{
		GomsLog.logDebug(TAG, "closeClick(View v)");
		m_MainActivity.finish();

	}    

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP with SINGLE_TOP brings an IntroActivity already in the task back to
	 * the front, passes it the intent, and finishes the activities above it, including this one.
	 */
	public void homeClick(View v)
	{
		//로딩화면으로 이동
		GomsLog.m_DebugLog = false;
		GomsLog.logDebug(TAG, "homeClick(View v)");
		Intent intent = new Intent(MainActivity.m_MainActivity, IntroActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivityForResult(intent, 500);
    	overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);	
	}
	
	
	/**
	 * 레이어 변경 클릭 이벤트
	 * 
	 * @param v
	 * */
	public void layerClick(View v)
	{
		GomsLog.logDebug(TAG, "layerClick(View v)");
		Intent intent = new Intent(MainActivity.m_MainActivity, LayerMainActivity.class);    	
		startActivityForResult(intent, 5002);                 
    	overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);		
	}	
	
	/**
	 * This variant is used by the layer toggle and uses request code 500, so its return does not
	 * change viewMode.
	 */
	public void layerClick()
	{
		Intent intent = new Intent(MainActivity.m_MainActivity, LayerMainActivity.class);
		startActivityForResult(intent, 500);                 
    	overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);		
	}	
	
	
	public void galleryClick(View v)
	{
		Intent intent = new Intent(MainActivity.m_MainActivity, GomsGalleryActivity.class);
		startActivityForResult(intent, 500);                 
    	overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);	
	}
	
	public void titleClick(){

		Intent intent = new Intent(MainActivity.m_MainActivity, GomsVoice.class);    	
		startActivityForResult(intent, 500);                 
    	overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);		

	}


	/**
	 * This stores the opposite of the current camera choice and restarts, and the new instance
	 * reads the setting in initSession.
	 */
	public void switchCameraClick(View v)
	{
		//카메라 전환
		if(m_MainActivity.isFrontCamera)
		{
			IntroActivity.session.updateFrontCameraSession(false);
			
		}else
		{
			IntroActivity.session.updateFrontCameraSession(true);
		}

		refrashCamera();
	} 

	public void flipClick(View v)
	{
		//화면 뒤집기
		WindowManager.LayoutParams params = customFilpDialog.getWindow().getAttributes(); 
	    params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL; 
	    customFilpDialog.getWindow().setAttributes(params);
	    customFilpDialog.show();

	}

	public void brightClick(View v)
	{
		//화면 밝기 조절
		WindowManager.LayoutParams params = customBrightContrastDialog.getWindow().getAttributes(); 
	    params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL; 
	    customBrightContrastDialog.getWindow().setAttributes(params);    
	    customBrightContrastDialog.show();    

	} 
	
	/**
	 * When online on Honeycomb or later, this opens GomsMaskGrid. When offline, or on an older
	 * version, it opens GomsMaskLocalGrid.
	 */
	public void maskClick(View v)
	{
		isInternetPresent = m_ConnectionDetector.isConnectingToInternet();  
		GomsLog.logDebug(TAG, "internet : "+isInternetPresent);
		//마스크 선택
		if(isInternetPresent)
		{
	       			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
		       			Intent intent = new Intent(MainActivity.m_MainActivity, GomsMaskLocalGrid.class);
						m_MainActivity.startActivityForResult(intent, 500);                 
				    	m_MainActivity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);					
		       		}else
		       		{       			 	    			     			
						Intent intent = new Intent(MainActivity.m_MainActivity, GomsMaskGrid.class);
						m_MainActivity.startActivityForResult(intent, 500);                 
				    	m_MainActivity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);					
		       		}        			
		}else
		{       				
				Intent intent = new Intent(MainActivity.m_MainActivity, GomsMaskLocalGrid.class);
				m_MainActivity.startActivityForResult(intent, 500);                 
		    	m_MainActivity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);					
		}

	}        		

	
	/**
	 * This stops the camera first, then finishes this instance and starts it again with the same
	 * intent. The fresh onCreate reloads session settings and reassigns the static references,
	 * which is how setting changes take effect.
	 */
	public void refrashCamera()
	{
		//설정 변경 후 카메라 재시작
		camPreview.allStopCamera();
		
		finish();
		startActivity(getIntent());
	}
	
    
    /**
     * This plays the selected sound, builds the file path, takes the picture, records a media
     * entry and uploads the photo. If the preview setting is on, it finally opens the full
     * preview.
     */
    public void saveCamera()
    {
    	//카메라 자동 저장
        if(IntroActivity.session.getSoundSetting())
        {
        	GomsLog.logDebug(TAG, "sound idx : "+mSoundList.get(IntroActivity.session.getSoundIdx()));
        	
    		// The session index selects a name from sound_arrays, and that name is compared
    		// case-insensitively with each known sound, so "Dog" plays dog. A name that matches
    		// none plays nothing.
    		if("original".equalsIgnoreCase(mSoundList.get(IntroActivity.session.getSoundIdx())))
    			snd.play(original);
    		if("laser".equalsIgnoreCase(mSoundList.get(IntroActivity.session.getSoundIdx())))
    			snd.play(laser);
    		if("explode".equalsIgnoreCase(mSoundList.get(IntroActivity.session.getSoundIdx())))
    			snd.play(explode);
    		if("pickup".equalsIgnoreCase(mSoundList.get(IntroActivity.session.getSoundIdx())))
    			snd.play(pickup);
    		if("cat".equalsIgnoreCase(mSoundList.get(IntroActivity.session.getSoundIdx())))
    			snd.play(cat);
    		if("dog".equalsIgnoreCase(mSoundList.get(IntroActivity.session.getSoundIdx())))
    			snd.play(dog);
    		if("cow".equalsIgnoreCase(mSoundList.get(IntroActivity.session.getSoundIdx())))
    			snd.play(cow);        	
        	
		}
        
      	 // This pattern gives a 14-digit local time stamp, from the year down to the second, so
      	 // two shots taken within the same second get the same name.
      	 SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");        	              
           
      	 String currentDateandTime = sdf.format(new Date());
        
        //실제이미지 저장    
      	String filePath = Environment.getExternalStorageDirectory().getPath()+"/"+"GomsLayerCamera"+"/goms_layer_" + IntroActivity.session.getUserIdx()+"_"+mLayerCategoryIdx+"_"+mLayerIdx+"_"+m_CountryCode+"_"+currentDateandTime+".jpg";      	       	
      	
      	// The directory is created first so that takePicture can write the file, and mkdirs simply
      	// returns false when the directory already exists.
      	new File(filePath).getParentFile().mkdirs();
      	camPreview.takePicture(filePath); //로컬 이미지 저장

        double tmpLati = 0.0;
        double tmpLong = 0.0;
        
        try {
            // With a known location its coordinates are sent to the server. A null location is
            // simply caught and ignored, and 0.0 is sent.
            tmpLati = m_LastKnowLocation.getLatitude();
            if(StringUtil.doubleToString(m_LastKnowLocation.getLatitude()) == null){
                tmpLati = 0.0;
            }	
        } catch(NullPointerException e){
        }      	//위도
        
        
        try {
            tmpLong = m_LastKnowLocation.getLongitude();
            if(StringUtil.doubleToString(m_LastKnowLocation.getLongitude()) == null){
            	tmpLong = 0.0;
            }	            	
            
        } catch(NullPointerException e){            
        }       	 //경도
        
        
        // Uploads receive an empty string rather than null when the geocoding reply has not
        // arrived.
        try {
            if(m_CountryCode == null){
            
            	m_CountryCode = "";
            }	            	
        } catch(NullPointerException e){
        	m_CountryCode = "";
        }            	//국가 코드
        
        // With a location, the entry carries its coordinates. A null location throws inside the
        // call's arguments, and the overload without coordinates is used instead.
        try {        	
        	ImageUtil.saveMediaEntry(MainActivity.m_MainActivity, filePath, "GomsLayerCamera", "GomsLayerCamera", m_LastKnowLocation.getLatitude(), m_LastKnowLocation.getLongitude(), DateUtil.longGetTime(), 1);	
        	 
        } catch(NullPointerException e){
        	ImageUtil.saveMediaEntry(MainActivity.m_MainActivity, filePath, "GomsLayerCamera", "GomsLayerCamera", DateUtil.longGetTime(), 1);	
        } 
                
        
        // The latitude and longitude sent here are 0.0 when no location was known, because the
        // defaults above were never overwritten.
        try {        
			RequestUtil.sendPhoto(MainActivity.m_MainActivity,m_Context, IntroActivity.session.getUserIdx(), mLayerCategoryIdx, mLayerIdx, filePath, 
	                StringUtil.doubleToString(tmpLati), 
	                StringUtil.doubleToString(tmpLong), m_CountryCode);	
					
			        
		}catch(NullPointerException e){
			 RequestUtil.sendPhoto(MainActivity.m_MainActivity, m_Context, IntroActivity.session.getUserIdx(), mLayerCategoryIdx, mLayerIdx, filePath, "", "", ""); 
		}

		
 	 if(IntroActivity.session.getPreviewSetting())
 	 {  		 
 		 // The preview screen receives the saved path under the extra key fileName.
 		 Intent intent = new Intent(MainActivity.m_MainActivity, GomsFullPreview.class);
         intent.putExtra("fileName", filePath);     
         m_MainActivity.startActivityForResult(intent, 500);              
         m_MainActivity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);

 	 }
				      
    }   
	
	public void moveGamera(){
		
		MyCameraPreview.setVisibility(View.VISIBLE);
		sv.setVisibility(View.GONE);
	}

	/**
	 * This returns the most recently created instance, because onCreate overwrites the static
	 * reference each time.
	 */
	public static MainActivity getSharedActivity() {
		return m_MainActivity;
	}
	
	
	public static CountDownTimer m_LayerTimer;
	/**
	 * This only builds the timer. Once m_LayerTimer.start() is called, camPreview.blayer turns off
	 * three seconds later.
	 */
	public void initLayerTimer()
	{
		m_LayerTimer = new CountDownTimer(3000, 1000) {
    	    public void onTick(long millisUntilFinished) {
    	    }

    	    
			public void onFinish() {         
    	    	
				camPreview.blayer = false;
    	    }
    	 };
	}
	
	public void setbLayer()
	{
		camPreview.blayer = !camPreview.blayer;
	}
	
	/**
	 * Only a press that lands inside rec, edges included, returns true, and every other action
	 * returns false.
	 */
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean isTouch = false;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			float xpos = ev.getX();
			float ypos = ev.getY();
			if ((xpos >= rec.left && xpos <= rec.right) && (ypos >= rec.top && ypos <= rec.bottom)) {
				isTouch = true;
			}
			break;
		}
		return isTouch;
	}
	
    /**
     * This compares each reading with the previous one, not with a fixed baseline, so only sudden
     * movement triggers focus. For example, x going from 0.2 to 0.9 gives a delta of 0.7, which is
     * over 0.5 and requests focus. The y and z checks are then skipped because m_AutoFocus is now
     * false.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
    	// Events that arrive before the preview exists are ignored, and they do not seed the last
    	// values either.
    	if(camPreview == null)
    		return;

    	if (mInvalidate) {
    	m_TouchView.invalidate();
    	 mInvalidate = false;
    	}


    	float x = event.values[0];
    	float y = event.values[1];
    	float z = event.values[2];


    	if (!mInitialized) {
    		mLastX = x;
    		mLastY = y;
    		mLastZ = z;
    		mInitialized = true;
    	}

    	float deltaX = Math.abs(mLastX - x);
    	float deltaY = Math.abs(mLastY - y);
    	float deltaZ = Math.abs(mLastZ - z);

    	if (deltaX > 0.5 && m_AutoFocus) {    		    		
    		m_AutoFocus = false;
    		camPreview.setCameraFocus(myAutoFocusCallback);
    	}
    	if (deltaY > 0.5 && m_AutoFocus) {    		   		
    		m_AutoFocus = false;
    		camPreview.setCameraFocus(myAutoFocusCallback);
    	}
    	if (deltaZ > 0.5 && m_AutoFocus) {    		    		
    		m_AutoFocus = false;
    		camPreview.setCameraFocus(myAutoFocusCallback);
    	}

    	mLastX = x;
    	mLastY = y;
    	mLastZ = z;
    }

    /**
     * Focus is allowed again whether or not the attempt succeeded, so the next movement can retry.
     */
    private AutoFocusCallback myAutoFocusCallback = new AutoFocusCallback(){
         
        @Override
        public void onAutoFocus(boolean autoFocusSuccess, Camera arg1) {
             m_AutoFocus = true;
        }};
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
        if(requestCode == 5001)
        {
        	if(data != null)
            {
                String isRefrash = data.getStringExtra("isRefrash");
                if("TRUE".equalsIgnoreCase(isRefrash))
                {
                	GomsLog.logDebug(TAG, "sdfsldfjsdklfdlkfsldkf");
                }
            }
        }

        // This is how viewMode becomes 19 after the layer screen opened by layerClick(View)
        // returns.
        if(requestCode == 5002)
        {
        	viewMode = 19;
        }

        GomsLog.logDebug(TAG, "onActivityResult viewMode : "+viewMode);
        // The return transition mirrors the slide used when the other screens were opened.
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
	}

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
    public TickHandler getHandler() { return tickHandler; }
    @SuppressLint("HandlerLeak")
    public class TickHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
	    	GomsLog.logDebug("TickHandler", "Handler Message : " + msg.toString());
			switch (msg.what) {
				case 1:
					onTick(msg.what);
					break;
				default:
					super.handleMessage(msg);
					break;
			}
		}

		/**
		 * This removes any pending message with what 0 and posts a new one, so repeated calls
		 * leave at most one such message queued.
		 */
		public void sleep(long delayMills) {
			removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMills);
		}
    };

    @Override
    protected void onPause() {    
    	
        // The preview pauses before the sensor is unregistered, and the handler reference is
        // dropped so that onResume builds a fresh one.
        if (camPreview != null) {
        	camPreview.onPause();
        }
        
    	super.onPause();
    	mSensorManager.unregisterListener(this);
        tickHandler = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown and the location updates end with the screen.
        if (mTimer != null) mTimer.cancel();
        ((LocationManager)getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);

    }
    private TickHandler tickHandler = null;
    @Override
    protected void onResume() {
        super.onResume();
        // This is paired with the unregisterListener in onPause, so accelerometer events and
        // autofocus only run while the screen is in front.
        mSensorManager.registerListener(this, mAccel, SensorManager.SENSOR_DELAY_UI);
        tickHandler = new TickHandler();
        tickHandler.sleep(0);
    }

	/**
	 * Returning false leaves the touch for the view's own handling.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		 GomsLog.logDebug(TAG, "touch");
		return false;
	}
	  
	    public void onTick(int what)
	    {
	    	GomsLog.logDebug("MainTouch", "==============Refersh=============");	
	    }


	@Override
	public void onClick(View v) {
	}


	/**
	 * _tag is the id of the toggle that changed, and each case acts only when the toggle becomes
	 * active. Each case hands the toggle to its dialog through setResetButton and then places and
	 * shows that dialog. The filter dialog sits top-left, shifted 15 pixels in x. The layer toggle
	 * is handed to the flip dialog and then opens the layer screen.
	 */
	@Override
	public void onChangeStateMap(boolean isActive, int _tag) {
		switch(_tag)
		{
		case R.id.tb_filter_setting:
			if(isActive)
			{
				ToggleButton tb = (ToggleButton)findViewById(_tag); 
		    	customDialog.setResetButton(tb);
		    	WindowManager.LayoutParams params = customDialog.getWindow().getAttributes(); 
		        params.x = 15; 
		        params.gravity = Gravity.TOP | Gravity.LEFT; 
		        customDialog.getWindow().setAttributes(params);
		    	customDialog.show();
		    	GomsLog.logDebug(TAG, "customDialog.show()");
			}
			break;	    
		case R.id.tb_bc_setting:
			if(isActive)
			{
				ToggleButton tb = (ToggleButton)findViewById(_tag); 
				customBrightContrastDialog.setResetButton(tb);
		    	WindowManager.LayoutParams params = customBrightContrastDialog.getWindow().getAttributes(); 
		        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL; 
		        customBrightContrastDialog.getWindow().setAttributes(params);    
		        customBrightContrastDialog.show();    
		    	GomsLog.logDebug(TAG, "customBrightContrastDialog.show()");
			}
			break;
		case R.id.tb_filp_setting:
			if(isActive)
			{
				ToggleButton tb = (ToggleButton)findViewById(_tag); 
				customFilpDialog.setResetButton(tb);
				WindowManager.LayoutParams params = customFilpDialog.getWindow().getAttributes(); 
		        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL; 
		        customFilpDialog.getWindow().setAttributes(params);
		    	customFilpDialog.show();
		    	GomsLog.logDebug(TAG, "customFilpDialog.show()");
			}
			break;
		case R.id.tb_layer_setting:
			if(isActive)
			{
				ToggleButton tb = (ToggleButton)findViewById(_tag); 
				customFilpDialog.setResetButton(tb);
				
				layerClick();

			}
			break;	

		}		
	}	



	@Override
	public void onCustomDialogInfoOK(String _jibun, String _detail) {
	}

	/**
	 * The shutter toggle either starts the countdown popup, when isTimer is set, or saves at once.
	 */
	@Override
	public void onChangePhotoStateMap(boolean isActive, int _tag) {
		switch(_tag)
		{
		case R.id.tb_photo_take:
			if(isActive)
			{
				ToggleButton tb = (ToggleButton)findViewById(_tag); 
		    	CustomPhotoMenu.setResetButton(tb);
		    	if(isTimer)
		    	{
		    		timerPopup();
		    	}else
		    	{
		    		saveCamera();
		    	}
			}
			break;

		}	
	}
	
    /**
     * This reverse-geocodes the last known location into at most one address and joins its lines,
     * each followed by a newline, then logs the result. getMaxAddressLineIndex returns -1 for an
     * address with no lines, so the loop is skipped, and an empty result list leaves addr empty.
     */
    void getAddress()
    {
   	 Geocoder gc = new Geocoder(getApplicationContext(), Locale.getDefault());
        try
        {
        
            List<Address> addresses = gc.getFromLocation(m_LastKnowLocation.getLatitude(), m_LastKnowLocation.getLongitude(), 1);
   
        	String addr = "";

            if (addresses.size() > 0) {         
            	for (int i=0; i<=addresses.get(0).getMaxAddressLineIndex();i++)
            		addr += addresses.get(0).getAddressLine(i)+"\n";
   
           }        
            
            GomsLog.logDebug(TAG, "addr : "+addr);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
   
        
   
   }
}
