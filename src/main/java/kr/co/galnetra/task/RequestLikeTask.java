/*
 * Posts a like request for a layer to a caller-given URL and returns the server's JSON reply. The
 * form carries a fixed table name, the signed-in user's index from SessionController, and the
 * layer index. A non-cancelable "Like Request!!" dialog stays up from onPreExecute until
 * onPostExecute.
 */
package kr.co.galnetra.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

import kr.co.galnetra.controller.SessionController;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/*
 * 레이어 좋아요 수 올리기  
*/

public class RequestLikeTask extends AsyncTask<String, Void, JSONObject>{
	
	/**
	 * Never assigned in this class, so failures return null.
	 */
	JSONObject jObject;
	
	private ProgressDialog dialog;      	 	 // 로딩창
	String data = null;
	Activity m_Activity;                      // Activity
	
	public RequestLikeTask(Activity _activity) {
		this.m_Activity = _activity;
	}

	@Override
	protected void onPreExecute() {
		
		dialog = new ProgressDialog(m_Activity);	
		dialog.setMessage("Like Request!!");
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	protected JSONObject doInBackground(String... params) {

		try{

			// Unlike most of the request tasks, the target URL comes from the caller as the first
			// argument, followed by the layer index.
			String targetUrl = params[0];
			String layerIdx = params[1];
						
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			// Fixed value: every request from this task names the goms_layer table.
			nameValuePairs.add(new BasicNameValuePair("table","goms_layer"));
			// user_idx is the signed-in user's index from the session.
			nameValuePairs.add(new BasicNameValuePair("user_idx", new SessionController(m_Activity).getUserIdx()));
			nameValuePairs.add(new BasicNameValuePair("layer_idx",layerIdx));
				 				 				
			// The form is encoded as EUC-KR.
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nameValuePairs, "euc-kr");
						
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(targetUrl);
			
			httpPost.setEntity(entity);
			HttpResponse response = httpclient.execute(httpPost);
			
			String _response = EntityUtils.toString(response.getEntity());
			JSONObject jsonObject = new JSONObject(_response);
			return jsonObject;
				
		} catch(Exception e){
			Log.d("Background Task", e.toString());
			return jObject;
		}

	}

	@Override
	protected void onProgressUpdate(Void... unused) { }

	@Override
	protected void onPostExecute(JSONObject result) {
		
		super.onPostExecute(result);

		// doInBackground catches every exception, so this always runs and the dialog is closed
		// after both success and failure.
		dialog.dismiss();
	}
}
