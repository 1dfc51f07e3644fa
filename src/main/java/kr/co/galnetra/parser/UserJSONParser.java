package kr.co.galnetra.parser;

import kr.co.galnetra.model.UserData;

/**
 * Hands the reply to UserJSONParserData; a failed reply gives its bean marked failed (see CommonJSONParser).
 */
public class UserJSONParser extends CommonJSONParser {

	public UserJSONParser() {
		super(new UserJSONParserData());
	}

	@Override
	protected Object failedBean() {
		UserData bean = new UserData();
		bean.setRes_result("false");
		bean.setRes_message("parser Error");
		return bean;
	}

}
