/*
 * Uploads the file at the constructor's path as a multipart POST to the request_photo_upload_url
 * resource, together with eight text fields, and parses the reply as JSON. Seven string arguments
 * supply app id, user index, layer category, layer index, latitude, longitude and country, in that
 * order. The reply is read line by line and joined. On any failure inside the try, the unassigned
 * jObject field, which is null, is returned.
 */
package kr.co.galnetra.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.util.GomsLog;
import kr.co.galnetra.util.StringUtil;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.json.JSONObject;

public class RequestImageUploadTask extends AsyncTask<String, Void, JSONObject> {

    private final String TAG = "RequestImageUploadTask";
    /**
     * Never assigned, so it is null when returned from the catch.
     */
    JSONObject jObject;

    private ProgressDialog dialog;       // 로딩창
    String data = null;

    Activity m_Activity;                 // Activity

    /**
     * Path of the image to send; doInBackground reads it to build the user_photo part.
     */
    String m_filePath;

    public RequestImageUploadTask(Activity _activity, String _filePath) {

        this.m_Activity = _activity;
        this.m_filePath = _filePath;

    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected JSONObject doInBackground(String... params) {

        // These reads come before the try, so fewer than seven arguments throw
        // ArrayIndexOutOfBoundsException out of doInBackground instead of returning null.
        String appID = params[0];
        String userIdx = params[1];
        String layerCategory = params[2];
        String layerIdx = params[3];
        String strLati = params[4];
        String strLongi = params[5];
        String country = params[6];

        try {

            HttpClient httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();

            HttpPost httpPost = new HttpPost(StringUtil.getStringXMLText(m_Activity, R.string.request_photo_upload_url));

            // BROWSER_COMPATIBLE mode writes only a Content-Disposition header for each part, as a
            // browser form upload does.
            MultipartEntity entity = new MultipartEntity(
                    HttpMultipartMode.BROWSER_COMPATIBLE);

            // The path is not checked here. A missing file fails when the body is written during
            // execute and ends in the catch.
            File image = new File(m_filePath);

            entity.addPart("user_photo", new FileBody(image));
            entity.addPart("requestType", new StringBody("upload"));
            entity.addPart("app_id", new StringBody(appID));
            entity.addPart("user_idx", new StringBody(userIdx));
            entity.addPart("layer_category", new StringBody(layerCategory));
            entity.addPart("layer_idx", new StringBody(layerIdx));
            entity.addPart("lati", new StringBody(strLati));
            entity.addPart("longi", new StringBody(strLongi));
            // Only country gets an explicit UTF-8 charset; the other StringBody parts use the
            // library's default.
            entity.addPart("country", new StringBody(country, Charset.forName("UTF-8")));

            httpPost.setEntity(entity);

            HttpResponse response = null;
            response = httpClient.execute(httpPost, localContext);

            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    response.getEntity().getContent(), "UTF-8"));

            StringBuilder result = new StringBuilder();
            String sResponse;

            // readLine strips the line breaks, so a multi-line reply is joined into one string,
            // which JSON parsing accepts.
            while ((sResponse = reader.readLine()) != null) {
                result = result.append(sResponse);
            }

            // The raw reply is logged before parsing.
            GomsLog.logDebug(TAG, result.toString());

            JSONObject jsonObject = new JSONObject(result.toString());
            return jsonObject;

        } catch (Exception e) {
            GomsLog.logDebug("log_tag", "Error in http connection " + e.toString());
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
