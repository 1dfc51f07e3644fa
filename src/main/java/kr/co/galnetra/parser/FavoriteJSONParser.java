/*
 * Parses a response into a CommonBean kept in mBean for getData; the string overload builds a
 * JSONObject and uses CommonJSONParserData, while the JSONObject overload uses UserJSONParserData
 * and casts its result to CommonBean.
 */
package kr.co.galnetra.parser;

import kr.co.galnetra.model.CommonBean;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteJSONParser implements IJsonParser<Object> {
	
	CommonBean mBean = null;

	@Override
	public void parserJson(String jsonString) {
		JSONObject jObject;
		try {
			jObject = new JSONObject(jsonString);
			
			IJsonParserData<?> jsonData = new CommonJSONParserData();
			jsonData.setData(jObject);
			mBean = (CommonBean) jsonData.getData(); 
			
		} catch (JSONException e) {
			e.printStackTrace();
			if (mBean == null) {
				mBean = new CommonBean();
			}
			mBean.setRes_result("false");
			mBean.setRes_message("parser Error");
		}
	}

	@Override
	public Object getData() {
		return mBean;
	}

	@Override
	public void parserJson(JSONObject jObject) {
		IJsonParserData<?> jsonData = new UserJSONParserData();
		jsonData.setData(jObject);
		mBean = (CommonBean) jsonData.getData();
	}

}
