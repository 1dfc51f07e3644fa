/*
 * Looks up a layer's mask image path on the server and returns that image's pixels as an int
 * array. doInBackground posts app id and layer index as an EUC-KR form to the
 * request_layer_mask_search_url resource. It parses the JSON reply with the "layer_mask_path"
 * parser from JsonParserFactory, then downloads the image at that path and converts it with
 * ImageUtil. A failure at any step returns mLayerMaskIntArray unchanged.
 */
package kr.co.galnetra.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.ArrayList;

import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.model.LayerMaskPathBean;
import kr.co.galnetra.parser.IJsonParser;
import kr.co.galnetra.parser.JsonParserFactory;
import kr.co.galnetra.util.GomsLog;
import kr.co.galnetra.util.ImageUtil;
import kr.co.galnetra.util.StringUtil;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class RequestLayerMaskSearchTask extends AsyncTask<String, Void, int[]> {
	
	private final String TAG = RequestLayerMaskSearchTask.class.getSimpleName();
	/**
	 * Assigned only by the final step. Because an AsyncTask instance executes once, every failure
	 * path returns null.
	 */
	int[] mLayerMaskIntArray;
	
	private ProgressDialog dialog;        									// 로딩창
	String data = null;
	Activity m_Activity;                  									// Activity
	
	public RequestLayerMaskSearchTask(Activity _activity) {
		super();
		
		m_Activity = _activity;
	}

	@Override
	protected void onPreExecute() {
		
	}

	@Override
	protected int[] doInBackground(String... params) {
		
		try {
			
			// Expects the app id first, then the layer index. Fewer than two arguments throws
			// inside the try and returns null.
			String appID = params[0];
			String layerIdx = params[1];
			
			GomsLog.logDebug(TAG, "appID : " + appID);
			GomsLog.logDebug(TAG, "layerIdx : " + layerIdx);
			
			 ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
             nameValuePairs.add(new BasicNameValuePair("app_id", appID));
             nameValuePairs.add(new BasicNameValuePair("layer_idx", layerIdx));
             UrlEncodedFormEntity entity = new UrlEncodedFormEntity(
                     nameValuePairs, "euc-kr");

             HttpClient httpclient = new DefaultHttpClient();
             HttpPost httpPost = new HttpPost(StringUtil.getStringXMLText(m_Activity, R.string.request_layer_mask_search_url));

             httpPost.setEntity(entity);

             String _response = EntityUtils.toString(httpclient.execute(httpPost).getEntity());
             JSONObject jsonObject = new JSONObject(_response);
             
             JsonParserFactory jpFactory = new JsonParserFactory();
             // The factory key selects the parser whose getData should yield a LayerMaskPathBean.
             // If it yields another type, the cast below throws ClassCastException, which is
             // caught as a failure.
             IJsonParser<?> jsonParser = jpFactory.create("layer_mask_path");
             
             jsonParser.parserJson(jsonObject);
             
             LayerMaskPathBean layerMaskPathBean = (LayerMaskPathBean) jsonParser.getData();
             
             GomsLog.logDebug(TAG, "layer mask path : " + layerMaskPathBean.getRes_layer_mask_path());
             // This is the task's second network round trip, after the search POST: the mask image
             // is downloaded from the returned path and flattened to ints.
             mLayerMaskIntArray = ImageUtil.getBitmapToIntArray(ImageUtil.getImageFromURL(layerMaskPathBean.getRes_layer_mask_path()));       
             
             return mLayerMaskIntArray;
			
		} catch (Exception e) {
			// Despite the message, this catch also covers JSON, cast and image conversion errors.
			GomsLog.logDebug("log_tag", "Error in http connection " + e.toString());
			return mLayerMaskIntArray;
		}
	}

	@Override
	protected void onProgressUpdate(Void... unused) {
	}

	@Override
	protected void onPostExecute(int[] result) {
		
		super.onPostExecute(result);

	}
}
