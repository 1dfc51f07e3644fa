/*
 * Reads the four common response fields plus res_layer_mask_path from a JSON object into a
 * LayerMaskPathBean that getData returns as Object.
 */
package kr.co.galnetra.parser;

import kr.co.galnetra.model.LayerMaskPathBean;

import org.json.JSONException;
import org.json.JSONObject;

public class LayerMaskPathJSONParserData implements IJsonParserData {

	private LayerMaskPathBean mBean;
	
	@Override
	public void setData(JSONObject jObject) {
		// A new bean is made on every call; if any of the five keys is missing, no setter runs and
		// the bean keeps a fresh LayerMaskPathBean's defaults.
		mBean = new LayerMaskPathBean();
		
		try { 

			String resNum = jObject.getString("res_num");
			String resResult = jObject.getString("res_result");
			String resMessage = jObject.getString("res_message"); 
			String resDatetime = jObject.getString("res_datetime"); 
			String resLayerMaskPath = jObject.getString("res_layer_mask_path");
			
			mBean.setRes_num(resNum);
			mBean.setRes_result(resResult);
			mBean.setRes_message(resMessage);
			mBean.setRes_datetime(resDatetime); 
			mBean.setRes_layer_mask_path(resLayerMaskPath);
			
		} 
		catch (JSONException e) {
			e.printStackTrace();
		} 
	}

	@Override
	public Object getData() {
		return mBean;
	}

}
