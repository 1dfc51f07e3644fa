/*
 * Pages through local photo files full screen, one page per path in m_ImagePaths, with buttons to
 * close, delete, set as wallpaper, name and share the photo. instantiateItem builds each page: it
 * takes a photo name and user index from the path, decodes the file to screen size, and binds
 * listeners that capture that page's position. Delete and rename send a request task whose
 * onPostExecute parses the JSON reply with the "common" parser into a CommonBean and toasts its
 * message. A successful local delete shrinks the shared list, and POSITION_NONE makes the pager
 * rebuild every page.
 */
package kr.co.galnetra.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.facebook.FacebookUploadListener;
import kr.co.galnetra.kakao.kakaoUtil;
import kr.co.galnetra.model.CommonBean;
import kr.co.galnetra.parser.IJsonParser;
import kr.co.galnetra.parser.JsonParserFactory;
import kr.co.galnetra.task.RequestImageDeleteTask;
import kr.co.galnetra.task.RequestImageInsertNameTask;
import kr.co.galnetra.util.GomsLog;
import kr.co.galnetra.util.ImageUtil;
import kr.co.galnetra.util.StringUtil;
import kr.co.galnetra.util.ToastUtil;
import kr.co.galnetra.view.TouchImageView;

import org.json.JSONObject;

public class FullScreenImageAdapter extends PagerAdapter {

	private final String TAG = "FullScreenImageAdapter";

	private Activity m_Activity;
	/**
	 * The caller's own list is stored, not a copy, so a path removed on delete also leaves the
	 * caller's list.
	 */
	private ArrayList<String> m_ImagePaths;
	private LayoutInflater m_Inflater;

	/**
	 * Both fields are overwritten each time instantiateItem runs, so they refer to the page built
	 * most recently, which the pager may have built ahead of the one on screen; goNextPage needs
	 * at least one page built first.
	 */
	private TouchImageView m_ImgDisplay;
	private ViewPager m_Container;

	public FullScreenImageAdapter(Activity activity,
			ArrayList<String> imagePaths) {
		this.m_Activity = activity;
		this.m_ImagePaths = imagePaths;

	}

	@Override
	public int getCount() {
		// Reads the live list size, so after a delete the smaller count takes effect once
		// notifyDataSetChanged is called.
		return m_ImagePaths.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The object is the layout returned by instantiateItem, so layout_fullscreen_image must
		// have a RelativeLayout root for this cast and the one in destroyItem to succeed.
		return view == ((RelativeLayout) object);
	}

	@Override
	public Object instantiateItem(final ViewGroup container, final int position) {

		m_Container = (ViewPager) container;

		m_Inflater = (LayoutInflater) m_Activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View viewLayout = m_Inflater.inflate(R.layout.layout_fullscreen_image,
				container, false);

		m_ImgDisplay = (TouchImageView) viewLayout
				.findViewById(R.id.imgDisplay);
		ImageButton btnClose = (ImageButton) viewLayout
				.findViewById(R.id.btnClose);

		GomsLog.logDebug(TAG, "photo full name : " + m_ImagePaths.get(position));
		// photoName and userIdx are both sent, after the package name, with the delete and rename
		// requests below.
		final String photoName = StringUtil.getFindStringAndEnd(
				m_ImagePaths.get(position), "/");
		GomsLog.logDebug(TAG, "photo name : " + photoName);

		// file path split on '_'; part 2 holds the user index
		ArrayList<String> aList = StringUtil.stringDelimiter2List(
				m_ImagePaths.get(position), "_");

		// The path must split into at least five parts on '_', or get(4) throws
		// IndexOutOfBoundsException and the page is not built.
		final String userIdx = aList.get(2);
		String part4 = aList.get(4);

		// Decoded scaled down to no less than the screen and held by the click listeners below;
		// decodeFile returns null if the file cannot be read.
		DisplayMetrics metrics = m_Activity.getResources().getDisplayMetrics();
		final Bitmap bitmap = ImageUtil.decodeFile(m_ImagePaths.get(position),
				metrics.widthPixels, metrics.heightPixels);
		m_ImgDisplay.setImageBitmap(bitmap);

		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				m_Activity.onBackPressed();
			}
		});

		Button btnDel = (Button) viewLayout.findViewById(R.id.btnDel);
		btnDel.setOnClickListener(new View.OnClickListener() {
			// 갤러리 이미지 삭제

			@Override
			public void onClick(final View v) {

				// The dialog cannot be cancelled by the user, so it stays until onPostExecute
				// dismisses it; the success branch, the failure branch and the catch each dismiss
				// it.
				final ProgressDialog dialog = new ProgressDialog(m_Container
						.getContext());

				dialog.setMessage("Delete Photo Data ...");
				dialog.setIndeterminate(true);
				dialog.setCancelable(false);
				dialog.show();

				GomsLog.logDebug(TAG, "position : " + position);
				GomsLog.logDebug(TAG, "Path : " + m_ImagePaths.get(position));

				RequestImageDeleteTask requestImageDeleteTask = new RequestImageDeleteTask(
						m_Activity, m_ImagePaths.get(position)) {
					// The reply is handled here, on the main thread once the request is done, so
					// the progress dialog draws while it waits.
					@Override
					protected void onPostExecute(JSONObject jsonObject) {
						// Any failure here dismisses the dialog and says the delete failed; the
						// page stays.
						try {
							// create default parser
							IJsonParser<?> jsonParser = new JsonParserFactory()
							.create("common");
							
							// A reply that fails to parse, or data that is not a CommonBean,
							// throws into the catch below.
							jsonParser.parserJson(jsonObject);
							
							// cast to CommonBean
							CommonBean commonData = (CommonBean)jsonParser.getData();				

							final String resultCode = commonData.getRes_result();
							final String resultMessage = commonData.getRes_message();

							// The result code only picks the log line; both branches dismiss and
							// toast the server message, and the local file is deleted next in
							// either case.
							if ("200".equals(resultCode)) {
								dialog.dismiss();
								GomsLog.logDebug(TAG, "success");
								ToastUtil.CreateDefaultToast(v.getContext(),
										resultMessage);
							} else {
								dialog.dismiss();
								GomsLog.logDebug(TAG, "failure");
								ToastUtil.CreateDefaultToast(v.getContext(),
										resultMessage);
							}

							File file = new File(m_ImagePaths.get(position));

							// On success the path leaves the list, so the following photo takes
							// this page; deleting the last one closes the viewer.
							if (file.delete()) {
								m_ImagePaths.remove(position);
								notifyDataSetChanged();
								// With three photos, deleting position 2 leaves size 2 and 2 >= 2
								// closes the viewer; deleting position 0 leaves size 2, 0 < 2, and
								// the pager stays on page 0 showing the former second photo.
								if (position >= m_ImagePaths.size()) {
									m_Activity.onBackPressed();
								}
							} else {
								// When the file cannot be removed the list is left as it is and
								// the viewer closes.
								ToastUtil.CreateDefaultToast(m_Activity,
										"Failure to delete!!");
								m_Activity.onBackPressed();
							}

						} catch (Exception e) {
							dialog.dismiss();
							ToastUtil.CreateDefaultToast(m_Activity,
									"Failure to delete!!");
						}
					}
				};
				// The three strings are passed in the order package name, user index, photo name.
				requestImageDeleteTask.execute(m_Activity.getPackageName(), userIdx,
						photoName);

			}
		});
		
		

		/* 배경화면으로 적용하는 버튼 */
		Button btnPhotoWallPaper = (Button) viewLayout
				.findViewById(R.id.btnPhotoWallPaper);
		// The wallpaper is built from the file at this page's path, not from the decoded bitmap,
		// with a fixed size passed to ImageUtil.
		btnPhotoWallPaper.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// 배경화면저장
				ImageUtil.applyWallPaper(m_Activity,
						m_ImagePaths.get(position), 640, 480);

			}
		});

		
		/* 갤러리 사진 이름 설정 버튼 */
		Button btnPhotoName = (Button) viewLayout
				.findViewById(R.id.btnGalleryName);
		btnPhotoName.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// The prompt is built with the pager's context, the same one the toasts in this
				// handler use.
				LayoutInflater userInflater = LayoutInflater.from(m_Container.getContext());
				final View promptView = userInflater.inflate(
						R.layout.dialog_input_gallery_name, null);

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(m_Container.getContext());

				alertDialogBuilder.setView(promptView);

				// add edittext for update
				final EditText input = (EditText) promptView
						.findViewById(R.id.et_gallery_name);

				// setup a dialog window
				alertDialogBuilder
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(
											final DialogInterface dialog, int id) {

										// The OK button closes the prompt either way, so an empty
										// name only shows the toast and sends nothing; the user
										// must open the prompt again.
										if (StringUtil.isEditTextEmpty(input)) {
											ToastUtil
													.CreateDefaultToast(
															m_Container
																	.getContext(),
															"Plz! Insert Photo Name!!");
										} else {

											RequestImageInsertNameTask task = new RequestImageInsertNameTask(
													m_Activity, m_ImagePaths.get(position)) {
												// Same request shape as delete, plus the typed name as
												// the fourth argument; the reply is handled here, on the
												// main thread once the request is done.
												@Override
												protected void onPostExecute(JSONObject jsonObject) {
													try {
														// create default parser
														IJsonParser<?> jsonParser = new JsonParserFactory()
														.create("common");
														
														jsonParser.parserJson(jsonObject);
														
														// cast to CommonBean
														CommonBean commonData = (CommonBean)jsonParser.getData();				

														final String resultCode = commonData.getRes_result();
														final String resultMessage = commonData.getRes_message();

														if ("200".equals(resultCode)) {
															// This dialog is the name prompt passed to the OK
															// click, which the button has already closed.
															dialog.dismiss();
															GomsLog.logDebug(TAG, "success");
															ToastUtil.CreateDefaultToast(
																			m_Container.getContext(),
																			resultMessage);

														} else {
															dialog.dismiss();
															GomsLog.logDebug(TAG, "failure");
															ToastUtil.CreateDefaultToast(
																			m_Container.getContext(),
																			resultMessage);
														}
													} catch (Exception e) {
														// Unlike delete, any outcome here leaves the file,
														// the list and the page as they are.
														ToastUtil.CreateDefaultToast(m_Container.getContext(),
																"Failure to save the name!!");
													}
												}
											};
											task.execute(
													m_Activity.getPackageName(), 
													userIdx,
													photoName,
													input.getText().toString());

										}

									}
								})
						.setNegativeButton("Cancel",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								});

				// create an alert dialog
				AlertDialog alertD = alertDialogBuilder.create();

				alertD.show();

				// The keyboard is opened after show() so the name field is ready for typing; shown
				// implicitly, it closes with the dialog.
				input.requestFocus();
				InputMethodManager mgr = (InputMethodManager) m_Activity
						.getSystemService(Context.INPUT_METHOD_SERVICE);

				// open the soft keyboard
				mgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
			}
		});

		// Facebook으로 업로드하는 버튼
		Button btnPhotoFacebookSend = (Button) viewLayout
				.findViewById(R.id.btnPhotoFacebookSend);
		btnPhotoFacebookSend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// 자기 FB계정정보로 로그인
				final Facebook mFacebook = new Facebook(
						m_Activity.getString(R.string.app_id));
				// Only onComplete acts; the error, Facebook error and cancel callbacks do nothing,
				// so those outcomes show no message.
				mFacebook.authorize(m_Activity,
						new Facebook.DialogListener() {

							@Override
							public void onComplete(Bundle values) {

								// session information
								final String fbAccessToken = mFacebook
										.getAccessToken();

								// A file that could not be decoded has no picture to send.
								if (bitmap == null) {
									ToastUtil.CreateDefaultToast(m_Activity, "Failure to upload!!");
									return;
								}

								// bitmap -> byte array 처리
								ByteArrayOutputStream baos = new ByteArrayOutputStream();
								// The upload sends the bitmap decoded when this page was built,
								// re-encoded as JPEG at quality 100, so its size follows that
								// screen-based decode rather than the file's own bytes.
								bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
								byte[] data = baos.toByteArray();

								// image upload params
								Bundle params = new Bundle();
								params.putString("access_token", fbAccessToken);
								params.putString("method", "photos.upload");
								params.putString("message", "app test");
								params.putByteArray("picture", data); // byte array

								AsyncFacebookRunner mAsyncRunner = new AsyncFacebookRunner(
										mFacebook);

								// The reply is handled by FacebookUploadListener, not in this
								// adapter.
								mAsyncRunner.request(null, params, "POST",
										new FacebookUploadListener(), null);

								GomsLog.logDebug("aaa", "facebookAccessToken received");
							}

							@Override
							public void onFacebookError(FacebookError e) {

							}

							@Override
							public void onError(DialogError e) {

							}

							@Override
							public void onCancel() {

							}
						});

			}
		});

		// 카카오스토리로 전달
		Button btnPhotoKakaoStorySend = (Button) viewLayout
				.findViewById(R.id.btnPhotoKakaoStorySend);
		btnPhotoKakaoStorySend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// A NameNotFoundException from kakaoUtil is only printed, so the user sees no
				// message.
				try {
					kakaoUtil.sendImagePosting(m_Activity,
							m_ImagePaths.get(position));
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}

			}
		});

		// 카카오톡으로 전달
		Button btnPhotoKakaoTalk = (Button) viewLayout
				.findViewById(R.id.btnPhotoKakaoTalkSend);
		btnPhotoKakaoTalk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					kakaoUtil.sendKakaoTalkImageData(m_Activity,
							m_ImagePaths.get(position));
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
			}
		});
		((ViewPager) container).addView(viewLayout);

		// This layout is the key object the pager later hands to isViewFromObject and destroyItem.
		return viewLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((RelativeLayout) object);

	}

	/** Every page is rebuilt after a delete, since each page's buttons act on its position. */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	/**
	 * Moves one page right, or closes the viewer from the last page: with three photos at item 1,
	 * 2 < 3 moves to item 2; at item 2, 3 < 3 fails and back is pressed.
	 */
	public void goNextPage() {
		if (m_Container.getCurrentItem() + 1 < m_ImagePaths.size()) {
			m_Container.setCurrentItem(m_Container.getCurrentItem() + 1);
		} else {
			m_Activity.onBackPressed();
		}
	}

}
