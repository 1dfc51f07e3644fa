package kr.co.galnetra.parser;

import org.json.JSONObject;

/**
 * Contract for objects that extract fields from a JSONObject in setData and return the result from
 * getData.
 */
public interface IJsonParserData<GenericType> {
	public void setData(JSONObject jObject);
	public GenericType getData(); 
}
