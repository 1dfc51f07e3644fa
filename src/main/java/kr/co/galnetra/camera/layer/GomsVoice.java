/*
 * Lets the user set the camera title by typing or by speech and then stores it. The field starts
 * with the session's saved title. The mic button launches the platform speech recognizer, and its
 * first result replaces the field text in onActivityResult. Confirm copies non-empty text to
 * MainActivity.mSpeakWord and to the session before closing. The session is the static one created
 * by IntroActivity.onCreate, so that screen must have run first.
 */
package kr.co.galnetra.camera.layer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import java.util.List;

import kr.co.galnetra.controller.SessionController;
import kr.co.galnetra.util.StringUtil;
import kr.co.galnetra.util.ToastUtil;

public class GomsVoice extends Activity
{
	private final String TAG = "GomsVoice";
	String mSpeakWord;
	private final static int VOICE_REQUEST_CODE = 9000;
	EditText mEtCameraTitle;
	MainActivity	m_MainActivity;
	SessionController mSession;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.voice_main);
		m_MainActivity = MainActivity.getSharedActivity();
		mSession = IntroActivity.session;
		ImageButton btnClose = (ImageButton) findViewById(R.id.ib_popup_close);
		btnClose.setOnClickListener(new View.OnClickListener() 
		{	
			public void onClick(View v) 
			{
				onBackPressed();
			}
		});
		
		ImageButton btnVoce = (ImageButton) findViewById(R.id.ib_voice);			
		btnVoce.setOnClickListener(new View.OnClickListener() 
		{	
			public void onClick(View v) 
			{
				startVoiceRecognitionActivity();
			}
		});

		mEtCameraTitle = (EditText)findViewById(R.id.et_title);
		// IntroActivity.session is null until IntroActivity has been created, so this line needs
		// that order.
		mEtCameraTitle.setText(mSession.getTitleTxt());
		
		ImageButton btnTitleConfirm = (ImageButton) findViewById(R.id.ib_title_confirm);			
		btnTitleConfirm.setOnClickListener(new View.OnClickListener() 
		{	
			public void onClick(View v) 
			{
				// An empty field only shows a toast and keeps the screen open; nothing is saved.
				if (StringUtil.isEditTextEmpty(mEtCameraTitle))
					ToastUtil.CreateDefaultToast(m_MainActivity,"Plz! Insert Title!");
				else
				{
					String strTitle = mEtCameraTitle.getText().toString();
					// The title goes to the shared camera activity's field and is also written to
					// the session.
					m_MainActivity.mSpeakWord = strTitle;
					
					mSession.updateTitleTxtSession(strTitle);
					Log.e(TAG, mEtCameraTitle.getText().toString());
					onBackPressed();
				}
		
			}
		});
	}	
	
	private void startVoiceRecognitionActivity()
	{	
		// The catch reports by toast any failure to start the recognizer, such as
		// ActivityNotFoundException when no app handles ACTION_RECOGNIZE_SPEECH.
		try{
			Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			// Only one result is requested, which is why onActivityResult reads index 0.
			intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS,1);
			intent.putExtra(RecognizerIntent.EXTRA_PROMPT,"Voice Insert!");
			startActivityForResult(intent,VOICE_REQUEST_CODE);
		}
		catch(Exception ex){
			ToastUtil.CreateDefaultToast(this, "Voice Error!!");
			ex.printStackTrace();
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// Only a successful reply to this request fills the field; any other result, including
		// cancel, just plays the slide transition.
		if(requestCode == VOICE_REQUEST_CODE && resultCode == RESULT_OK)
		{
			List<String> wordList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			mSpeakWord = wordList.get(0);
			Log.e(TAG,"Speak Word : " + mSpeakWord);
			mEtCameraTitle.setText(mSpeakWord);
		}
		else
			overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
	}

}
