/*
 * Fills a StarData from a response object's four res_* strings and hands it back through getData.
 * getData returns null until setData has run once.
 */
package kr.co.galnetra.parser;

import kr.co.galnetra.model.StarData;

import org.json.JSONException;
import org.json.JSONObject;

public class StarJSONParserData implements IJsonParserData{

    private StarData mStarData;

    @Override
    public void setData(JSONObject jObject) {
        
        // A new StarData is made on each call. Every key is read before any setter runs, so one
        // missing key leaves this object with no fields set, and it is still returned.
        mStarData = new StarData();

        try
        {
            String resNum = jObject.getString("res_num");
            String resResult = jObject.getString("res_result");
            String resMessage = jObject.getString("res_message");

            String resDatetime = jObject.getString("res_datetime");

            mStarData.setRes_num(resNum);
            mStarData.setRes_result(resResult);
            mStarData.setRes_message(resMessage);

            mStarData.setRes_datetime(resDatetime);


        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        
    }

    @Override
    public Object getData() {
        return mStarData;
    }
}
