/*
 * Converts a response holding a "Category" array into a list of CategoryBean objects, each filled
 * from category_idx, category_name and category_path. A missing array or null input shows a toast
 * and yields an empty list; an element missing a key becomes a null entry.
 */
package kr.co.galnetra.parser;

import java.util.ArrayList;
import java.util.List;

import kr.co.galnetra.camera.layer.MainActivity;
import kr.co.galnetra.model.CategoryBean;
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
public class CategoryJSONParser{
    
	public List<CategoryBean> parse(JSONObject jObject){

		// Stays null when the "Category" key is missing or jObject is null; the toast is shown and
		// getJsonData receives null.
		JSONArray jArray = null;
		try {
			jArray = jObject.getJSONArray("Category");
		} catch (JSONException e) {
			e.printStackTrace();
			
			ToastUtil.CreateDefaultToast(MainActivity.getSharedActivity(), "Failed to get information from the server. Try again!!");
			
		} catch (NullPointerException e){
			ToastUtil.CreateDefaultToast(MainActivity.getSharedActivity(), "Failed to get information from the server. Try again!!");
		}
		
		return getJsonData(jArray); 
	}
 
        
    private List<CategoryBean> getJsonData(JSONArray jArray){
    
		// List 를 생성
		List<CategoryBean> aList = new ArrayList<CategoryBean>();
		// A null jArray makes length() throw, which is swallowed, leaving iCount at 0 and
		// returning an empty list.
		int iCount = 0;
		try{
			iCount = jArray.length();
		} catch (Exception e){
		}
		
		for(int i = 0 ; i < iCount ; i++){
			
			try {
				// Null results are added too, e.g. three elements with one lacking category_path
				// give a list of size 3 with one null entry.
				CategoryBean category = getJsonItem((JSONObject)jArray.get(i));
				aList.add(category); 
			} catch (JSONException e) {
				e.printStackTrace();
			} 
		}
     
    	return aList;
    }
    
    private CategoryBean getJsonItem(JSONObject jObject){
  
    	CategoryBean bean = new CategoryBean();
    	
		try { 
			// Any missing key throws before the setters run, and the bean is replaced by null.
			String szBeanIdx = jObject.getString("category_idx");
			String szBeanName = jObject.getString("category_name");
			String szBeanPath = jObject.getString("category_path");
			
			bean.setCategory_idx(szBeanIdx);
			bean.setCategory_name(szBeanName);
			bean.setCategory_path(szBeanPath);
			
		} catch (JSONException e) {
			e.printStackTrace();
			bean = null;
		}
 
    	return bean;
    	 
    }
	 
}
