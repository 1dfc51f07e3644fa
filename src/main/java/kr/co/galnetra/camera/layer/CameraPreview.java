/*
 * Runs the live camera preview through native effects and shows the result in an ImageView instead
 * of on the surface. As a SurfaceHolder callback it opens the camera in surfaceCreated, sets size,
 * flash and format in surfaceChanged, and releases the camera in surfaceDestroyed or
 * allStopCamera. Each NV21 frame goes to DoImageProcessing on the main looper, which fills pixels
 * through the native object and copies them into bitmap. takePicture saves that processed bitmap.
 */
package kr.co.galnetra.camera.layer;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import kr.co.galnetra.util.GomsLog;
import kr.co.galnetra.util.StringUtil;
import kr.co.galnetra.util.ToastUtil;

public class CameraPreview implements SurfaceHolder.Callback, Camera.PreviewCallback {
	private static final String TAG = "CameraPreview";
	private static final boolean DEBUG = true;

	public Camera mCamera = null; // camera instance
	MyApplication mMyApp;
	private ImageView MyCameraPreview 	= null;
	private Bitmap bitmap 			= null;

	private int[] pixels 			= null;
	private byte[] FrameData 		= null;
	/**
	 * bProcessing is true while DoImageProcessing runs, and onPreviewFrame posts no new work
	 * during that time.
	 */
	public boolean bProcessing 		= false, blayer = false;
	
	private int effectType 			= 1;
	private int bright 				= 50;
	private int contrast 			= 10;
	private boolean isFlipH 		= false;
	private boolean isFlipV 		= false;
	private boolean isTime 			= false;
	private boolean isTitle 		= false;

	private int PreviewSizeWidth;
	private int PreviewSizeHeight;
	
	Handler mHandler = new Handler(Looper.getMainLooper());
	Handler mLayerHandler = new Handler();
	private String mImageTitle;
	private String mUtfTitle;
	private int imageFormat;

	private static final int NUM_FACES = 32;
	private int [] face_data;
	private int [] filter_data;
	MainActivity mGomsCameraActivity;
	private FaceDetector mFaceDetector;
	private FaceDetector.Face[] mFaces = new FaceDetector.Face[NUM_FACES];
	private FaceDetector.Face face = null;

	
	// ///////////////////////////////////////////////////////////////
	@SuppressWarnings("deprecation")
	public CameraPreview(int PreviewlayoutWidth, int PreviewlayoutHeight, ImageView imageView) {
		try{
			this.mGomsCameraActivity 	= MainActivity.getSharedActivity();
			MyCameraPreview 		= imageView;
			PreviewSizeWidth 		= PreviewlayoutWidth;
			PreviewSizeHeight 		= PreviewlayoutHeight;
			// The bitmap and pixel buffer match the preview size; for example, 640×480 gives
			// 307,200 ints and an ARGB_8888 bitmap of 1,228,800 bytes.
			bitmap 					= Bitmap.createBitmap(PreviewSizeWidth,PreviewSizeHeight, Bitmap.Config.ARGB_8888);
			pixels 					= new int[PreviewSizeWidth * PreviewSizeHeight];
			mMyApp 					= (MyApplication) mGomsCameraActivity.getApplicationContext();
		} catch(OutOfMemoryError e1){ ToastUtil.CreateDefaultToast(mGomsCameraActivity, "Preview Error! Device Out Of Memory Error!! Try again!!"); 
		} catch(NullPointerException e1){  ToastUtil.CreateDefaultToast(mGomsCameraActivity, "Preview Error!!! Try again!!");
		}
	}	
	
	// ///////////////////////////////////////////////////////////////
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// Only NV21 frames are processed, and only one at a time
		if (imageFormat == ImageFormat.NV21 && !bProcessing) {
    		// imageFormat stays 0 until surfaceChanged reads the real format, so frames arriving
    		// before then are ignored. Only the array reference is kept, so a posted run processes
    		// whatever frame was stored last, and frames that arrive between posting and running
    		// overwrite it.
    		this.FrameData = data;
    		mHandler.post(DoImageProcessing);
        }
	}

	
	public void onPause() {
		GomsLog.logDebug(TAG, "cameraPreview onPause()");
		if(mCamera != null){
			mCamera.stopPreview();
		}
	}

	
	@SuppressLint("NewApi")
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (mCamera == null) {
			return;
		}
		Camera.Parameters parameters = mCamera.getParameters();
		// The size given to the constructor is used, not the width and height passed here, so the
		// frames match the bitmap and pixels buffer.
		parameters.setPreviewSize(PreviewSizeWidth, PreviewSizeHeight);

		if (mGomsCameraActivity.m_isFlash) {
				parameters.setFlashMode( Camera.Parameters.FLASH_MODE_TORCH );
		} else {
				parameters.setFlashMode( Camera.Parameters.FLASH_MODE_OFF );
		}
		imageFormat = parameters.getPreviewFormat();
		mCamera.setParameters(parameters);
		mCamera.startPreview();

	}

	
	@SuppressLint("NewApi")
	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		if (mCamera == null) {
			try {
				if (mGomsCameraActivity.isFrontCamera) {
					// findFrontFacingCamera returns -1 when no front camera exists; a
					// RuntimeException from opening is caught below and shown as a toast.
					mCamera = Camera.open(findFrontFacingCamera());
				} else {
					mCamera = Camera.open();
					if (mGomsCameraActivity.m_isFlash) {
						mCamera.getParameters().setFlashMode( Camera.Parameters.FLASH_MODE_TORCH );
					}
				}
				mCamera.setPreviewDisplay(holder);
				mCamera.setPreviewCallback(this);

			} catch (RuntimeException e) {
				ToastUtil.CreateDefaultToast(mGomsCameraActivity, "Device Camera failed to open : "+ e.getLocalizedMessage());
				if (mCamera != null) {
					mCamera.release();
					mCamera = null;
				}
			} catch (IOException e) {
				// setPreviewDisplay failed after a successful open, so the camera is released and
				// mCamera cleared, letting a later surfaceCreated try again.
				mCamera.release();
				mCamera = null;
			}
		}
	}
	
	// ///////////////////////////////////////////////////////////////
	@SuppressLint("NewApi")
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (mCamera != null) {
			// The callback is cleared before stopping and releasing, so no frame is delivered for
			// a released camera.
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
			
		}
	}


	public void takePicture(String fileName) {
		GomsLog.logDebug(TAG, "Tacking picture");
		// get an image from the camera
		try {
			FileOutputStream out = new FileOutputStream(fileName);
			// Saves the last processed bitmap at JPEG quality 90 rather than taking a new capture;
			// any error is only printed.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			mCamera.startPreview();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static String callbackEuc2UTF8(String strWhat) {
		String strTo;
		// Empty input gives "NO INPUT". Otherwise the text's EUC-KR bytes are read back as UTF-8,
		// and an unsupported charset gives "Can't convert".
		if (strWhat.equals("")) {
			strTo = "NO INPUT";
		} else {
			strTo = null;
			try {
				byte[] raws = strWhat.getBytes("euc-kr");
				strTo = new String(raws, "utf-8");
				GomsLog.logDebug(TAG, "Insert : " + strWhat + ", return : " + strTo);
			} catch (UnsupportedEncodingException e) {
				GomsLog.logDebug(TAG, "UnsupportedEncodingException!!!");
			}
			if (strTo == null) strTo = "Can't convert";
		}
		return strTo;
	}


	public void setCameraFocus(Camera.AutoFocusCallback autoFocus) {
		if (mCamera != null) {
			// Autofocus is only requested in auto or macro focus mode; in any other mode the given
			// callback is never invoked.
			if (mCamera.getParameters().getFocusMode().equals(Camera.Parameters.FOCUS_MODE_AUTO)|| mCamera.getParameters().getFocusMode().equals(Camera.Parameters.FOCUS_MODE_MACRO)) {
				mCamera.autoFocus(autoFocus);
			}
		}
	}


	@SuppressLint("NewApi")
	@TargetApi(9)
	private int findFrontFacingCamera() {
		int cameraId = -1;

		int numberofcameras = Camera.getNumberOfCameras();

		// Returns the first front-facing camera id found, or -1 when there is none.
		for (int i = 0; i < numberofcameras; i++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				cameraId = i;
				break;
			}
		}
		return cameraId;
	}


	// Image Processing in C++ code.
	private Runnable DoImageProcessing = new Runnable() {

		// ///////////////////////////////////////////////////////////////
		@Override
		public void run() {

			bProcessing 	= true;

			// The settings are re-read from MainActivity's static fields and the session on every
			// frame, so a change shows on the next processed frame.
			effectType 		= MainActivity.viewMode;
			bright 			= MainActivity.viewBright;
			contrast 		= MainActivity.viewContrast;
			isFlipH 		= MainActivity.viewFlipH;
			isFlipV 		= MainActivity.viewFlipV;
			isTime 			= IntroActivity.session.getDateSetting();
			isTitle 		= IntroActivity.session.getTitleSetting();

			if(StringUtil.isNull(mGomsCameraActivity.mSpeakWord)){
				mImageTitle = "Goms FX Camera";	// for speaker title
			}else{
				mImageTitle = mGomsCameraActivity.mSpeakWord;	// for speaker title
			}
			String temp[] = { "Title ", mImageTitle };

			try {
				// The EUC-KR bytes are decoded again as KSC5601. If that fails, mUtfTitle keeps
				// its previous value, which starts as null. Only ImageProcessing receives it; the
				// other calls get mImageTitle.
				mUtfTitle = new String(mImageTitle.getBytes("euc-kr"),"KSC5601");
			} catch (UnsupportedEncodingException e) { e.printStackTrace();
			}
			
			// Effect codes 13, 14 and 19 have their own native calls. Every other value, including
			// 0, goes to ImageProcessing together with the converted title and the temp pair.
			if (effectType == 13) {
				mGomsCameraActivity.m_gomsNative.applySketchbookEffect(	PreviewSizeWidth, PreviewSizeHeight, FrameData, pixels, effectType,
																							bright, contrast, isFlipH, isFlipV, isTime, isTitle, mImageTitle);

			} else if (effectType == 14) {
				mGomsCameraActivity.m_gomsNative.applySketchColorEffect( PreviewSizeWidth, PreviewSizeHeight, FrameData, pixels, effectType,
																											bright, contrast, isFlipH,isFlipV, isTime, isTitle, mImageTitle);

			} else if (effectType == 19) {
				if(mMyApp.getLayer_data() != null){// layerData default null
					mGomsCameraActivity.m_gomsNative.applyLayer( PreviewSizeWidth, PreviewSizeHeight, FrameData, pixels, effectType,
																								bright, contrast, isFlipH, isFlipV, isTime,	isTitle, mImageTitle, mMyApp.getLayer_data(), mMyApp.getLayer_mask_data());					

				}else{
					// Without layer data the mode falls back to 0, so later frames use
					// ImageProcessing. On this frame pixels is not refilled, and the bitmap
					// repeats the previous frame's pixels.
					MainActivity.viewMode = 0;
				}
				
			} else {
				mGomsCameraActivity.m_gomsNative.ImageProcessing(	PreviewSizeWidth, PreviewSizeHeight, FrameData, pixels, effectType,
																								bright, contrast, isFlipH, isFlipV, isTime, isTitle, mUtfTitle, temp);
			}

			bitmap.setPixels(pixels, 0, PreviewSizeWidth, 0, 0, PreviewSizeWidth, PreviewSizeHeight);
            
			MyCameraPreview.setImageBitmap(bitmap);
			bProcessing = false;
		}
	};
	
	// ///////////////////////////////////////////////////////////////
	private Runnable DoLayerMoving = new Runnable() {
		@Override
		public void run() {
			GomsLog.logDebug(TAG, "DoLayerMoving");
		}
	};

	// ///////////////////////////////////////////////////////////////
	public void allStopCamera() {

		try {
			if (mCamera != null) {
				mCamera.stopPreview();
				mCamera.setPreviewCallback(null);
				mCamera.release(); // release the camera for other applications
				mCamera 		= null;
				// MainActivity.camPreview is taken off the activity's holder and the holder
				// reference cleared, so surface callbacks stop reaching it.
				mGomsCameraActivity.camHolder.removeCallback(MainActivity.camPreview);
				mGomsCameraActivity.camHolder = null;
			}
		} catch (IllegalStateException ex) {
			// An IllegalStateException from the camera ends the shutdown silently, leaving the
			// remaining steps undone.
			return;
		}
	}
	
	
	// ///////////////////////////////////////////////////////////////
	public void initCamera(SurfaceHolder holder) {
		try {
			// This needs an open camera; with mCamera null, the NullPointerException is caught and
			// only logged.
			mCamera.setPreviewDisplay(holder);
			mCamera.startPreview();

		} catch (Exception e) {
			GomsLog.logDebug(TAG, "Error setting camera preview" + e);
		}
	}

}
