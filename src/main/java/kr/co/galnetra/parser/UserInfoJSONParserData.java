/*
 * Reads six res_* strings, including the gallery maximum and usage values, from a response object
 * into a new UserData that getData returns. getData is null before the first setData.
 */
package kr.co.galnetra.parser;

import kr.co.galnetra.model.UserData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoJSONParserData implements IJsonParserData{

    private UserData mUserData;

    @Override
    public void setData(JSONObject jObject) {
        
        // Replaced on each call. All keys are read before any setter runs, so a single missing key
        // leaves this UserData empty rather than partly filled, and getData still returns it.
        mUserData = new UserData();

        try
        {
            String resNum = jObject.getString("res_num");
            String resResult = jObject.getString("res_result");
            String resMessage = jObject.getString("res_message");

            String resDatetime = jObject.getString("res_datetime");
            // Both gallery values are kept as strings here, without parsing.
            String resUserGalleryMax = jObject.getString("res_user_gallery_max");
            String resUserGalleryUseage = jObject.getString("res_user_gallery_useage");

            mUserData.setRes_num(resNum);
            mUserData.setRes_result(resResult);
            mUserData.setRes_message(resMessage);

            mUserData.setRes_datetime(resDatetime);
            mUserData.setRes_user_gallery_max(resUserGalleryMax);
            mUserData.setRes_user_gallery_useage(resUserGalleryUseage);

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        
    }

    @Override
    public Object getData() {
        return mUserData;
    }
}
