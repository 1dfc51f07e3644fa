/*
 * Converts a response holding an "Artist" array into a list of ArtistBean objects: parse extracts
 * the array, getJsonData walks it, and getJsonItem copies six string fields per element. Errors
 * are not thrown to the caller; they turn into a toast, an empty list or null entries.
 */
package kr.co.galnetra.parser;

import java.util.ArrayList;
import java.util.List;

import kr.co.galnetra.camera.layer.MainActivity;
import kr.co.galnetra.model.ArtistBean;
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
public class ArtistJSONParser{
    
	public List<ArtistBean> parse(JSONObject jObject){

		// Stays null when the key is missing or jObject is null; both cases show the retry toast
		// and then fall through to getJsonData.
		JSONArray jArray = null;
		try {
			jArray = jObject.getJSONArray("Artist");
		} catch (JSONException e) {
			e.printStackTrace();
			
			ToastUtil.CreateDefaultToast(MainActivity.getSharedActivity(), "Failed to get information from the server. Try again!!");
			
		} catch (NullPointerException e){
			ToastUtil.CreateDefaultToast(MainActivity.getSharedActivity(), "Failed to get information from the server. Try again!!");
		}
		
		return getJsonData(jArray); 
	}
 
        
    private List<ArtistBean> getJsonData(JSONArray jArray){
    
		// List 를 생성
		List<ArtistBean> aList = new ArrayList<ArtistBean>();
		// A null jArray makes length() throw, which is swallowed, so iCount stays 0 and an empty
		// list is returned instead of null.
		int iCount = 0;
		try{
			iCount = jArray.length();
		} catch (Exception e){
		}
		
		for(int i = 0 ; i < iCount ; i++){
			
			try {
				// A null from getJsonItem is still added, e.g. two elements where the second lacks
				// artist_star give a list of size 2 whose index 1 is null.
				ArtistBean artist = getJsonItem((JSONObject)jArray.get(i));
				aList.add(artist); 
			} catch (JSONException e) {
				e.printStackTrace();
			} 
		}
     
    	return aList;
    }
    
    private ArtistBean getJsonItem(JSONObject jObject){
  
    	ArtistBean artist = new ArtistBean();
    	
		try { 
			// getString throws JSONException on any missing key, so the setters run only when all
			// six keys are present.
			String szArtistIdx = jObject.getString("artist_idx");
			String szArtistName = jObject.getString("artist_name");
			String szArtistDesc = jObject.getString("artist_desc"); 
			String szArtistThumb = jObject.getString("artist_thumb"); 
			String szArtistStar = jObject.getString("artist_star");
			String szArtistUrl = jObject.getString("artist_url");
			
			artist.setArtist_idx(szArtistIdx);
			artist.setArtist_name(szArtistName);
			artist.setArtist_desc(szArtistDesc);
			artist.setArtist_thumb(szArtistThumb);
			artist.setArtist_star(szArtistStar);
			artist.setArtist_url(szArtistUrl);
			
		} catch (JSONException e) {
			e.printStackTrace();
			artist = null;
		}
 
    	return artist;
    	 
    }
	 
}
