/*
 * Copies five res_* strings, among them res_useridx, from a response into a new UserData exposed
 * by getData. getData returns null before the first setData.
 */
package kr.co.galnetra.parser;

import kr.co.galnetra.model.UserData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserJSONParserData implements IJsonParserData {

    private UserData mUserData;

    @Override
    public void setData(JSONObject jObject) {

        // If any key is missing, every setter is skipped and this new object is returned empty.
        mUserData = new UserData();

        try {
            String resNum = jObject.getString("res_num");
            String resResult = jObject.getString("res_result");
            String resMessage = jObject.getString("res_message");

            String resDatetime = jObject.getString("res_datetime");
            String resUserIdx = jObject.getString("res_useridx");

            mUserData.setRes_num(resNum);
            mUserData.setRes_result(resResult);
            mUserData.setRes_message(resMessage);

            mUserData.setRes_datetime(resDatetime);
            // The res_useridx value is stored through setRes_userid; the key name and the setter
            // name differ.
            mUserData.setRes_userid(resUserIdx);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public Object getData() {
        return mUserData;
    }

}
