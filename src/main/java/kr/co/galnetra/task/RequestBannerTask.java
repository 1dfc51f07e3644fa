/*
 * Downloads the text at a URL on a background thread while a non-cancelable progress dialog covers
 * the activity. The dialog is created in onPreExecute and dismissed in onPostExecute, both on the
 * UI thread. The resulting string, which is null on failure, reaches callers through get or a
 * subclass.
 */
package kr.co.galnetra.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import kr.co.galnetra.util.jsonUtil;

public class RequestBannerTask extends AsyncTask<String, Void, String> {
    
    private ProgressDialog dialog;                                                              // 로딩창
    Activity m_Activity;                                                                        // Activity

    public RequestBannerTask(Activity _activity) {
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
    protected String doInBackground(String... url) {

        String tmpData = null;

        try
        {
            // Only the first argument is used. An empty argument array throws here and is caught,
            // giving null.
            tmpData = jsonUtil.downloadUrl(url[0]);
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
    protected void onPostExecute(String result) {

        super.onPostExecute(result);

        // onPreExecute always runs before this method, so dialog is already set here.
        dialog.dismiss();
    }
}
