/*
 * Converts a response holding a "Layer" array into a list of GomsLayer objects, each filled from
 * eight string fields covering category, index, name, original, thumbnail, mask and star. parse
 * extracts the array, getLayers walks it and getLayer builds each item. A missing array or null
 * input shows a toast and yields an empty list; an element missing any key becomes a null entry.
 */
package kr.co.galnetra.parser;

import java.util.ArrayList;
import java.util.List;

import kr.co.galnetra.camera.layer.MainActivity;
import kr.co.galnetra.model.GomsLayer;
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
public class LayerJSONParser{
    
	public List<GomsLayer> parse(JSONObject jObject){

		// Stays null when the "Layer" key is missing or jObject is null; both cases show the retry
		// toast before getLayers runs.
		JSONArray jLayers = null;
		try {
			jLayers = jObject.getJSONArray("Layer");
		} catch (JSONException e) {
			e.printStackTrace();
			
			ToastUtil.CreateDefaultToast(MainActivity.getSharedActivity(), "Failed to get information from the server. Try again!!");
			
		} catch (NullPointerException e){
			ToastUtil.CreateDefaultToast(MainActivity.getSharedActivity(), "Failed to get information from the server. Try again!!");
		}
		
		return getLayers(jLayers); 
	}
 
        
    private List<GomsLayer> getLayers(JSONArray jLayers){
    
		// List 를 생성
		List<GomsLayer> aLayerList = new ArrayList<GomsLayer>();
		// A null jLayers makes length() throw, which is swallowed, so iLayerCount stays 0 and the
		// result is an empty list rather than null.
		int iLayerCount = 0;
		try{
			iLayerCount = jLayers.length();
		} catch (Exception e){
		}
		
		for(int i = 0 ; i < iLayerCount ; i++){
			
			try {
				// A null from getLayer is still added, e.g. two elements where the first lacks
				// layer_mask give a list of size 2 whose index 0 is null.
				GomsLayer gomsLayer = getLayer((JSONObject)jLayers.get(i));
				aLayerList.add(gomsLayer); 
			} catch (JSONException e) {
				e.printStackTrace();
			} 
		}
     
    	return aLayerList;
    }
    
    private GomsLayer getLayer(JSONObject jLayer){
  
    	GomsLayer gomsLayer = new GomsLayer();
    	
		try { 
			
			// getString throws JSONException on the first missing key, so either all eight setters
			// run or none do and the item becomes null.
			String szGomsLayerCategoryIdx = jLayer.getString("layer_category_idx");
			String szGomsLayerCategoryName = jLayer.getString("layer_category_name");
			String szGomsLayerIdx = jLayer.getString("layer_idx"); 
			String szGomsLayerName = jLayer.getString("layer_name"); 
			String szGomsLayerOriginal = jLayer.getString("layer_original"); 
			String szGomsLayerThumb = jLayer.getString("layer_thumb");
			String szGomsLayerMask = jLayer.getString("layer_mask");
			String szGomsLayerStar = jLayer.getString("layer_star");
			
			gomsLayer.setLayer_category_idx(szGomsLayerCategoryIdx);
			gomsLayer.setLayer_category_name(szGomsLayerCategoryName);
			gomsLayer.setLayer_idx(szGomsLayerIdx);
			gomsLayer.setLayer_name(szGomsLayerName);
			gomsLayer.setLayer_original(szGomsLayerOriginal);
			gomsLayer.setLayer_thumb(szGomsLayerThumb);
			gomsLayer.setLayer_mask(szGomsLayerMask);
			gomsLayer.setLayer_star(szGomsLayerStar);
			
		} catch (JSONException e) {
			e.printStackTrace();
			gomsLayer = null;
		}
 
    	return gomsLayer;
    	 
    }
	 
}
