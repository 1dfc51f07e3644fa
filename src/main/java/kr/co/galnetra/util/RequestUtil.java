/*
 * Sends the app's HTTP requests to the server and reports the replies back through Android Handler
 * messages or toasts. Most send methods build a form or multipart POST on a new worker thread. A
 * ResponseHandler then parses the reply body and posts a Bundle carrying "RESULT" and "MESSAGE"
 * (or "USERIDX" or "COUNTRY") to a Handler. The rating and favorite calls first read the user
 * index from SessionController, and when it is missing they only show a toast. queryGallery
 * instead blocks on a RequestTask, and sendPhotoAsyncTask hands the upload to
 * RequestImageUploadTask; both parse the JSON they get back with selectParser or a gallery parser.
 */
package kr.co.galnetra.util;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import kr.co.galnetra.camera.layer.MainActivity;
import kr.co.galnetra.camera.layer.R;
import kr.co.galnetra.controller.SessionController;
import kr.co.galnetra.model.CommonBean;
import kr.co.galnetra.model.GalleryBean;
import kr.co.galnetra.model.GomsLayer;
import kr.co.galnetra.model.StarData;
import kr.co.galnetra.model.UserData;
import kr.co.galnetra.parser.GalleryJSONParser;
import kr.co.galnetra.parser.IJsonParser;
import kr.co.galnetra.parser.JsonParserFactory;
import kr.co.galnetra.task.RequestImageUploadTask;
import kr.co.galnetra.task.RequestTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * request(서버 접속)관련 클래스
 * 
 *
 */
public class RequestUtil {
	private static final String TAG = "requestUtil";
	
	/**
	 * The private constructor keeps the class from being instantiated, so it is used only through
	 * its static methods.
	 */
	private RequestUtil() {
		
	}
	
	
	/**
	 * 회원인증 요청(회원가입)
	 * app_id : Your Application Package name
	 * email : Email
	 * gcm_id : GCM(Google Cloud Message) ID
	 * 
	 * @param context context
	 * @param appId package name
	 * @param email email
	 * @param gcmId GCM ID
	 */
	public static void sendLogin(final Context context, final String appId, final String email, final String gcmId) {
		
        // This Handler is created on the calling thread, so that thread needs a Looper (normally
        // the main thread), and the worker thread's reply is delivered there. Only a "200" result
        // stores the returned user index in the session; any other result is dropped without
        // notice.
        final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				String resultCode = msg.getData().getString("RESULT");

				String resultUserIdx = msg.getData().getString("USERIDX");

				if ("200".equals(resultCode)) {
					SessionController session = new SessionController(context);
					session.updateUserIdxSession(resultUserIdx);
				}
			}
		};
		
		// Runs on the worker thread inside http.execute. It reads the whole body as a string,
		// parses it with the "user" parser, and forwards the result, message and user index to the
		// handler, so the session update happens on the Looper thread.
		ResponseHandler<String> responseHandler = new ResponseHandler<String>() {
		    public String handleResponse(HttpResponse response) throws ClientProtocolException, IOException {
		        HttpEntity entity = response.getEntity();
		        String result = EntityUtils.toString(entity);
		        
		        // Casting getData() to UserData assumes the "user" parser yields that type; any
		        // other type throws ClassCastException here, which ends in the catch inside run.
		        IJsonParser<?> jsonParser = new JsonParserFactory().create("user");
		        jsonParser.parserJson(result);
		        UserData userData = (UserData)jsonParser.getData();

                String resResult = userData.getRes_result();
                String resMessage = userData.getRes_message();
                String resUserIdx = userData.getRes_useridx();

                Message message = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("RESULT", resResult);
                bundle.putString("MESSAGE", resMessage);

                bundle.putString("USERIDX", resUserIdx);

                message.setData(bundle);
                handler.sendMessage(message);

		        return result;
		    }
		};
		
		// The POST runs on its own thread because Android does not allow network calls on the main
		// thread. Any exception, from the connection or from the response handler, is only
		// printed, and the handler then receives no message at all.
		Thread thread = new Thread() {
			
			@Override
			public void run() {
                // The target URL is read from the string resource request_login_url rather than
                // being fixed in code.
                String url = StringUtil.getStringXMLText(context, R.string.request_login_url);

                HttpClient http = new DefaultHttpClient();
		
				try {
                    ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                    nameValuePairs.add(new BasicNameValuePair("app_id", appId));
                    nameValuePairs.add(new BasicNameValuePair("email", email));
                    nameValuePairs.add(new BasicNameValuePair("gcm_id", gcmId));

                    final HttpPost httpPost = new HttpPost(url);
                    // The fields are sent form-URL-encoded in UTF-8, so non-ASCII values such as
                    // an email are encoded consistently.
                    UrlEncodedFormEntity entityRequest = new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8);
                    httpPost.setEntity(entityRequest);
                    http.execute(httpPost, responseHandler);
                    
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		
		// sendLogin returns as soon as the thread starts; the session is updated later, when
		// handleMessage runs.
		thread.start();
		
	}
	
	/**
	 * 이미지 점수 클릭시 서버로 전송(등록된 레이어)
	 * table : goms_layer
	 * user_idx : 등록된 유저 인덱스
	 * category_idx : 레이어 카테고리
	 * layer_idx : 레이어 고유 넘버
	 * star : 선택한 별 점수
	 * 
	 * @param context Context
	 * @param layer GomsLayer
	 * @param star Score
	 */
	public static void sendLayerStar(final Context context, final GomsLayer layer, final int star, final Handler _handler) {
		final SessionController session = new SessionController(context);
		// Only a null index, or one that is exactly a single space, counts as missing; an empty
		// string passes this check and is sent as user_idx. When the index is missing nothing is
		// sent and _handler gets no message.
		if (session.getUserIdx() == null || " ".equalsIgnoreCase(session.getUserIdx()) ) {
			ToastUtil.CreateDefaultToast(context, "User Key null");
			
		} else {
			
	        // Parses the reply with the "star" parser and posts RESULT and MESSAGE to the caller's
	        // _handler, so the caller decides what to show; the message runs on whatever Looper
	        // that handler was created with.
	        ResponseHandler<String> responseHandler = new ResponseHandler<String>() {
	            public String handleResponse(HttpResponse response) throws ClientProtocolException, IOException {
	                HttpEntity entity = response.getEntity();
	                String result = EntityUtils.toString(entity);
	                
	                IJsonParser<?> jsonParser = new JsonParserFactory().create("star");
	    	        jsonParser.parserJson(result);
	    	        StarData starData = (StarData)jsonParser.getData();

                    String resResult = starData.getRes_result();
                    String resMessage = starData.getRes_message();

                    Message message = _handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("RESULT", resResult);
                    bundle.putString("MESSAGE", resMessage);

                    message.setData(bundle);
                    _handler.sendMessage(message);

	                return result;
	            }
	        };
	        
	    	Thread thread = new Thread() {
	    		
	    		@Override
	    		public void run() {
	    			// This URL is shared with sendGalleryStar; the "table" field set below is what
	    			// marks the request as a layer rating.
	    			String url = StringUtil.getStringXMLText(context, R.string.request_star_url);
                    HttpClient http = new DefaultHttpClient();
					
					try {
	                    ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	                    nameValuePairs.add(new BasicNameValuePair("table", "goms_layer"));
	                    nameValuePairs.add(new BasicNameValuePair("user_idx", session.getUserIdx()));
	                    nameValuePairs.add(new BasicNameValuePair("category_idx", layer.getLayer_category_idx()));
	                    nameValuePairs.add(new BasicNameValuePair("layer_idx", layer.getLayer_idx()));
	                    // The star value is not range-checked here; whatever int the caller passes
	                    // is sent.
	                    nameValuePairs.add(new BasicNameValuePair("star", StringUtil.intToString(star)));

                        final HttpPost httpPost = new HttpPost(url);
                        UrlEncodedFormEntity entityRequest = new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8);
                        httpPost.setEntity(entityRequest);
                        http.execute(httpPost, responseHandler);

					} catch (Exception e) {
						e.printStackTrace();
					}
	    		}
	    	};
	    	
	    	thread.start();
		}
	}
	
	/**
	 * 즐겨겾기를 서버로 전송
	 * app_id : Your Application Package name
	 * user_idx : 등록된 유저 인덱스
	 * layer_idx : 레이어 고유 넘버
	 * 
	 * @param context Context
	 * @param appId Package name
	 * @param layer GomsLayer
	 */
	public static void sendLayerFavorite(final Context context, final String appId, final GomsLayer layer) {
		final SessionController session = new SessionController(context);
		if (session.getUserIdx() == null || " ".equalsIgnoreCase(session.getUserIdx()) ) {
			ToastUtil.CreateDefaultToast(context, "User Key null");
			
		} else {
			
	        // Both branches show the server's message, so the user sees it whatever the result
	        // code; nothing else is updated.
	        final Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {

					String resultCode = msg.getData().getString("RESULT");
					String resultMessage = msg.getData().getString("MESSAGE");

					if ("200".equals(resultCode)) {
						ToastUtil.CreateDefaultToast(context, resultMessage);
					} else {
						ToastUtil.CreateDefaultToast(context, resultMessage);
					}
				}
			};
				
			ResponseHandler<String> responseHandler = new ResponseHandler<String>() {
		        public String handleResponse(HttpResponse response) throws ClientProtocolException, IOException {
		            HttpEntity entity = response.getEntity();
		            String result = EntityUtils.toString(entity);
		            
		            // Uses the "favorite" parser and expects a CommonBean back;
		            // sendLayerFavoriteDel parses its reply the same way.
		            IJsonParser<?> jsonParser = new JsonParserFactory().create("favorite");
		            jsonParser.parserJson(result);
		            CommonBean cbData = (CommonBean)jsonParser.getData();

                    String resResult = cbData.getRes_result();
                    String resMessage = cbData.getRes_message();

                    Message message = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("RESULT", resResult);
                    bundle.putString("MESSAGE", resMessage);

                    message.setData(bundle);
                    handler.sendMessage(message);
		            
		            return result;
		        }
		    };
		    
			Thread thread = new Thread() {
				
				@Override
				public void run() {
					// Adding and deleting a favorite send the same three fields; only the URL
					// resource (request_favorite_url here, request_favorite_del_url there) tells
					// them apart.
					String url =  StringUtil.getStringXMLText(context, R.string.request_favorite_url);
					HttpClient http = new DefaultHttpClient();
					try {
	                    ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	                    nameValuePairs.add(new BasicNameValuePair("app_id", appId));
	                    nameValuePairs.add(new BasicNameValuePair("user_idx", session.getUserIdx()));
	                    nameValuePairs.add(new BasicNameValuePair("layer_idx", layer.getLayer_idx()));

	                    final HttpPost httpPost = new HttpPost(url);
	                    UrlEncodedFormEntity entityRequest = new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8);
	                    httpPost.setEntity(entityRequest);
	                    http.execute(httpPost, responseHandler);
	                    
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
			};
			
			thread.start();
			
		}
			
	}
	
	/**
	 * 즐겨겾기를 삭제
	 * app_id : Your Application Package name
	 * user_idx : 등록된 유저 인덱스 
	 * layer_idx : 레이어의 고유 넘버 
	 * 
	 * @param context Context
	 * @param appId Pacage name
	 * @param layer GomsLayer
	 * @param _handler Handler
	 */
	public static void sendLayerFavoriteDel(final Context context, final String appId, final GomsLayer layer, final Handler _handler) {
		// Same missing-key rule as sendLayerStar. When the key is missing, _handler receives
		// nothing, so a caller must not wait on a reply in that case.
		final SessionController session = new SessionController(context);
		if (session.getUserIdx() == null || " ".equalsIgnoreCase(session.getUserIdx()) ) {
			ToastUtil.CreateDefaultToast(context, "User Key null");
			
		} else {
			
			// Unlike sendLayerFavorite, the reply goes to the caller's _handler rather than
			// straight to a toast.
			ResponseHandler<String> responseHandler = new ResponseHandler<String>() {
		        public String handleResponse(HttpResponse response) throws ClientProtocolException, IOException {
		            HttpEntity entity = response.getEntity();
		            String result = EntityUtils.toString(entity);
		            
		            IJsonParser<?> jsonParser = new JsonParserFactory().create("favorite");
		            jsonParser.parserJson(result);
		            CommonBean cbData = (CommonBean)jsonParser.getData();

                    String resResult = cbData.getRes_result();
                    String resMessage = cbData.getRes_message();

                    Message message = _handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("RESULT", resResult);
                    bundle.putString("MESSAGE", resMessage);

                    message.setData(bundle);
                    _handler.sendMessage(message);
		            
		            return result;
		        }
		    };
		    
			Thread thread = new Thread() {
				
				@Override
				public void run() {
					String url =  StringUtil.getStringXMLText(context, R.string.request_favorite_del_url);
					
					HttpClient http = new DefaultHttpClient();
					try {
	                    ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	                    nameValuePairs.add(new BasicNameValuePair("app_id", appId));
	                    nameValuePairs.add(new BasicNameValuePair("user_idx", session.getUserIdx()));
	                    nameValuePairs.add(new BasicNameValuePair("layer_idx", layer.getLayer_idx()));

	                    final HttpPost httpPost = new HttpPost(url);
	                    UrlEncodedFormEntity entityRequest = new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8);
	                    httpPost.setEntity(entityRequest);
	                    http.execute(httpPost, responseHandler);
	                    
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
			};
			
			thread.start();
			
		}
	}
	
	/**
	 * 이미지 점수 클릭시 서버로 전송
	 * table : goms_gallery
	 * user_idx : 등록된 유저 인덱스
	 * category_idx : 레이어 카테고리
	 * gallery_idx : 갤러리 고유 넘버
	 * star : 선택한 별 점수
	 * 
	 * @param context Context
	 * @param gal GalleryBean
	 * @param star Score
	 */
	public static void sendGalleryStar(Context context, GalleryBean gal, int star) {
		// The parameters are copied into final locals because the anonymous Handler,
		// ResponseHandler and Thread below capture them, which Java allows only for final or
		// effectively final variables.
		final Context ct = context;
		final GalleryBean gomsGallery = gal;
		final SessionController session = new SessionController(ct);
		if (session.getUserIdx() == null || " ".equalsIgnoreCase(session.getUserIdx())) {
			ToastUtil.CreateDefaultToast(ct, "User Key null");
			
		} else {
			
			final int setStar = star;
	        final Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {

					String resultCode = msg.getData().getString("RESULT");
					String resultMessage = msg.getData().getString("MESSAGE");

					if ("200".equals(resultCode)) {
						ToastUtil.CreateDefaultToast(ct, resultMessage);
					} else {
						ToastUtil.CreateDefaultToast(ct, resultMessage);
					}
				}
			};
				
			ResponseHandler<String> responseHandler = new ResponseHandler<String>() {
				public String handleResponse(HttpResponse response) throws ClientProtocolException, IOException {
					HttpEntity entity = response.getEntity();
					String result = EntityUtils.toString(entity);
					                
	    	        IJsonParser<?> jsonParser = new JsonParserFactory().create("star");
	    	        jsonParser.parserJson(result);
	    	        StarData starData = (StarData)jsonParser.getData();

                    String resResult = starData.getRes_result();
                    String resMessage = starData.getRes_message();
	
	                Message message = handler.obtainMessage();
	                Bundle bundle = new Bundle();
	                bundle.putString("RESULT", resResult);
	                bundle.putString("MESSAGE", resMessage);
	
	                message.setData(bundle);
	                handler.sendMessage(message);
	
	                return result;
	            }
	        };
	        
	        Thread thread = new Thread() {
	    		
	    		@Override
	    		public void run() {
                    String url = StringUtil.getStringXMLText(ct, R.string.request_star_url);

	    			HttpClient http = new DefaultHttpClient();
					
					try {
	                    ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	                    // goms_gallery sends the score against a gallery item, which is identified
	                    // by gallery_idx here, where sendLayerStar sends layer_idx.
	                    nameValuePairs.add(new BasicNameValuePair("table", "goms_gallery"));
	                    nameValuePairs.add(new BasicNameValuePair("user_idx", session.getUserIdx()));
	                    nameValuePairs.add(new BasicNameValuePair("gallery_idx", gomsGallery.getGallery_idx()));
	                    nameValuePairs.add(new BasicNameValuePair("category_idx", gomsGallery.getGallery_category()));
	                    nameValuePairs.add(new BasicNameValuePair("star", StringUtil.intToString(setStar)));

                        final HttpPost httpPost = new HttpPost(url);
                        UrlEncodedFormEntity entityRequest = new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8);
                        httpPost.setEntity(entityRequest);
	        			http.execute(httpPost, responseHandler);
	                    
					} catch (Exception e) {
						e.printStackTrace();						
					}
	    		}
	    	};
	    	
	    	thread.start();
		}
	}
	
    /**
     * 위도, 경도를 주소 정보로 변환
     * 
     * @param _url URL
     * @param _handler Handler
     */
    public static void sendGeoCoding(final String _url, final Handler _handler) {

        // Reads the reply as geocoding JSON. Only when "status" is "OK" is the first entry of
        // "results" used, and each of its address components is classified by the first string in
        // its "types" array.
        ResponseHandler<String> responseHandler = new ResponseHandler<String>() {
            public String handleResponse(HttpResponse response) throws ClientProtocolException, IOException {
                HttpEntity entity = response.getEntity();
                String result = EntityUtils.toString(entity);

                // Both values stay empty if the status is not OK or parsing fails, so the handler
                // then receives an empty "COUNTRY".
                String Address1 = "";
                String Country_code = "";

                try {
                    JSONObject jsonObj = new JSONObject(result);
                    String Status = jsonObj.getString("status");
                    if (Status.equalsIgnoreCase("OK")) {
                        JSONArray Results = jsonObj.getJSONArray("results");
                        JSONObject zero = Results.getJSONObject(0);
                        JSONArray address_components = zero.getJSONArray("address_components");
                        for (int i = 0; i < address_components.length(); i++) {
                            JSONObject zero2 = address_components.getJSONObject(i);
                            String long_name = zero2.getString("long_name");
                            String short_name = zero2.getString("short_name");
                            JSONArray mtypes = zero2.getJSONArray("types");
                            String Type = mtypes.getString(0);
                            if (TextUtils.isEmpty(long_name) == false || !long_name.equals(null) || long_name.length() > 0 || long_name != "") {
                                // A street_number component resets Address1 to its long name plus
                                // a space, and a route appends to it; for example, "12" then "Main
                                // St" gives "12 Main St".
                                if (Type.equalsIgnoreCase("street_number")) {
                                    Address1 = long_name + " ";
                                } else if (Type.equalsIgnoreCase("route")) {
                                    Address1 = Address1 + long_name;
                                } else if (Type.equalsIgnoreCase("sublocality")) {
                                } else if (Type.equalsIgnoreCase("locality")) {
                                } else if (Type.equalsIgnoreCase("administrative_area_level_2")) {
                                    // Both this case and the "country" case write Country_code, so
                                    // the later matching component in the array wins. For example,
                                    // an administrative_area_level_2 component with short name "X"
                                    // followed by a country component "KR" leaves "KR".
                                    Country_code = short_name;
                                } else if (Type.equalsIgnoreCase("administrative_area_level_1")) {
                                } else if (Type.equalsIgnoreCase("country")) {
                                    Country_code = short_name;
                                } else if (Type.equalsIgnoreCase("postal_code")) {
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Message message = _handler.obtainMessage();
                Bundle bundle = new Bundle();

                // Only the country code is passed on, and the caller reads it under the key
                // "COUNTRY".
                bundle.putString("COUNTRY", Country_code);

                message.setData(bundle);
                _handler.sendMessage(message);

                return result;
            }
        };

        Thread thread = new Thread() {
            @Override
            public void run() {
                HttpClient http = new DefaultHttpClient();
                try {
                    // The POST has no body, so every request parameter must already be in _url.
                    HttpPost httpPost = new HttpPost(_url);
                    http.execute(httpPost, responseHandler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        thread.start();
    }
	
	/**
	 * 레이어가 있는 지점에서 사진을 찍음
	 * 
	 * @param activity Activity
	 * @param context Context
	 * @param userIdx User Index
	 * @param category Category
	 * @param layerIdx Layer Index
	 * @param filePath 파일패스
	 * @param lati Latitude
	 * @param longi Longitude
	 * @param country Country
	 */
    public static void sendPhoto(final MainActivity activity, final Context context, final String userIdx, final String category, final String layerIdx,
    							 final String filePath, final String lati, final String longi, final String country) {

        // Shows the server message with the prefix "Server Upload ", whatever the result code.
        final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				String resultCode = msg.getData().getString("RESULT");
				String resultMessage = msg.getData().getString("MESSAGE");

				if ("200".equals(resultCode)) {
					ToastUtil.CreateDefaultToast(activity, "Server Upload " +resultMessage);
				} else {
					ToastUtil.CreateDefaultToast(activity, "Server Upload " +resultMessage);
				}
			}
		};
		
		
		// If the body is not valid JSON, jObject stays null and that null is handed to the
		// "common" parser.
		ResponseHandler<String> responseHandler = new ResponseHandler<String>() {
            public String handleResponse(final HttpResponse response) throws ClientProtocolException, IOException {
                HttpEntity entity = response.getEntity();
                String result = EntityUtils.toString(entity);
                
                JSONObject jObject = null;
                try {
					jObject = new JSONObject(result);
				} catch (JSONException e) {
					e.printStackTrace();
				}

                CommonBean commonData = selectParser("common", jObject);

                String resultCode = commonData.getRes_result();
				String resultMessage = commonData.getRes_message();

				Message message = handler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putString("RESULT", resultCode);
				bundle.putString("MESSAGE", resultMessage);

				message.setData(bundle);
				handler.sendMessage(message);

    	        return result;
    	    }
    	};
    	
        Thread th = new Thread() {
            
            @Override
            public void run() {
                try {
					HttpClient httpClient = new DefaultHttpClient();
					// The form is multipart in browser-compatible mode, so the image goes up as
					// the file part user_photo next to the text fields.
					HttpPost httpPost = new HttpPost(StringUtil.getStringXMLText(context, R.string.request_photo_upload_url));
					MultipartEntity mEntity = 
					        new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

					File image = new File(filePath);
					mEntity.addPart("user_photo", new FileBody(image));
					mEntity.addPart("requestType", new StringBody("upload"));
					// app_id is taken from the activity's package name, not from a parameter.
					mEntity.addPart("app_id", new StringBody(activity.getPackageName()));
					mEntity.addPart("user_idx", new StringBody(userIdx));
					mEntity.addPart("layer_category", new StringBody(category));
					mEntity.addPart("layer_idx", new StringBody(layerIdx));
					mEntity.addPart("lati", new StringBody(lati));
					mEntity.addPart("longi", new StringBody(longi));
					// Only country gets an explicit UTF-8 charset; the other text parts use
					// StringBody's default charset.
					mEntity.addPart("country", new StringBody(country, Charset.forName("UTF-8")));

					httpPost.setEntity(mEntity);
					httpClient.execute(httpPost, responseHandler);
    	                
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
        };
        
        th.start();
    }
    
    /**
     * AsyncTask를 이용한 이미지 업로드
     * 
     * @param activity Activity
     * @param userIdx User Index
     * @param category Category
     * @param layerIdx Layer Index
     * @param filePath File Path
     * @param lati Latitude
     * @param longi Longitude
     * @param country Country
     */
    public static void sendPhotoAsyncTask(final Activity activity, final String userIdx, final String category, final String layerIdx,
            final String filePath, final String lati, final String longi, final String country)
    {
    	// The upload itself runs in RequestImageUploadTask; the argument order here must match
    	// what that task reads.
    	// The reply is handled in onPostExecute on the UI thread once the upload finishes.
    	RequestImageUploadTask requestImageUploadTask = new RequestImageUploadTask(activity, filePath) {
			@Override
			protected void onPostExecute(JSONObject jsonObject) {
				// A failed upload gives null, which the parser turns into a bean marked failed.
				CommonBean commonData = selectParser("common", jsonObject);

				String resultCode = commonData.getRes_result();
				String resultMessage = commonData.getRes_message();

				if ("200".equals(resultCode)) {
					ToastUtil.CreateDefaultToast(activity, resultMessage);
				} else {
					ToastUtil.CreateDefaultToast(activity, resultMessage);
				}
			}
		};
		// filePath travels through the constructor, not through these execute arguments, and the
		// first of the seven strings is the package name used as app id.
		requestImageUploadTask.execute(activity.getPackageName(), userIdx, category, layerIdx,
					lati, longi, country);
    }
	
    /**
     * 갤러리를 가져옴
     * 
     * @param context Context
     * @param urlPath URL
     * @return ArrayList<GalleryBean>
     */
    public static ArrayList<GalleryBean> queryGallery(Context context, String urlPath) {

		// The request runs on RequestTask, and this thread then blocks in get() until it finishes.
		// Called from the main thread, the UI waits for the whole request.
		RequestTask requestTask = new RequestTask(context);
		AsyncTask<String, Void, JSONObject> galleryJson = requestTask.execute(urlPath);
		
		JSONObject jsonObject = null;
		try {
			// If the wait is interrupted or the task fails, jsonObject stays null, and that null
			// is what the gallery parser receives.
			jsonObject = galleryJson.get();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
		
		// This empty list is replaced by the parser's result. The raw cast only succeeds if parse
		// actually returns an ArrayList; any other list type throws ClassCastException.
		ArrayList<GalleryBean> aGalleryList = new ArrayList<GalleryBean>();
		
		GalleryJSONParser galleryJSONParser = new GalleryJSONParser();
		aGalleryList = (ArrayList) galleryJSONParser.parse(jsonObject);
		
		return aGalleryList;
	}
    
    /**
     * 파서를 선택하고 jsonObject를 파싱
     * 
     * @param _parserName Parser Name
     * @param _jsonObject JSONObject
     * @return GenericType
     */
    public static <GenericType> GenericType selectParser(String _parserName, JSONObject _jsonObject) {
    	// A new factory and parser are made on each call, so no parser state is shared between
    	// calls.
    	JsonParserFactory jpFactory = new JsonParserFactory();
    	IJsonParser<?> jsonParser = jpFactory.create(_parserName);
    	
    	jsonParser.parserJson(_jsonObject);

    	// The return type is set by the caller's assignment. Because generics are erased, a wrong
    	// type only fails as a ClassCastException where the caller stores the result, for example
    	// when the "common" result is assigned to CommonBean.
    	return (GenericType)jsonParser.getData();
    }
    
    /**
     * 사진정보 가져오기
     * 
     * @param _photoPath Photo Path
     * @return HashMap<String, String>
     */
    public static HashMap<String, String> getPhotoData(final String _photoPath) {
        // Expects the path to split on "_" into at least six pieces, with positions 2 to 5 holding
        // user index, category, layer index and country. If the list is [IMG, 0, 7, 3, 12, KR],
        // the map gets userIdx 7, category 3, layerIdx 12 and country KR. With fewer than six
        // entries, get throws IndexOutOfBoundsException.
        ArrayList<String> aList = StringUtil.stringDelimiter2List(_photoPath, "_");
        
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("userIdx", aList.get(2));
        hashMap.put("category", aList.get(3));
        hashMap.put("layerIdx", aList.get(4));
        hashMap.put("country", aList.get(5));
        
        return hashMap;
    }

}
