/*
 * Implements IJsonParser with both parse methods doing nothing and getData always returning null.
 */
package kr.co.galnetra.parser;

import org.json.JSONObject;

public class LikeJSONParser implements IJsonParser<Object> {

	@Override
	public void parserJson(String resultString) {

	}

	@Override
	public Object getData() {
		return null;
	}

	@Override
	public void parserJson(JSONObject jObj) {

	}

}
