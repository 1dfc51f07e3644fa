package kr.co.galnetra.parser;

import kr.co.galnetra.model.LayerMaskPathBean;

/**
 * Hands the reply to LayerMaskPathJSONParserData; a failed reply gives its bean marked failed (see CommonJSONParser).
 */
public class LayerMaskPathJSONParser extends CommonJSONParser {

	public LayerMaskPathJSONParser() {
		super(new LayerMaskPathJSONParserData());
	}

	@Override
	protected Object failedBean() {
		LayerMaskPathBean bean = new LayerMaskPathBean();
		bean.setRes_result("false");
		bean.setRes_message("parser Error");
		return bean;
	}

}
