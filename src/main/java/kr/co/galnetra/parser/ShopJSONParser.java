/*
 * Turns a server response into a list of shop entries. parse pulls the "Shop" array, getJsonData
 * walks it by index, and getJsonItem copies ten string fields from each element into a ShopBean.
 * Errors are caught instead of being thrown. A missing array shows a toast through MainActivity's
 * shared activity and yields an empty list.
 */
package kr.co.galnetra.parser;

import java.util.ArrayList;
import java.util.List;

import kr.co.galnetra.camera.layer.MainActivity;
import kr.co.galnetra.model.ShopBean;
import kr.co.galnetra.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopJSONParser {
	
    public List<ShopBean> parse(JSONObject jObject){
    	
		JSONArray jArray = null;
		
		try {
			// If "Shop" is absent or is not an array, a JSONException leaves jArray null. A null
			// jObject lands in the NullPointerException branch instead.
			jArray = jObject.getJSONArray("Shop");
			
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.CreateDefaultToast(MainActivity.getSharedActivity(), "Failed to get information from the server. Try again!!");
		} catch (NullPointerException e) {
            ToastUtil.CreateDefaultToast(MainActivity.getSharedActivity(), "Failed to get information from the server. Try again!!");
        }
	
    	// Runs even when jArray is null; getJsonData then returns an empty list rather than null.
    	return getJsonData(jArray);
    }
    
    private List<ShopBean> getJsonData(JSONArray jArray) {
    	
    	int iCount = 0;
    	
    	// A null array throws here, so iCount stays 0 and the loop below is skipped.
    	try 
    	{	iCount = jArray.length(); 
    	} catch (Exception e) { }
    	
    	List<ShopBean> aList = new ArrayList<ShopBean>();
    	
    	for(int i=0; i < iCount; i++ ){
    		
    		ShopBean shop = null;
    		
			try {
				shop = getJsonItem( (JSONObject) jArray.get(i) );
				// getJsonItem returns null for an element missing a key, and that null is still
				// added, so the list can hold null entries.
				aList.add(shop);
			} catch (JSONException e) { e.printStackTrace(); }
    	}
    	return aList;
    }
    
    private ShopBean getJsonItem( JSONObject jObject )
    {
    	ShopBean bean = new ShopBean();

    	try {
    		
    		// All ten keys must be present: getString throws on any missing one, and the catch
    		// then drops the whole bean.
    		String szShopIdx = jObject.getString("shop_idx");
    	    String szShopName = jObject.getString("shop_name");
    	    String szShopDesc = jObject.getString("shop_desc");
    	    
    	    String szShopImg = jObject.getString("shop_img");
    	    String szShopIabIdx = jObject.getString("shop_iab_idx");
    	    String szShopPay = jObject.getString("shop_pay");
    	    
    	    String szShopPayType = jObject.getString("shop_pay_type");
    	    String szShopOs = jObject.getString("shop_os");
    	    String szShopFlag = jObject.getString("shop_flag");
    	    String szShopIabCode = jObject.getString("shop_iab_code");
    	    
    		// Setters run only after every read has succeeded, so a returned bean is never partly
    		// filled.
    		bean.setShop_idx(szShopIdx);
    		bean.setShop_name(szShopName);
    		bean.setShop_desc(szShopDesc);
    		
    		bean.setShop_img(szShopImg);
    		bean.setShop_iab_idx(szShopIabIdx);
    		bean.setShop_pay(szShopPay);
    		
    		bean.setShop_pay_type(szShopPayType);
    		bean.setShop_os(szShopOs);
    		bean.setShop_flag(szShopFlag);
    		
    		bean.setShop_iab_code(szShopIabCode);
    		
    	} catch ( JSONException e) {
			e.printStackTrace();
			// Null tells getJsonData that this element failed.
			bean = null;
		}
    	return bean;
    }
}
