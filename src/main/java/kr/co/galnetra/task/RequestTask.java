/*
 * Downloads a URL on a background thread and parses the body as a JSONObject. doInBackground reads
 * only the first argument, fetched through jsonUtil.downloadUrl; any exception, including a
 * missing argument or text that is not a JSON object, is logged and the result is null.
 */
package kr.co.galnetra.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import kr.co.galnetra.util.jsonUtil;

import org.json.JSONObject;

public class RequestTask extends AsyncTask<String, Void, JSONObject> {
	Context m_Context;
    private ProgressDialog dialog;
    public RequestTask(Context _context) {
    	m_Context = _context;
    }
    @Override
    protected void onPreExecute() {
        dialog = new ProgressDialog(m_Context);
        dialog.setMessage("Data Request!!");
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
    }
    @Override
    protected JSONObject doInBackground(String... url) {
    	JSONObject jObject;
    	try {
    		String data = jsonUtil.downloadUrl(url[0]);
            jObject = new JSONObject(data);
        } catch (Exception e) {
        	// Null marks a failed request to whoever reads the task's result.
        	jObject=null;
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
