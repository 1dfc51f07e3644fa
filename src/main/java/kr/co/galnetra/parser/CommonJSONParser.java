package kr.co.galnetra.parser;

import kr.co.galnetra.model.CommonBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands the reply to its IJsonParserData (CommonJSONParserData here) and answers that bean.
 * A reply that does not parse, or no reply at all (null), gives a bean marked failed, with
 * res_result "false" and res_message "parser Error", as FavoriteJSONParser does.
 */
public class CommonJSONParser implements IJsonParser<Object> {
	
	private final IJsonParserData<?> mJsonData;
	/**
	 * Stays null until the first parserJson call; each later call replaces it.
	 */
	private Object mBean = null;

	public CommonJSONParser() {
		this(new CommonJSONParserData());
	}

	/**
	 * Package-private: subclasses pass their own IJsonParserData and override failedBean to give a
	 * bean of the same type.
	 */
	CommonJSONParser(IJsonParserData<?> jsonData) {
		mJsonData = jsonData;
	}

	@Override
	public void parserJson(String jsonString) {
		try {
			parserJson(new JSONObject(jsonString));
		} catch (JSONException e) {
			e.printStackTrace();
			// Text that does not parse takes the null-object path, so callers get the failed bean
			// instead of the exception.
			parserJson((JSONObject) null);
		}
	}

	@Override
	public Object getData() {
		return mBean;
	}

	@Override
	public void parserJson(JSONObject jObject) {
		if (jObject == null) {
			mBean = failedBean();
			return;
		}
		mJsonData.setData(jObject);
		mBean = mJsonData.getData();
	}

	/** The bean of a failed reply: res_result "false", res_message "parser Error". */
	protected Object failedBean() {
		CommonBean bean = new CommonBean();
		bean.setRes_result("false");
		bean.setRes_message("parser Error");
		return bean;
	}

}
