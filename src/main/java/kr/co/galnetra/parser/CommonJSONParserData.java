/*
 * Reads res_num, res_result, res_message and res_datetime from a JSON object into a CommonBean
 * that getData then returns as Object.
 */
package kr.co.galnetra.parser;

import kr.co.galnetra.model.CommonBean;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonJSONParserData implements IJsonParserData {

	private CommonBean mCommonData;
	
	@Override
	public void setData(JSONObject jObject) {
		
		// A new bean is made on every call; if any key is missing, no setter runs and the bean
		// keeps a fresh CommonBean's defaults.
		mCommonData = new CommonBean();
		
		try { 

			String resNum = jObject.getString("res_num");
			String resResult = jObject.getString("res_result");
			String resMessage = jObject.getString("res_message"); 
			String resDatetime = jObject.getString("res_datetime"); 
			
			mCommonData.setRes_num(resNum);
			mCommonData.setRes_result(resResult);
			mCommonData.setRes_message(resMessage);
			mCommonData.setRes_datetime(resDatetime); 
			
		} 
		catch (JSONException e) {
			e.printStackTrace();
		} 
	}

	@Override
	public Object getData() { 
		return mCommonData;
	}

}
