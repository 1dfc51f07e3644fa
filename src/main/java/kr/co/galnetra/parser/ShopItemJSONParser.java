/*
 * Converts a response holding a "Shop" array into a list of ShopBean objects filled from shop_name
 * and shop_img. A missing array or null input shows a toast and yields an empty list; an element
 * missing a key becomes a null entry.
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

/**
 * 
 * 
 * JSON 데이터를 각각의 Json Item 으로 
 * 분류하여 원하는 형태로 변환하여 List 형태로 반환하는 클래스
 *
 */
public class ShopItemJSONParser{
    
	public List<ShopBean> parse(JSONObject jObject){

		// Stays null when the "Shop" key is missing or jObject is null; the toast is shown and
		// getJsonData receives null.
		JSONArray jArray = null;
		try {
			jArray = jObject.getJSONArray("Shop");
		} catch (JSONException e) {
			e.printStackTrace();
			
			ToastUtil.CreateDefaultToast(MainActivity.getSharedActivity(), "Failed to get information from the server. Try again!!");
			
		} catch (NullPointerException e){
			ToastUtil.CreateDefaultToast(MainActivity.getSharedActivity(), "Failed to get information from the server. Try again!!");
		}
		
		return getJsonData(jArray); 
	}
 
        
    private List<ShopBean> getJsonData(JSONArray jArray){
    
		// List 를 생성
		List<ShopBean> aList = new ArrayList<ShopBean>();
		// A null jArray makes length() throw, which is swallowed, leaving iCount at 0 and
		// returning an empty list.
		int iCount = 0;
		try{
			iCount = jArray.length();
		} catch (Exception e){
		}
		
		for(int i = 0 ; i < iCount ; i++){
			
			try {
				// Null results are added, e.g. one element lacking shop_img gives a list holding a
				// single null.
				ShopBean shopItem = getJsonItem((JSONObject)jArray.get(i));
				aList.add(shopItem); 
			} catch (JSONException e) {
				e.printStackTrace();
			} 
		}
     
    	return aList;
    }
    
    private ShopBean getJsonItem(JSONObject jObject){
  
    	ShopBean bean = new ShopBean();
    	
		try { 
			// A missing key throws before either setter runs, and the bean is replaced by null.
			String szShopName = jObject.getString("shop_name");
			String szShopImg = jObject.getString("shop_img");
			
			bean.setShop_name(szShopName);
			bean.setShop_img(szShopImg);
			
		} catch (JSONException e) {
			e.printStackTrace();
			bean = null;
		}
 
    	return bean;
    	 
    }
	 
}
