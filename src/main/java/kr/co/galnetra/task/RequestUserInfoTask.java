/*
 * Fetches user information on a background thread and returns the server's JSON reply.
 * doInBackground posts the app id and user index as an euc-kr form to the URL from the
 * request_user_info_url string resource, reads the full response and parses it as one JSONObject;
 * unlike the login request, both values are sent as given. Any exception is logged and the task
 * yields null.
 */
package kr.co.galnetra.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.util.GomsLog;
import kr.co.galnetra.util.StringUtil;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class RequestUserInfoTask extends AsyncTask<String, Void, JSONObject> {

	private static final String TAG = RequestUserInfoTask.class.getSimpleName();
	
	Activity m_Activity;
    private ProgressDialog dialog;
	
	String data = null;
	/**
	 * Returned from the catch path; never assigned in this class, so failures give null.
	 */
	JSONObject jObject;
    public RequestUserInfoTask(Activity _activity) {
		m_Activity = _activity;
    }
	@Override
    protected void onPreExecute() {
		dialog = new ProgressDialog(m_Activity);
		dialog.setMessage("Get User Info");
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
    }
	
	@Override
	protected JSONObject doInBackground(String... params) {
	
		try {
			
        	// params must hold app id then user index; a shorter array throws inside the try and
        	// ends in a null result.
        	String app_id = params[0];
        	String user_idx    = params[1];
        
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

			nameValuePairs.add(new BasicNameValuePair("app_id", app_id));
  			nameValuePairs.add(new BasicNameValuePair("user_idx", user_idx));
  			UrlEncodedFormEntity entityRequest = new UrlEncodedFormEntity(nameValuePairs,"euc-kr"); 

  			// Create a new HttpClient and Post Header
  			HttpClient httpclient = new DefaultHttpClient();
  			HttpPost httppost = new HttpPost(StringUtil.getStringXMLText(m_Activity,R.string.request_user_info_url));
  			httppost.setEntity(entityRequest);
  			HttpResponse response = httpclient.execute(httppost);
  			
  			//read content
  			BufferedReader in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
  			StringBuffer sb = new StringBuffer("");
  			String line="";
  			String NL = System.getProperty("line.separator");
  			// Lines are rejoined with the platform separator before parsing; the debug log of the
  			// body prints only while GomsLog debug logging is enabled.
  			while ((line = in.readLine()) != null) {
  				sb.append(line + NL);
  			}
  			in.close();

  			String result = sb.toString();
  			GomsLog.logDebug(TAG, "result : " + result);
  			
  			return new JSONObject(result);
  			
        } catch (Exception e) {
            Log.d("Background Task", e.toString());
        }
		return jObject;
	}
	
	@Override
    protected void onProgressUpdate(Void... progress) {

    }
	
	@Override
    protected void onPostExecute(JSONObject result) {
        super.onPostExecute(result);
    }
	
}
