/*
 * Start screen that sets up the shared session and routes each menu button to another screen.
 * onCreate creates the static session that other screens read, stores a positive user_idx passed
 * in the launching Intent, and starts the camera button's rotate animation. The public click
 * methods take a View, as layout onClick handlers do. Most open their target through a DialogUtil
 * waiting dialog with a request code, while donate and usage start directly with a slide. Back
 * must be pressed twice within two seconds to quit.
 */
package kr.co.galnetra.camera.layer;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.Toast;

import kr.co.galnetra.controller.SessionController;
import kr.co.galnetra.gallery.GomsFrameGalleryActivity;
import kr.co.galnetra.gallery.GomsGalleryActivity;
import kr.co.galnetra.util.DialogUtil;
import kr.co.galnetra.util.GomsLog;
import kr.co.galnetra.util.StringUtil;

public class IntroActivity  extends Activity
{
	private final String TAG = "IntroActivity";
	private final int XML_LAYOUT = R.layout.macada_intro_main;
	/**
	 * Assigned in onCreate and read by other screens as IntroActivity.session, so it stays null
	 * until this activity has been created.
	 */
	public static SessionController session;
	
	private String mUserIdx;
	private Context mContext;
	private ProgressDialog pd;
	/**
	 * Window in milliseconds within which a second back press exits.
	 */
	private final long FINSH_INTERVAL_TIME = 2000; 
	/**
	 * Starting at 0 makes the first back press always take the toast branch, because the current
	 * time minus 0 is far above 2000.
	 */
	private long	backPressedTime = 0; 
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(XML_LAYOUT);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		mContext = this;
		
		// Must be created before the user_idx check below, which writes into it.
		session = new SessionController(this);
				
		GomsLog.m_DebugLog = false;
		
		mUserIdx = getIntent().getStringExtra("user_idx");
		
		GomsLog.logDebug(TAG, "userIdx : " + mUserIdx);
		
		// Stays 0 when parsing throws NumberFormatException, so a bad value never overwrites the
		// session.
		int iUserIdx = 0;
		
		try
		{
			iUserIdx = StringUtil.stringToInt(mUserIdx);
		}
		catch (NumberFormatException nfe){}
		
		
		// Only a present, positive index is saved: "42" is stored, while "0", "-3" or "abc" leave
		// the earlier session value in place.
		if (mUserIdx != null && iUserIdx > 0)
		{
			session.updateUserIdxSession(mUserIdx);
		}
		
		GomsLog.logDebug(TAG, "userIdx : " + mUserIdx);				
		GomsLog.logDebug(TAG, "session userIdx : " + session.getUserIdx());
		
		Animation cameraAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_camera);
		ImageButton ibCamera = (ImageButton)findViewById(R.id.ib_layer_camera);
		ibCamera.startAnimation(cameraAnim);
	}
	
	public void clickCamera(View v)
	{
		MyApplication myApp = (MyApplication)mContext.getApplicationContext();
		
		// App state 19 opens MainActivity with the user index and code 500. Any other state opens
		// the layer list with code 501, the same as clickLayerList. LayerMainActivity.onCreate
		// sets the state back to 0.
		if (myApp.getState() == 19)
			DialogUtil.openMainCameraWaitingDialog(this, mContext, MainActivity.class.getName(), 500, mUserIdx);
		else
			DialogUtil.openWaitingDialog(this, mContext, LayerMainActivity.class.getName(), 501);
		
	}
	
	public void clickLayerList(View v)
	{
		DialogUtil.openWaitingDialog(this, mContext, LayerMainActivity.class.getName(), 501);
	}
	
	public void clickInsertTitleList(View v)
	{
		DialogUtil.openWaitingDialog(this, mContext, BasicFrameActivity.class.getName(), 501);
	}
	
	public void clickShopList(View v)
	{
		DialogUtil.openWaitingDialog(this, mContext, ShopListActivity.class.getName(), 502);
	}
	
	public void clickArtistList(View v)
	{
		DialogUtil.openWaitingDialog(this, mContext, ArtistListActivity.class.getName(), 503);
	}
	
	public void clickGalleryList(View v)
	{
		DialogUtil.openWaitingDialog(this, mContext, GalleryLatestListActivity.class.getName(), 504);
	}
	
	public void clickMyGalleryList(View v)
	{	
		DialogUtil.openWaitingDialog(this, mContext, GomsGalleryActivity.class.getName(), 504);
	}
	
	public void clickMyFrameGalleryList(View v)
	{	
		DialogUtil.openWaitingDialog(this, mContext, GomsFrameGalleryActivity.class.getName(), 504);
	}
	
	public void clickMyFavoriteList(View v)
	{
		DialogUtil.openWaitingDialog(this, mContext, FavoriteListActivity.class.getName(), 505);
	}
	
	public void clickOtherApp(View v)
	{
		DialogUtil.openWaitingDialog(this, mContext, AppListActivity.class.getName(), 506);
	}
	
	public void clickDonate(View v)
	{
		// No waiting dialog here: the activity is started directly with request code 507, which
		// clickUsage shares.
		Intent intent = new Intent(this, DonateActivity.class);
		startActivityForResult(intent, 507);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);		
	}
	
	public void clickUsage(View v)
	{
		Intent intent = new Intent(this, UserInfoActivity.class);
		startActivityForResult(intent, 507);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);		
	}	
	public void clickHomePage(View v)
	{
		DialogUtil.openWaitingDialog(this, mContext, HomePageActivity.class.getName(), 506);
	}		
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		GomsLog.logDebug(TAG, "requestCode : " + requestCode);
		GomsLog.logDebug(TAG, "resultCode : " + resultCode);
		
		// Every returning screen plays the reverse slide; request and result codes are only
		// logged.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);		
	}
	
	

	
	public void onBackPressed() 
	{
		// a second back press within the interval exits the app
		long tempTime        = System.currentTimeMillis();
	    // Example: presses at t=10000 and t=11500 give 1500, within 2000, so the app exits.
	    // Presses at t=10000 and t=12500 give 2500, so the second only restarts the timer. The 0
	    // <= test rejects a negative interval if the clock moved back.
	    long intervalTime    = tempTime - backPressedTime;
	    
	    if ( 0 <= intervalTime && FINSH_INTERVAL_TIME >= intervalTime )	
	    {
	    	finish();
			
	    	System.exit(0);
	        android.os.Process.killProcess(android.os.Process.myPid());
	    	
	    	ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
	    	am.restartPackage(getPackageName());	  
	    }
	    
	    else 
	    {
	        // This press becomes the start of a new two-second window.
	        backPressedTime = tempTime;
	        Toast.makeText(getApplicationContext(), "'뒤로' 버튼을 한 번 더 누르시면 종료됩니다.", Toast.LENGTH_LONG).show();
	    }		
	}
}
