/*
 * Persists camera-option flags, option indexes, a title string and user account fields in one
 * private SharedPreferences file, and reads them back. createSession writes a full set of defaults
 * in one commit. Each update method overwrites one key and commits at once, and each getter reads
 * a single key with its own fallback. All methods share the one SharedPreferences instance and the
 * one Editor opened in the constructor, so a write from any method lands in the same file.
 */
package kr.co.galnetra.controller;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionController {

    // LogCat tag
    private static final String TAG = SessionController.class.getSimpleName();



    // Shared Preferences
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Shared preferences file name
    private static final String PREF_NAME = "GomsCamera";
    /**
     * Key for the flag read by isLoggedIn; it is private, unlike the other keys, so callers change
     * it only through updateLoginSession or createSession.
     */
    private static final String IS_LOGIN = "IsLoggedIn";

    public static final String IS_PREVIEW = "IsPreview";
    public static final String IS_TITLE = "IsTitle";
    public static final String IS_DATE = "IsDate";
    public static final String IS_SOUND = "IsSound";
    public static final String IS_FRONTCAMERA = "IsFrontCamera";
    public static final String IS_TIMER = "IsTimer";
    public static final String IS_FLASH = "IsFlash";

    public static final String KEY_SOUND = "soundIdx";
    public static final String KEY_TIMER = "timerIdx";
    public static final String KEY_TITLE = "titleTxt";


    public static final String KEY_USERIDX = "userIdx";
    public static final String KEY_USERNAME = "userName";
    public static final String KEY_USEREMAIL = "userEmail";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_REGID = "regid";


    // Constructor
    public SessionController(Context context) {
        this._context = context;
        // The same name always opens the same file, so several SessionController objects built
        // from different contexts of one app see the same stored values.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }


    /**
     * Overwrites every key with a default, login included, so calling it after sign-in marks the
     * user as logged out and sets the token, registration id and user fields to empty strings.
     * Nothing is stored until the single commit at the end, which blocks until the write
     * completes.
     */
    public void createSession() {
        editor.putBoolean(IS_LOGIN, false);
        editor.putBoolean(IS_PREVIEW, true);
        editor.putBoolean(IS_TITLE, false);
        editor.putBoolean(IS_DATE, false);
        editor.putBoolean(IS_SOUND, true);
        editor.putBoolean(IS_FRONTCAMERA, false);
        editor.putBoolean(IS_TIMER, false);
        editor.putBoolean(IS_FLASH, false);
        editor.putInt(KEY_SOUND, 0);
        editor.putString(KEY_TITLE, "Goms Layer");
        editor.putInt(KEY_TIMER, 0);

        editor.putString(KEY_TOKEN, "");
        editor.putString(KEY_REGID, "");
        editor.putString(KEY_USERIDX, "");
        editor.putString(KEY_USERNAME, "");
        editor.putString(KEY_USEREMAIL, "");
        editor.commit();
    }



    /**
     * Each update method stages one key on the shared editor and commits at once, so the value is
     * stored when the call returns; the boolean that commit returns is not checked.
     */
    public void updatePreviewSession(boolean preview) {
        editor.putBoolean(IS_PREVIEW, preview);
        editor.commit();
    }

    public void updateTitleSession(boolean title) {
        editor.putBoolean(IS_TITLE, title);
        editor.commit();
    }

    public void updateDateSession(boolean date) {
        editor.putBoolean(IS_DATE, date);
        editor.commit();
    }

    public void updateSoundSession(boolean sound) {
        editor.putBoolean(IS_SOUND, sound);
        editor.commit();
    }

    public void updateFrontCameraSession(boolean frontCamera) {
        editor.putBoolean(IS_FRONTCAMERA, frontCamera);
        editor.commit();
    }

    public void updateTimerSession(boolean timer) {
        editor.putBoolean(IS_TIMER, timer);
        editor.commit();
    }

    public void updateFlashSession(boolean flash) {
        editor.putBoolean(IS_FLASH, flash);
        editor.commit();
    }

    public void updateSoundIdxSession(int soundIdx) {
        editor.putInt(KEY_SOUND, soundIdx);
        editor.commit();
    }

    public void updateTitleTxtSession(String titleTxt) {
        editor.putString(KEY_TITLE, titleTxt);
        editor.commit();
    }

    public void updateTimerIdxSession(int timerIdx) {
        editor.putInt(KEY_TIMER, timerIdx);
        editor.commit();
    }

    public void updateUserNameSession(String userName) {
        editor.putString(KEY_USERNAME, userName);
        editor.commit();
    }

    public void updateTokenTxtSession(String token) {
        editor.putString(KEY_TOKEN, token);
        editor.commit();
    }

    public void updateRegIdSession(String regId) {
        editor.putString(KEY_REGID, regId);
        editor.commit();
    }

    public void updateUserIdxSession(String userIdx) {
        editor.putString(KEY_USERIDX, userIdx);
        editor.commit();
    }


    public void updateUserEmailSession(String userEmail) {
        editor.putString(KEY_USEREMAIL, userEmail);
        editor.commit();
    }

    public void updateLoginSession(boolean isLogin) {
        editor.putBoolean(IS_LOGIN, isLogin);
        editor.commit();
    }







    /*
    * PreviewSettig info
    * */
    public boolean getPreviewSetting() {
        // Defaults in the getters apply only when a key is missing, that is before createSession
        // has run: then preview and sound both read false, while createSession writes true for
        // both.
        boolean preview = pref.getBoolean(IS_PREVIEW,false);
        return preview;
    }
    public boolean getTitleSetting() {
        boolean title = pref.getBoolean(IS_TITLE,false);
        return title;
    }
    public boolean getDateSetting() {
        boolean date = pref.getBoolean(IS_DATE,false);
        return date;
    }
    public boolean getSoundSetting() {
        boolean sound = pref.getBoolean(IS_SOUND,false);
        return sound;
    }
    public boolean getFrontCameraSetting() {
        boolean frontCamera = pref.getBoolean(IS_FRONTCAMERA,false);
        return frontCamera;
    }
    public boolean getTimerSetting() {
        boolean timer = pref.getBoolean(IS_TIMER,false);
        return timer;
    }
    public boolean getFlashSetting() {
        boolean flash = pref.getBoolean(IS_FLASH,false);
        return flash;
    }
    public int getSoundIdx() {
        int sounds = pref.getInt(KEY_SOUND,0);
        return sounds;
    }
    public String getTitleTxt() {
        // Falls back to an empty string when no title is stored, whereas createSession stores a
        // fixed default title.
        String title = pref.getString(KEY_TITLE,"");
        return title;
    }

    public int getTimerIdx() {
        int timer = pref.getInt(KEY_TIMER,0);
        return timer;
    }
    /*
    * user info
    * */
    public String getUserIdx() {
        // Returns null only when the key was never written; after createSession it returns an
        // empty string, so callers may need to test for both.
        String userIdx = pref.getString(KEY_USERIDX, null);
        return userIdx;
    }

    /**
     * Get stored session data
     * */
    public String getUserName() {
        String userName = pref.getString(KEY_USERNAME, null);
        return userName;
    }

    public String getUserEmail() {
        String userEmail = pref.getString(KEY_USEREMAIL, null);
        return userEmail;
    }

    public String getToken() {
        String token = pref.getString(KEY_TOKEN, null);
        return token;
    }

    public String getRegID() {
        String regId = pref.getString(KEY_REGID, null);
        return regId;
    }

    ////Session Checking
    public boolean isLoggedIn() {
        // False until updateLoginSession(true) is called; createSession resets it to false.
        return pref.getBoolean(IS_LOGIN, false);


    }

}
