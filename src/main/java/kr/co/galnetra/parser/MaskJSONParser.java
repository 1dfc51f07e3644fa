/*
 * Converts a response holding a "Mask" array into a list of Mask objects filled from mask_idx,
 * mask_name and mask_thumb. A missing array or null input shows a toast and yields an empty list;
 * an element missing a key becomes a null entry.
 */
package kr.co.galnetra.parser;

import java.util.ArrayList;
import java.util.List;

import kr.co.galnetra.camera.layer.MainActivity;
import kr.co.galnetra.model.Mask;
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
public class MaskJSONParser{
    
	public List<Mask> parse(JSONObject jObject){

		// Stays null when the "Mask" key is missing or jObject is null; the toast is shown and
		// getMasks receives null.
		JSONArray jMasks = null;
		try {
			jMasks = jObject.getJSONArray("Mask");
		} catch (JSONException e) {
			e.printStackTrace();
			
			ToastUtil.CreateDefaultToast(MainActivity.getSharedActivity(), "Failed to get information from the server. Try again!!");
			
		} catch (NullPointerException e){
			ToastUtil.CreateDefaultToast(MainActivity.getSharedActivity(), "Failed to get information from the server. Try again!!");
		}
		
		return getMasks(jMasks); 
	}
 
        
    private List<Mask> getMasks(JSONArray jMasks){
    
		// List 를 생성
		List<Mask> MaskList = new ArrayList<Mask>();
		// A null jMasks makes length() throw, which is swallowed, leaving MaskCount at 0 and
		// returning an empty list.
		int MaskCount = 0;
		try{
			MaskCount = jMasks.length();
		} catch (Exception e){
		}
		
		for(int i = 0 ; i < MaskCount ; i++){
			
			try {
				// Null results are added as well, so the list size always equals the array length.
				Mask mask = getMask((JSONObject)jMasks.get(i));
				MaskList.add(mask); 
			} catch (JSONException e) {
				e.printStackTrace();
			} 
		}
     
    	return MaskList;
    }
    
    private Mask getMask(JSONObject jMask){
  
    	Mask mask = new Mask();
    	
		try {  
			// Any missing key throws before the setters run, and the mask is replaced by null.
			String MaskIdx = jMask.getString("mask_idx");
			String MaskName = jMask.getString("mask_name");
			String MaskThumb = jMask.getString("mask_thumb"); 
			 
			mask.setMask_idx(MaskIdx);
			mask.setMask_name(MaskName);
			mask.setMask_thumb(MaskThumb);
			
		} catch (JSONException e) {
			e.printStackTrace();
			mask = null;
		}
 
    	return mask;
    	 
    }
	 
}
