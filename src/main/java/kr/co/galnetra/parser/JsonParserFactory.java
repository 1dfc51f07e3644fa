/*
 * Maps a type name to a new IJsonParser instance on each call, matching names case-insensitively.
 */
package kr.co.galnetra.parser;

public class JsonParserFactory {
	
	public JsonParserFactory(){
	}
	
	public IJsonParser<?> create(String factoryType){
		IJsonParser<?> parser = null;
		
		// Calling equalsIgnoreCase on the literal means a null factoryType matches nothing and,
		// like any unknown name, gets the default CommonJSONParser; e.g. "FAVORITE" gives a
		// FavoriteJSONParser, "fav" a CommonJSONParser.
		if("common".equalsIgnoreCase(factoryType)) {
			parser = new CommonJSONParser();
			
		} else if("user".equalsIgnoreCase(factoryType)) {
			parser = new UserJSONParser();
			
		} else if("star".equalsIgnoreCase(factoryType)){
			parser = new StarJSONParser();
			
		} else if("like".equalsIgnoreCase(factoryType)){
			parser = new LikeJSONParser();
			
		} else if("favorite".equalsIgnoreCase(factoryType)){
			parser = new FavoriteJSONParser();
			
		} else if("layer_mask_path".equalsIgnoreCase(factoryType)){
			parser = new LayerMaskPathJSONParser();
		}
		else{
			// Default
			parser = new CommonJSONParser();
		}
		
		return parser;
	}
}
