/*
 * Fetches an image from a URL and converts it to an int array on a background thread. A
 * non-cancelable progress dialog stays up for the whole duration.
 */
package kr.co.galnetra.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import kr.co.galnetra.util.ImageUtil;

/*
 * 레이어 파일의 비트맵및 인트형 IntArray 가져오기!
*/

public class RequestBitmapIntArrayTask extends AsyncTask<String, Void, int[]>{
	
	private ProgressDialog dialog;												// 로딩창
	Activity m_Activity;												    // Activity

    public RequestBitmapIntArrayTask(Activity _activity) {
	    this.m_Activity = _activity;
    }
    
    @Override
	protected void onPreExecute() {
	    
	    dialog = new ProgressDialog(m_Activity);
		dialog.setMessage("Data Request!!");
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	protected int[] doInBackground(String... url) {

	    int[] tmpData = null;

		try
		{
		    // Any exception from the fetch or the conversion is logged, and the task then returns
		    // null instead of an array.
		    Bitmap tmpBitmap = ImageUtil.getImageFromURL(url[0]);
            tmpData = ImageUtil.getBitmapToIntArray(tmpBitmap);
		}
		catch (Exception e)
		{
		    Log.d("Background Task Error : ", e.toString());
		}

        return tmpData;
	}
	
	@Override
	protected void onProgressUpdate(Void... unused) { }

	@Override
	protected void onPostExecute(int[] result) {
		
		super.onPostExecute(result);
		
		// Runs whatever the result, so the dialog also closes after a failure.
		dialog.dismiss();
	}
}
