package kr.co.galnetra.parser;

import kr.co.galnetra.model.StarData;

/**
 * Hands the reply to StarJSONParserData; a failed reply gives its bean marked failed (see CommonJSONParser).
 */
public class StarJSONParser extends CommonJSONParser {

	public StarJSONParser() {
		super(new StarJSONParserData());
	}

	@Override
	protected Object failedBean() {
		StarData bean = new StarData();
		bean.setRes_result("false");
		bean.setRes_message("parser Error");
		return bean;
	}

}
