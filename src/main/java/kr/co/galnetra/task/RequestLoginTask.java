/*
 * Sends a login request on a background thread and returns the server's JSON reply. doInBackground
 * takes app id, email and user key, passes the last two through MCrypt, posts all three as an
 * euc-kr form to the URL from the request_login_url string resource, and parses the whole response
 * body as one JSONObject. Any exception is logged and the task yields null.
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
import kr.co.galnetra.cryption.MCrypt;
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

public class RequestLoginTask extends AsyncTask<String, Void, JSONObject> {

	private final String TAG = "RequestLoginTask";

	/**
	 * Supplies the context for the ProgressDialog and for looking up the request URL string
	 * resource.
	 */
	Activity m_Activity;
    private ProgressDialog dialog;
	
	String data = null;
	/**
	 * Returned from the catch path; nothing in this class assigns it, so a failed request yields
	 * null.
	 */
	JSONObject jObject;
    public RequestLoginTask(Activity _activity) {
		m_Activity = _activity;
    }
	@Override
    protected void onPreExecute() {
		dialog = new ProgressDialog(m_Activity);
		dialog.setMessage("New User Key Create");
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
    }
	
	@Override
	protected JSONObject doInBackground(String... params) {
	
		try {
        	// params must hold at least three values in this order: app id, email, user key; a
        	// shorter array throws ArrayIndexOutOfBoundsException, which the catch turns into a
        	// null result.
        	String app_id    = params[0];
        	String userEmail = params[1];
        	String userKey   = params[2];
        	
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

			MCrypt mcrypt = new MCrypt();
			// Email and key are each passed through MCrypt.encrypt and then MCrypt.bytesToHex
			// before being sent; the app id goes as given.
			String email = MCrypt.bytesToHex(mcrypt.encrypt(userEmail));
			String gcm_id = MCrypt.bytesToHex(mcrypt.encrypt(userKey));
			
			nameValuePairs.add(new BasicNameValuePair("app_id", app_id));
  			nameValuePairs.add(new BasicNameValuePair("email", email));
  			nameValuePairs.add(new BasicNameValuePair("gcm_id", gcm_id));
  			// The form body is URL-encoded in euc-kr, so non-ASCII values are sent as euc-kr
  			// bytes.
  			UrlEncodedFormEntity entityRequest = new UrlEncodedFormEntity(nameValuePairs,"euc-kr"); 

  			// Create a new HttpClient and Post Header
  			HttpClient httpclient = new DefaultHttpClient();
  			HttpPost httppost = new HttpPost(StringUtil.getStringXMLText(m_Activity,R.string.request_login_url));
  			httppost.setEntity(entityRequest);
  			HttpResponse response = httpclient.execute(httppost);
  			
  			//read content
  			BufferedReader in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
  			StringBuffer sb = new StringBuffer("");
  			String line="";
  			String NL = System.getProperty("line.separator");
  			// Each line is appended with the platform separator, so a body made of the lines "{"
  			// and "}" becomes "{\n}\n" on Android; JSONObject skips that whitespace when parsing.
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
