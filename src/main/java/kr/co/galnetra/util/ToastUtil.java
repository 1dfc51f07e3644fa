/*
 * Shows toast messages. CreateDefaultToast wraps Toast.makeText for a short plain toast, and the
 * other three build a custom text view, centre it and show it briefly. The custom ones take their
 * activity from MainActivity.getSharedActivity(), so that activity must be set before they are
 * called. Like any toast, they need a thread with a Looper, normally the main thread.
 */
package kr.co.galnetra.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import kr.co.galnetra.camera.layer.MainActivity;
import kr.co.galnetra.camera.layer.R;

/**
 * Toast관련 util 클래스
 * 
 *
 */
public class ToastUtil {

	/**
	 * 텍스트뷰를 이용한 토스트 메시지 생성
	 */
	public static void CreateToast() {
		
		Activity mActivity = MainActivity.getSharedActivity();
		
	    CharSequence cs = "Customtoast";
      
	    TextView tv = new TextView(mActivity);
	    tv.setText(cs);
	    tv.setTextColor(Color.BLACK);
	      
	    LinearLayout ll = new LinearLayout(mActivity);
	    ll.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	    ll.setGravity(Gravity.CENTER);
	    ll.addView(tv);
	 
	    // setView replaces the default view, so the "CustomToast" text given to makeText never
	    // appears; the TextView's "Customtoast" is shown instead.
	    Toast t = Toast.makeText(mActivity, "CustomToast", Toast.LENGTH_SHORT);
	    t.setGravity(Gravity.CENTER, 0, 0);
	    t.setView(ll);
	    t.show();
	}
	
	/**
	 * 텍스트뷰를 이용한 토스트 메시지 생성(두번째)
	 */
	public static void CreateToast_02() {
		
		Activity mActivity = MainActivity.getSharedActivity();
		
		CharSequence cs = "Customtoast 02";
		     // 보여줄 뷰를 inflate한다.
		  LayoutInflater inflater = mActivity.getLayoutInflater();
		      
		  // Inflates toast_custom, passing as root the activity's toast_layout view, which is null
		  // if the activity has no such view; the text is then set on toastTextView.
		  View layout = inflater.inflate(R.layout.toast_custom, (ViewGroup) mActivity.findViewById(R.id.toast_layout)); 
		      
		  TextView tv = (TextView) layout.findViewById(R.id.toastTextView);
		  tv.setText(cs);
		  tv.setTextColor(Color.BLACK);
		 
		  Toast t = Toast.makeText(mActivity, "CustomToast", Toast.LENGTH_SHORT);
		  t.setGravity(Gravity.CENTER, 0, 0);
		  t.setDuration(Toast.LENGTH_SHORT);
		  t.setView(layout);
		  t.show();
		
	}
	
	/**
	 * 텍스트뷰를 이용한 웰컴 토스트 메시지 생성
	 */
	public static void CreateWelcomeToast() {
		
		// Built exactly like CreateToast_02; only the text changes, to "welcome".
		Activity mActivity = MainActivity.getSharedActivity();
		
		CharSequence cs = "welcome";
		     // 보여줄 뷰를 inflate한다.
		  LayoutInflater inflater = mActivity.getLayoutInflater();
		      
		  View layout = inflater.inflate(R.layout.toast_custom, (ViewGroup) mActivity.findViewById(R.id.toast_layout)); 
		      
		  TextView tv = (TextView) layout.findViewById(R.id.toastTextView);
		  tv.setText(cs);
		  tv.setTextColor(Color.BLACK);
		 
		  Toast t = Toast.makeText(mActivity, "CustomToast", Toast.LENGTH_SHORT);
		  t.setGravity(Gravity.CENTER, 0, 0);
		  t.setDuration(Toast.LENGTH_SHORT);
		  t.setView(layout);
		  t.show();
		
	}
	
	/**
	 * 기본 토스트 메시지 생성
	 * 
	 * @param ct context
	 * @param msg message
	 */
	public static void CreateDefaultToast(Context ct, String msg) {
		// Shows msg exactly as given, including the server messages RequestUtil passes through
		// from its handlers.
		Toast.makeText(ct, msg, Toast.LENGTH_SHORT).show();
	}
}
