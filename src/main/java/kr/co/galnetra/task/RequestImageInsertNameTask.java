/*
 * Posts app id, user index, original gallery name and new gallery name as a UTF-8 form to the
 * request_gallery_insert_name_url resource, and returns the server's JSON reply. The hooks other
 * than doInBackground do nothing, so no dialog appears and callers read the result via get or a
 * subclass. On any exception the jObject field is returned; it is never assigned, so that result
 * is null.
 */
package kr.co.galnetra.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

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
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class RequestImageInsertNameTask extends AsyncTask<String, Void, JSONObject> {

    private final String TAG = RequestImageInsertNameTask.class.getSimpleName();
    /**
     * Never assigned in this class, so the failure path returns null.
     */
    JSONObject jObject;

    private ProgressDialog dialog; // 로딩창
    String data = null;
    Activity m_Activity; // Activity

    String m_filePath;

    public RequestImageInsertNameTask(Activity _activity, String _filePath) {
        super();
        this.m_Activity = _activity;
        this.m_filePath = _filePath;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected JSONObject doInBackground(String... params) {

        try {

            // Expects exactly this order of four arguments. Fewer throws inside the try and yields
            // null.
            String appID = params[0];
            String userIdx = params[1];
            String gallery_original_name = params[2];
            String gallery_name = params[3];

            ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("app_id", appID));
            nameValuePairs.add(new BasicNameValuePair("user_idx", userIdx));
            nameValuePairs.add(new BasicNameValuePair("gallery_original_name", gallery_original_name));
            nameValuePairs.add(new BasicNameValuePair("gallery_name", gallery_name));


            // Unlike the delete request, this body is encoded as UTF-8.
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nameValuePairs, "UTF-8");

            HttpClient httpclient = new DefaultHttpClient();
            // A non-null activity is required to resolve the URL resource.
            HttpPost httpPost = new HttpPost(StringUtil.getStringXMLText(m_Activity, R.string.request_gallery_insert_name_url));

            httpPost.setEntity(entity);
            // Runs synchronously on the background thread. Network errors and replies that are not
            // JSON both end in the catch.
            HttpResponse response = httpclient.execute(httpPost);

            String _response = EntityUtils.toString(response.getEntity());
            JSONObject jsonObject = new JSONObject(_response);
            return jsonObject;

        } catch (Exception e) {
            // Logged under the class-name tag before null is returned.
            GomsLog.logDebug(TAG, "Error in http connection " + e.toString());
            return jObject;
        }

    }

    @Override
    protected void onProgressUpdate(Void... unused) {
    }

    @Override
    protected void onPostExecute(JSONObject result) {

        super.onPostExecute(result);

    }

}
