/*
 * Pages through full-screen images read from local file paths, each page decoding its file and
 * reading a user index and a layer index from parts of the path. Each page has close, delete and
 * apply buttons: delete asks the server to remove the photo, then deletes the local file and drops
 * its path, and apply stores the picture's pixels in MyApplication, fetches the mask pixels and
 * opens the camera waiting dialog. The container and image view fields hold those of the page
 * instantiated last, so goNextPage works only after at least one instantiateItem call.
 * getItemPosition forces every page to be rebuilt after the path list changes.
 */
package kr.co.galnetra.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.ArrayList;

import kr.co.galnetra.camera.layer.MainActivity;
import kr.co.galnetra.camera.layer.MyApplication;
import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.model.CommonBean;
import kr.co.galnetra.parser.IJsonParser;
import kr.co.galnetra.parser.JsonParserFactory;
import kr.co.galnetra.task.RequestImageDeleteTask;
import kr.co.galnetra.task.RequestLayerMaskSearchTask;
import kr.co.galnetra.util.DialogUtil;
import kr.co.galnetra.util.GomsLog;
import kr.co.galnetra.util.ImageUtil;
import kr.co.galnetra.util.StringUtil;
import kr.co.galnetra.util.ToastUtil;
import kr.co.galnetra.view.TouchImageView;

import org.json.JSONObject;

public class FrameGalleryImageAdapter extends PagerAdapter {
	/**
	 * Tag for debug logs.
	 */
	private final String TAG = FrameGalleryImageAdapter.class.getSimpleName();
	
    // Activity
    private Activity m_Activity;
    // Layout Inflater
    private LayoutInflater m_Inflater;
    // Images view
    private TouchImageView m_ImgDisplay;
    // View Pager
    private ViewPager m_Container;
    // Image Path Variable assign
    private ArrayList<String> m_ImagePaths;
    
	// constructor
	public FrameGalleryImageAdapter(Activity activity, ArrayList<String> imagePaths) {
		this.m_Activity = activity;
		this.m_ImagePaths = imagePaths; 
	}

	@Override
	public int getCount() {
		return this.m_ImagePaths.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page's object is the root layout that instantiateItem returns.
		return view == ((RelativeLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
        // Overwritten by each page instantiated; used for the delete dialog's context and by
        // goNextPage.
        this.m_Container = (ViewPager) container;
		this.m_Inflater = (LayoutInflater) this.m_Activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Not attached here because the page is added to the pager explicitly before returning.
		View viewLayout = this.m_Inflater.inflate(R.layout.frame_gallery_image, container,
				false);

		// Holds only the most recently built page's image view, shared by all pages.
		this.m_ImgDisplay = (TouchImageView) viewLayout.findViewById(R.id.imgDisplay);
		Button btnClose = (Button) viewLayout.findViewById(R.id.btnClose);

		// file name parts separated by "_": user idx at 2, layer idx at 4
		final String photoName = StringUtil.getFindStringAndEnd(m_ImagePaths.get(position), "/");
        // The whole path is split, so a path with fewer than five parts makes these get calls
        // throw.
        ArrayList<String> aList = StringUtil.stringDelimiter2List(m_ImagePaths.get(position), "_");
        final String userIdx = aList.get(2);
        final String layerIdx = aList.get(4);
        
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decoded at full 32-bit colour; the bitmap is final so the apply button can convert the
		// same pixels.
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		final Bitmap bitmap = BitmapFactory.decodeFile(m_ImagePaths.get(position), options);
		this.m_ImgDisplay.setImageBitmap(bitmap);

		// close button click event
		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closing a page leaves the gallery through the activity's back handling.
				m_Activity.onBackPressed();
			}
		});
		
		Button btnDel = (Button) viewLayout.findViewById(R.id.btnDel);
		btnDel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				// Not cancelable, so it stays up until the reply handler dismisses it.
				final ProgressDialog deleteDialog = new ProgressDialog(m_Container.getContext());
				deleteDialog.setMessage("Delete Photo Data ...");
				deleteDialog.setIndeterminate(true);
				deleteDialog.setCancelable(false);
				deleteDialog.show();

				GomsLog.logDebug(TAG, "position : " + position);
				GomsLog.logDebug(TAG, "Path : " + m_ImagePaths.get(position));

				// The task receives the package name, user index and photo name derived above.
				RequestImageDeleteTask requestImageDeleteTask = new RequestImageDeleteTask(m_Activity, m_ImagePaths.get(position)) {
					// The reply is handled here, on the main thread once the delete request is done.
					@Override
					protected void onPostExecute(JSONObject jsonObject) {
						try {
							// JSON Parser
							IJsonParser<?> jsonParser = new JsonParserFactory().create("common");
							jsonParser.parserJson(jsonObject);
							CommonBean commonData = (CommonBean) jsonParser.getData();
							String resultCode = commonData.getRes_result();
							String resultMessage = commonData.getRes_message();

							if ("200".equals(resultCode)) {
								deleteDialog.dismiss();
								GomsLog.logDebug(TAG, "success");
								ToastUtil.CreateDefaultToast(v.getContext(), resultMessage);
							} else {
								deleteDialog.dismiss();
								GomsLog.logDebug(TAG, "failure");
								ToastUtil.CreateDefaultToast(v.getContext(), resultMessage);
							}

							// The local file is deleted whatever result the server returned; its path
							// then leaves the list, so the following layer takes this page and
							// deleting the last one leaves the gallery.
							File file = new File(m_ImagePaths.get(position));
			                boolean deleted = file.delete();
			                
			                if (deleted) {
			                	// Example: with three paths, deleting page 2 leaves size 2, and 2
			                	// >= 2 leaves the gallery; deleting page 0 leaves size 2 and the
			                	// pager stays.
			                	m_ImagePaths.remove(position);
			                	notifyDataSetChanged();
			                	if (position >= m_ImagePaths.size()) {
			                		m_Activity.onBackPressed();
			                	}
			                } else {
			                	// If the file could not be deleted its path stays in the list and
			                	// the gallery is left.
			                	ToastUtil.CreateDefaultToast(m_Activity, "Failure to delete!!");
			                	m_Activity.onBackPressed();
			                }
						} catch (Exception e) {
							// Any failure while deleting dismisses the dialog and says so; the page
							// stays.
							deleteDialog.dismiss();
							ToastUtil.CreateDefaultToast(m_Activity, "Failure to delete!!");
						}
					}
				};
				requestImageDeleteTask.execute(m_Activity.getPackageName(), userIdx, photoName);

			}
		});

		Button btnCameraApply = (Button) viewLayout.findViewById(R.id.btn_frame_apply);
		btnCameraApply.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(final View v) {
				try {
					// The state and viewMode are set to the same value before the mask request
					// starts.
					final MyApplication myApp = (MyApplication) m_Activity.getApplicationContext();
					myApp.setState(19);
					MainActivity.viewMode = 19;
					// The layer pixels come from this page's decoded bitmap, not from a download.
					myApp.setLayer_data(ImageUtil.getBitmapToIntArray(bitmap));
					GomsLog.logDebug(TAG, "path : " + m_ImagePaths.get(position));
					
		            // layer mask 검색요청
		            RequestLayerMaskSearchTask requestLayerMaskTask = new RequestLayerMaskSearchTask(m_Activity) {
						// The mask pixels are handled here, on the main thread once they arrive.
						@Override
						protected void onPostExecute(int[] result) {
				            myApp.setLayer_mask_data(result);

				            // activity Call
						    DialogUtil.openMainCameraWaitingDialog(m_Activity, v.getContext(), MainActivity.class.getName(),
									500);
						}
					};
					// The mask is looked up by the layer index taken from the file path.
					requestLayerMaskTask.execute(m_Activity.getPackageName(), layerIdx);
				} catch (Exception e) {
					
				}
			}
		});
		
		((ViewPager) container).addView(viewLayout);

		return viewLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((RelativeLayout) object);
	}

	/** Every page is rebuilt after a delete, since each page's buttons act on its position. */
	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager destroy and re-instantiate each page, so captured
		// positions match the shortened list.
		return POSITION_NONE;
	}

    /**
     * Moves one page forward or, on the last page, leaves the gallery: with three paths and page 2
     * showing, 3 is not below 3, so back is pressed.
     */
    public void goNextPage() {
	    if (m_Container.getCurrentItem() + 1 < m_ImagePaths.size()) {
	    	m_Container.setCurrentItem(m_Container.getCurrentItem() + 1);
	    } else {
	    	this.m_Activity.onBackPressed();
	    }
    }
}
