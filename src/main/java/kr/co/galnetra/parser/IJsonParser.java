/*
 * Contract for parsers that accept a response as a string or a JSONObject and expose the parsed
 * result through getData.
 */
package kr.co.galnetra.parser;

import org.json.JSONObject;

public interface IJsonParser<GenericType>{
	public void parserJson(String resultString);
	public void parserJson(JSONObject jObj);
	public GenericType getData();
}
