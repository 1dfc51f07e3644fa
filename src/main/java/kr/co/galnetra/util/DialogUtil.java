/*
 * Builds and shows translucent dialogs: tip-style popups, an artist web page, and a waiting screen
 * shown around the launch of another activity. The popup methods inflate a layout, reveal one
 * child view, dim the window behind at 0.7, wire the child's ib_popup_close button to dismiss, and
 * return the child so callers can fill it. The waiting methods resolve an activity class by name
 * into the shared static mActivityClass, then run an AsyncTask whose steps show the dialog, start
 * that activity for a result with a slide transition, and dismiss the dialog. A later call to any
 * waiting method can overwrite mActivityClass before an earlier task has read it.
 */
package kr.co.galnetra.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;

import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.view.PopupArtist;
import kr.co.galnetra.view.PopupLike;
import kr.co.galnetra.view.PopupShopItem;
import kr.co.galnetra.view.PopupStar;
import kr.co.galnetra.view.PopupWaitingCharacter;

public class DialogUtil {
	/**
	 * Shared by all waiting-dialog methods; written on each call and read later inside the task,
	 * so it holds the class from the most recent successful lookup.
	 */
	static Class mActivityClass = null;
	
	/**
	 * 다이얼 로그 팁을 불러오는 함수
	 * @param context
	 * @param popupId
	 * @return 표시된 팝업 뷰
	 */
	public static PopupLike openPopupLikeDialog(Context context, final int popupId) {
		final Context mContext = context;
		// The translucent theme lets the dimmed screen behind show around the centered popup.
		final Dialog mTipDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
		View emptyDialog = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
		
		// popupId must name a PopupLike inside dialog_custom; if no view has that id, findViewById
		// returns null and setVisibility throws a NullPointerException, and a view of another type
		// throws ClassCastException.
		PopupLike popup = (PopupLike)emptyDialog.findViewById(popupId);
		// Only this child is switched to VISIBLE; other views in dialog_custom keep the visibility
		// the layout gives them.
		popup.setVisibility(View.VISIBLE);
		
		WindowManager.LayoutParams lp = mTipDialog.getWindow().getAttributes();
		// dimAmount takes effect because FLAG_DIM_BEHIND is added below; it ranges from 0 (no dim)
		// to 1 (fully dark).
		lp.dimAmount=0.7f;
		lp.gravity = Gravity.CENTER;
		mTipDialog.getWindow().setAttributes(lp);
		mTipDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		mTipDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The content view is set before show(), so the popup is in place when the dialog first
		// appears.
		mTipDialog.setContentView(emptyDialog);
		mTipDialog.setCanceledOnTouchOutside(true);
		mTipDialog.show();
		
		// 팝업 close
		ImageButton btn = (ImageButton)popup.findViewById(R.id.ib_popup_close);
		// The close button must exist inside the popup view under ib_popup_close; the listener
		// holds this call's final dialog reference, so it dismisses only this dialog.
		btn.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				mTipDialog.dismiss();
			}
		});
		
		// The popup is returned after show(), so anything the caller sets on it changes a dialog
		// that is already visible.
		return popup;
	}
	
	/**
	 * 다이얼 로그 팁을 불러오는 함수
	 * @param context
	 * @param popupId
	 * @return 표시된 팝업 뷰
	 */
	public static PopupStar openPopupStarDialog(Context context, final int popupId) {
		final Context mContext = context;
		final Dialog mTipDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
		View emptyDialog = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
		
		// Same flow as the PopupLike variant, but the view found by popupId must be a PopupStar.
		PopupStar popup = (PopupStar)emptyDialog.findViewById(popupId);
		popup.setVisibility(View.VISIBLE);
		
		WindowManager.LayoutParams lp = mTipDialog.getWindow().getAttributes();
		lp.dimAmount=0.7f;
		lp.gravity = Gravity.CENTER;
		mTipDialog.getWindow().setAttributes(lp);
		mTipDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		mTipDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mTipDialog.setContentView(emptyDialog);
		mTipDialog.setCanceledOnTouchOutside(true);
		mTipDialog.show();
		
		// 팝업 close
		ImageButton btn = (ImageButton)popup.findViewById(R.id.ib_popup_close);
		btn.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				mTipDialog.dismiss();
			}
		});
		
		return popup;
	}
	
	/**
	 * 다이얼 로그 팁을 불러오는 함수
	 * @param context
	 * @param url
	 * @return 표시된 팝업 뷰
	 */
	public static PopupArtist openPopupArtistDialog(final Context context, String url) {
		final Context mContext = context;
		final Dialog artistDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
		// Unlike the other popups this one uses dialog_artist and a fixed child id, so the caller
		// passes a URL instead of a view id.
		View emptyDialog = LayoutInflater.from(context).inflate(R.layout.dialog_artist, null);
		
		PopupArtist popupArtist = (PopupArtist)emptyDialog.findViewById(R.id.popupArtist);
		popupArtist.setVisibility(View.VISIBLE);
		
		WebView webView = (WebView)popupArtist.findViewById(R.id.artistWebview);
		// JavaScript and the built-in zoom controls are enabled before the page is requested, so
		// they apply to the first load.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		// Loading starts before the dialog is shown; the page may still be loading when the dialog
		// appears.
		webView.loadUrl(url);
		
		WindowManager.LayoutParams lp = artistDialog.getWindow().getAttributes();
		lp.dimAmount=0.7f;
		lp.gravity = Gravity.CENTER;
		artistDialog.getWindow().setAttributes(lp);
		artistDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		artistDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		artistDialog.setContentView(emptyDialog);
		artistDialog.setCanceledOnTouchOutside(true);
		artistDialog.show();

		
		ImageButton btnClose = (ImageButton)popupArtist.findViewById(R.id.ib_popup_close);
		btnClose.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				artistDialog.dismiss();
			}
		});
		
		return popupArtist;
	}
	
	/**
	 * 다이얼 로그 팁을 불러오는 함수
	 * @param context
	 * @param popupId
	 * @return 표시된 팝업 뷰
	 */
	public static PopupShopItem openPopupShopItemDialog(Context context, final int popupId) {
		final Context mContext = context;
		final Dialog mTipDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
		View emptyDialog = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
		
		// Same flow as the other popup helpers; popupId must identify a PopupShopItem in
		// dialog_custom.
		PopupShopItem popup = (PopupShopItem)emptyDialog.findViewById(popupId);
		popup.setVisibility(View.VISIBLE);
		
		WindowManager.LayoutParams lp = mTipDialog.getWindow().getAttributes();
		lp.dimAmount=0.7f;
		lp.gravity = Gravity.CENTER;
		mTipDialog.getWindow().setAttributes(lp);
		mTipDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		mTipDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mTipDialog.setContentView(emptyDialog);
		mTipDialog.setCanceledOnTouchOutside(true);
		mTipDialog.show();
		
		// 팝업 close
		ImageButton btn = (ImageButton)popup.findViewById(R.id.ib_popup_close);
		btn.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				mTipDialog.dismiss();
			}
		});
		
		return popup;
	}
	
	/**
	 * 다이얼 로그 대기 화면을 불러오는 함수
	 * @param activity
	 * @param context
	 * @param activityClassName
	 * @param requestCode
	 */
	public static void openWaitingDialog(final Activity activity, final Context context, String activityClassName,final int requestCode) {
		final Context mContext = context;
		try {
			// If the class is not found, only a stack trace is printed. mActivityClass keeps its
			// earlier value, which may be null or another class.
			mActivityClass = Class.forName(activityClassName);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// The fullscreen translucent theme is used here, so FLAG_FULLSCREEN is not added as it is
		// in the popup methods.
		final Dialog mWaitDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		View waitingView = LayoutInflater.from(context).inflate(R.layout.dialog_waiting, null);
		
		PopupWaitingCharacter waitingCharacter = (PopupWaitingCharacter)waitingView.findViewById(R.id.popupWaiting);
		waitingCharacter.setVisibility(View.VISIBLE);
		
		WindowManager.LayoutParams lp = mWaitDialog.getWindow().getAttributes();
		// Waiting screens dim the background at 0.5, lighter than the 0.7 used for popups.
		lp.dimAmount=0.5f;
		lp.gravity = Gravity.CENTER;
		mWaitDialog.getWindow().setAttributes(lp);
		mWaitDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		mWaitDialog.setContentView(waitingView);
		// A touch outside can close the waiting screen before the task finishes.
		mWaitDialog.setCanceledOnTouchOutside(true);
		// 백그라운드 설정작업 추가
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void> () {
			@Override
			protected void onPreExecute() {
				// onPreExecute runs on the UI thread before doInBackground, so the dialog is
				// showing before the activity launch is requested.
				mWaitDialog.show();
			}

			@Override
			protected Void doInBackground(Void... arg0) {
				// mActivityClass is read when the task runs, not when it was created. Another call
				// in between can change which activity starts.
				Intent intent = new Intent(context, mActivityClass);
				activity.startActivityForResult(intent, requestCode);
				// The transition call follows startActivityForResult so the slide animations apply
				// to that launch.
				activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// onPostExecute runs on the UI thread after doInBackground returns, so the dialog
				// closes once the launch has been requested, not when the new activity is ready.
				mWaitDialog.dismiss();
			}
		};
		// AsyncTask.execute must be called on the UI thread, so this method must be called there
		// too.
		task.execute();	
	}
	
	/**
	 * 다이얼 로그 대기 화면을 불러오는 함수
	 * @param activity
	 * @param context
	 * @param activityClassName
	 * @param requestCode
	 * @param userIdx
	 */
	public static void openMainCameraWaitingDialog(final Activity activity, final Context context, String activityClassName,final int requestCode, final String userIdx) {
		final Context mContext = context;
		try {
			// Same lookup as openWaitingDialog; a failed lookup leaves the class from an earlier
			// call in place.
			mActivityClass = Class.forName(activityClassName);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		final Dialog mWaitDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		View waitingView = LayoutInflater.from(context).inflate(R.layout.dialog_waiting, null);
		
		PopupWaitingCharacter waitingCharacter = (PopupWaitingCharacter)waitingView.findViewById(R.id.popupWaiting);
		waitingCharacter.setVisibility(View.VISIBLE);
		
		WindowManager.LayoutParams lp = mWaitDialog.getWindow().getAttributes();
		lp.dimAmount=0.5f;
		lp.gravity = Gravity.CENTER;
		mWaitDialog.getWindow().setAttributes(lp);
		mWaitDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		mWaitDialog.setContentView(waitingView);
		mWaitDialog.setCanceledOnTouchOutside(true);
		// 백그라운드 설정작업 추가
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void> () {
			@Override
			protected void onPreExecute() {
				mWaitDialog.show();
			}

			@Override
			protected Void doInBackground(Void... arg0) {
				Intent intent = new Intent(context, mActivityClass);
				// The user index travels as the string extra user_idx for the started activity to
				// read.
				intent.putExtra("user_idx", userIdx);
				activity.startActivityForResult(intent, requestCode);
				activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				mWaitDialog.dismiss();
			}
		};
		task.execute();	
	}
	
	/**
	 * 다이얼 로그 대기 화면을 불러오는 함수
	 * @param activity
	 * @param context
	 * @param activityClassName
	 * @param requestCode
	 */
	public static void openMainCameraWaitingDialog(final Activity activity, final Context context, String activityClassName,final int requestCode) {
		// Same flow as the overload above but without the user_idx extra, which makes it behave
		// like openWaitingDialog.
		final Context mContext = context;
		try {
			mActivityClass = Class.forName(activityClassName);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		final Dialog mWaitDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		View waitingView = LayoutInflater.from(context).inflate(R.layout.dialog_waiting, null);
		
		PopupWaitingCharacter waitingCharacter = (PopupWaitingCharacter)waitingView.findViewById(R.id.popupWaiting);
		waitingCharacter.setVisibility(View.VISIBLE);
		
		WindowManager.LayoutParams lp = mWaitDialog.getWindow().getAttributes();
		lp.dimAmount=0.5f;
		lp.gravity = Gravity.CENTER;
		mWaitDialog.getWindow().setAttributes(lp);
		mWaitDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		mWaitDialog.setContentView(waitingView);
		mWaitDialog.setCanceledOnTouchOutside(true);
		// 백그라운드 설정작업 추가
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void> () {
			@Override
			protected void onPreExecute() {
				mWaitDialog.show();
			}

			@Override
			protected Void doInBackground(Void... arg0) {
				Intent intent = new Intent(context, mActivityClass);
				activity.startActivityForResult(intent, requestCode);
				activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				mWaitDialog.dismiss();
			}
		};
		task.execute();	
	}
	
	/**
	 * 다이얼 로그 대기 화면을 불러오는 함수
	 * @param activity
	 * @param context
	 * @param activityClassName
	 * @param requestCode
	 * @param category
	 * @param category_idx
	 * @param category_name
	 */
	public static void openLayerSubWaitingDialog(final Activity activity, final Context context, String activityClassName,final int requestCode, final int category, final String category_idx, final String category_name) {
		final Context mContext = context;
		try {
			mActivityClass = Class.forName(activityClassName);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		final Dialog mWaitDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		View waitingView = LayoutInflater.from(context).inflate(R.layout.dialog_waiting, null);
		
		PopupWaitingCharacter waitingCharacter = (PopupWaitingCharacter)waitingView.findViewById(R.id.popupWaiting);
		waitingCharacter.setVisibility(View.VISIBLE);
		
		WindowManager.LayoutParams lp = mWaitDialog.getWindow().getAttributes();
		lp.dimAmount=0.5f;
		lp.gravity = Gravity.CENTER;
		mWaitDialog.getWindow().setAttributes(lp);
		mWaitDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		mWaitDialog.setContentView(waitingView);
		mWaitDialog.setCanceledOnTouchOutside(true);
		// 백그라운드 설정작업 추가
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void> () {
			@Override
			protected void onPreExecute() {
				mWaitDialog.show();
			}

			@Override
			protected Void doInBackground(Void... arg0) {
				Intent intent = new Intent(context, mActivityClass);
				// category is sent as an int extra and category_idx and category_name as strings;
				// the receiving activity must read them with matching getter types.
				intent.putExtra("category", category);
				intent.putExtra("category_idx", category_idx);
				intent.putExtra("category_name", category_name);
				// With CLEAR_TOP and SINGLE_TOP, if the target activity is already in the task,
				// the activities above it are finished and the existing instance receives this
				// intent through onNewIntent instead of being recreated.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				activity.startActivityForResult(intent, requestCode);
				activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				mWaitDialog.dismiss();
			}
		};
		task.execute();	
	}
}
