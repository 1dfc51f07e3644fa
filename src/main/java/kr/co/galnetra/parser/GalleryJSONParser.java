package kr.co.galnetra.parser;

import java.util.ArrayList;
import java.util.List;

import kr.co.galnetra.camera.layer.MainActivity;
import kr.co.galnetra.model.GalleryBean;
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
public class GalleryJSONParser{
    
	/**
	 * Reads the "Gallery" array; on a missing key or null input it shows a toast and returns an
	 * empty list.
	 */
	public List<GalleryBean> parse(JSONObject jObject){

		JSONArray jGallerys = null;
		try {
			jGallerys = jObject.getJSONArray("Gallery");
		} catch (JSONException e) {
			e.printStackTrace();
			
			ToastUtil.CreateDefaultToast(MainActivity.getSharedActivity(), "Failed to get information from the server. Try again!!");
			
		} catch (NullPointerException e){
			ToastUtil.CreateDefaultToast(MainActivity.getSharedActivity(), "Failed to get information from the server. Try again!!");
		}
		
		return getGallerys(jGallerys); 
	}
 
        
    private List<GalleryBean> getGallerys(JSONArray jGallerys){
    
		// List 를 생성
		List<GalleryBean> aGalleryList = new ArrayList<GalleryBean>();
		int iGalleryCount = 0;
		try{
			// A null array throws here, leaving the count at 0.
			iGalleryCount = jGallerys.length();
		} catch (Exception e){
		}
		
		for(int i = 0 ; i < iGalleryCount ; i++){
			
			try {
				GalleryBean gomsGallery = getGallery((JSONObject)jGallerys.get(i));
				// Null beans from failed items are added too.
				aGalleryList.add(gomsGallery); 
			} catch (JSONException e) {
				e.printStackTrace();
			} 
		}
     
    	return aGalleryList;
    }
    
    /**
     * All eight gallery fields are required; if any is absent, the result is null.
     */
    private GalleryBean getGallery(JSONObject jGallery){
  
    	GalleryBean bean = new GalleryBean();
    	
		try { 
			
			String szGalleryCategory = jGallery.getString("gallery_category");
			String szGalleryIdx = jGallery.getString("gallery_idx"); 
			String szGalleryName = jGallery.getString("gallery_name"); 
			String szGalleryDesc = jGallery.getString("gallery_desc");
			String szGalleryOriginal = jGallery.getString("gallery_original");
			String szGalleryThumb = jGallery.getString("gallery_thumb");
			String szGalleryStar = jGallery.getString("gallery_star");
			String szGalleryCountry = jGallery.getString("gallery_country");
			
			bean.setGallery_category(szGalleryCategory);
			bean.setGallery_idx(szGalleryIdx);
			bean.setGallery_name(szGalleryName);
			bean.setGallery_desc(szGalleryDesc);
			bean.setGallery_original(szGalleryOriginal);
			bean.setGallery_thumb(szGalleryThumb);
			bean.setGallery_star(szGalleryStar);
			bean.setGallery_country(szGalleryCountry);
			
		} catch (JSONException e) {
			e.printStackTrace();
			bean = null;
		}
 
    	return bean;
    	 
    }
	 
}
