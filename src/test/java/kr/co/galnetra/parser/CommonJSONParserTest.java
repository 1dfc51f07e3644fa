/*
 * Feeds the JSON parsers replies that are null, not JSON, and well-formed. A failed reply still
 * yields a data bean with res_result "false", and a good reply's fields are read as sent.
 */
package kr.co.galnetra.parser;

import static org.junit.Assert.assertEquals;

import kr.co.galnetra.model.CommonBean;
import kr.co.galnetra.model.StarData;
import kr.co.galnetra.model.UserData;

import org.json.JSONObject;
import org.junit.Test;

public class CommonJSONParserTest {

	@Test
	public void aFailedReplyGivesABeanMarkedFailedAndAGoodOneIsRead() throws Exception {
		// RequestUtil hands over null when the reply was not JSON.
		CommonJSONParser common = new CommonJSONParser();
		// The cast chooses the JSONObject overload of parserJson rather than the String one.
		common.parserJson((JSONObject) null);
		CommonBean bean = (CommonBean) common.getData();
		assertEquals("false", bean.getRes_result());
		assertEquals("parser Error", bean.getRes_message());

		UserJSONParser user = new UserJSONParser();
		// An HTML error page is not JSON, and the parser still returns a bean marked failed
		// instead of throwing.
		user.parserJson("<html>502</html>");
		assertEquals("false", ((UserData) user.getData()).getRes_result());

		StarJSONParser star = new StarJSONParser();
		star.parserJson("{\"res_num\":\"1\",\"res_result\":\"200\",\"res_message\":\"It's ok\",\"res_datetime\":\"now\"}");
		assertEquals("It's ok", ((StarData) star.getData()).getRes_message());
	}

	@Test
	public void aFavoriteReplyWhoseMessageHoldsAnApostropheIsRead() {
		FavoriteJSONParser favorite = new FavoriteJSONParser();
		// The apostrophe checks that the message is read unchanged.
		favorite.parserJson("{\"res_num\":\"1\",\"res_result\":\"200\",\"res_message\":\"Added to Kim's favourites\",\"res_datetime\":\"now\"}");
		CommonBean bean = (CommonBean) favorite.getData();
		assertEquals("200", bean.getRes_result());
		assertEquals("Added to Kim's favourites", bean.getRes_message());
	}
}
