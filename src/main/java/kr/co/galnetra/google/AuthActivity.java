/*
 * Signs a user in with a Google account and push registration, then opens the intro screen.
 * onCreate makes this activity the listener held by GcmNotifier and launches the account chooser.
 * onActivityResult stores the chosen email in the session and, when a push registration id is
 * already known, calls onChangeGcmState. That method closes this screen, saves the id and sends
 * the login request with the package name, account and id. On the reply it records the login state
 * and starts IntroActivity with the returned user index.
 */
package kr.co.galnetra.google;

import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gcm.GCMRegistrar;

import kr.co.galnetra.camera.layer.IntroActivity;
import kr.co.galnetra.controller.SessionController;
import kr.co.galnetra.gcm.CommonUtilities;
import kr.co.galnetra.model.UserData;
import kr.co.galnetra.task.RequestLoginTask;
import kr.co.galnetra.util.GomsLog;
import kr.co.galnetra.util.RequestUtil;
import kr.co.galnetra.util.ToastUtil;

import org.json.JSONObject;

/**
 * AuthActivity<br/>
 * ClassName : AuthActivity.java<br/>
 */
public class AuthActivity extends Activity implements OnGcmListener {

	private final String TAG = "AuthActivity";
	
	private static final int ACCOUNT_CODE = 1601;
	private static final int AUTHORIZATION_CODE = 1993;

	private AccountManager accountManager;
	private OnGcmListener m_OnGcmListener = null;
	private SessionController session;
	/**
	 * Account email picked in the chooser; the login request in onChangeGcmState sends it, so it
	 * must be set before that method runs.
	 */
	private String m_szAccount = null;
	private String m_Country;
	private GcmNotifier m_GcmNotifier = null;
	
	private final String SCOPE_GOOGLETALK = "https://www.googleapis.com/auth/googletalk";
	private final String SCOPE_PROFILE = "https://www.googleapis.com/auth/userinfo.profile";
	private final int RESULT_FAIL = 201;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		accountManager = AccountManager.get(this);
		session = new SessionController(this);
		
		m_OnGcmListener = this;
		// GcmNotifier keeps this activity in a static field, so GcmNotifier.doWork can report a
		// registration id back to onChangeGcmState.
		m_GcmNotifier = new GcmNotifier(this); 
		
		chooseAccount();
		
	}
	
	/**
	 * The annotation silences lint's API-level warning for newChooseAccountIntent.
	 */
	@SuppressLint("NewApi")
	private void chooseAccount() {
		// Only Google accounts are offered; with alwaysPromptForAccount false and a single such
		// account, the chooser may return it without showing a list.
		Intent intent = AccountManager.newChooseAccountIntent(null, null,new String[] {"com.google"}, false, null, null, null, null);
		
		startActivityForResult(intent, ACCOUNT_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A cancelled chooser closes the sign-in (the else below).
		if(resultCode == RESULT_OK) {
			if(requestCode == ACCOUNT_CODE) {
				m_szAccount = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
				// An empty name shows a toast and reopens the chooser, so the user stays here
				// until an account is picked or the chooser is cancelled.
				if(m_szAccount == null || m_szAccount.length() == 0 ) {
					ToastUtil.CreateDefaultToast(this, "Choose Account!!");
					chooseAccount();	
				} else {
					session.updateUserEmailSession(m_szAccount);
					// A stored registration id skips GCM entirely. equalsIgnoreCase with a null
					// argument returns false, so the null check after it still catches null.
					if("".equalsIgnoreCase(session.getRegID()) || session.getRegID() == null) {
												
						GomsLog.logDebug(TAG, "============= 1: ");
						// 원격 푸시 등록
						GCMRegistrar.checkDevice(this);
						GCMRegistrar.checkManifest(this);
		                final String strRegId = GCMRegistrar.getRegistrationId(this);
		                if ("".equalsIgnoreCase(strRegId) || null == strRegId ) {
		                	// Registration finishes asynchronously, so the id read just after may
		                	// still be empty; this branch saves it but does not start the login.
		                	GCMRegistrar.register(this, CommonUtilities.SENDER_ID);
		                	String regId = GCMRegistrar.getRegistrationId(this);
		                	session.updateRegIdSession(regId);
		                	GomsLog.logDebug(TAG, "============= 2: ");
		                } else {
		                	GomsLog.logDebug(TAG, "2 already registered as" + strRegId);
		                	onChangeGcmState(true, strRegId);
		                }
					} else {
						GomsLog.logDebug(TAG, "3 already registered as" + session.getRegID());
						onChangeGcmState(true, session.getRegID());
					}
					GomsLog.logDebug(TAG, "============= 3: ");
				}
			}
		} else {
			finish();
		}
	}
	
	@Override
	public void onChangeGcmState(boolean isActive, String szRegId) {
		// finish only schedules the close, so the login task and startActivity below still run
		// with this activity as their context.
		this.finish();
		if(isActive) {
			session.updateRegIdSession(szRegId);
			RequestLoginTask mRequestLoginTask = new RequestLoginTask(this) {
				@Override
				protected void onPostExecute(JSONObject result) {
					// No reply (null) gives a UserData marked failed, with no user index.
					final UserData userData = RequestUtil.selectParser("user", result);

					// The session is marked logged in only when the server accepted the login.
					session.updateLoginSession("200".equals(userData.getRes_result()));

					Intent mainIntent = new Intent().setClass(AuthActivity.this, IntroActivity.class);

					mainIntent.putExtra("user_idx", userData.getRes_useridx());
					startActivity(mainIntent);
				}
			};
			mRequestLoginTask.execute(new String[] {getPackageName(), m_szAccount, szRegId});
		} else {
			Intent mainIntent = new Intent().setClass(this, IntroActivity.class);
            startActivity(mainIntent);
		}
	}
}
