/*
 * Handles GCM callbacks from GCMBaseIntentService for the sender id in CommonUtilities. On
 * registration the id goes to ServerUtilities and then GcmNotifier; unregistration, errors and
 * deleted-message notices are reported through CommonUtilities.displayMessage. onMessage reads the
 * title and message extras, URL-decodes them as EUC-KR and stores the message in the shared field
 * m_szPushMsg. It then asks the Handler to show that field as a toast and posts a status-bar
 * notification that opens MainActivity. The toast reads m_szPushMsg when the handler runs, not
 * when it is requested.
 */
package kr.co.galnetra.camera.layer;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import kr.co.galnetra.gcm.CommonUtilities;
import kr.co.galnetra.gcm.ServerUtilities;
import kr.co.galnetra.google.GcmNotifier;
import kr.co.galnetra.util.ToastUtil;

public class GCMIntentService extends GCMBaseIntentService
{

    public GCMIntentService()
    {
        // The sender id given to the base class is the one it registers and receives messages for.
        super(CommonUtilities.SENDER_ID);
    }
    
    private static final String TAG = "GCMIntentService";
    
    @Override
    protected void onRegistered(Context context, String registrationId)
    {
        Log.i(TAG, "Device registered: regId = " + registrationId);
        // The id is sent to the app server first, then handed to GcmNotifier.
        ServerUtilities.register(context, registrationId);
        
        GcmNotifier.doWork(registrationId);
    }
    
    @Override
    protected void onUnregistered(Context context, String registrationId)
    { 
        Log.i(TAG, "Device unregistered");
        CommonUtilities.displayMessage(context, getString(R.string.gcm_unregistered));
        ServerUtilities.unregister(context, registrationId);
    }
    
    String m_szPushMsg = null;
    
    /**
     * Created as a field, so it is bound to the looper of the thread that constructs the service;
     * handleMessage ignores the message contents and only shows m_szPushMsg.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            ToastUtil.CreateDefaultToast(getApplicationContext(), m_szPushMsg);
        }
    };
    
    /*
     * <푸시데이터 포멧>type,title,msg
     */
    @Override
    protected void onMessage(Context context, Intent intent)
    {
        Log.i(TAG, "Received message");
        String pushType = null;
        String pushTitle = null;

        pushType = intent.getExtras().getString("pushType");
        pushTitle = intent.getExtras().getString("pushTitle");
        m_szPushMsg = intent.getExtras().getString("pushMsg"); 
        
        // URLDecoder also turns '+' into a space, so "Hello+World%21" becomes "Hello World!". If
        // EUC-KR is unsupported, the first call throws and both strings stay undecoded.
        try
        {
            // 한글처리...
            pushTitle = URLDecoder.decode(pushTitle, "EUC-KR");
            m_szPushMsg = URLDecoder.decode(m_szPushMsg, "EUC-KR");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }

        // The toast is requested before the notification is posted, and both use the decoded
        // message.
        showMessage();
        generateNotification(context, pushTitle, m_szPushMsg);
    }
    
    @Override
    protected void onDeletedMessages(Context context, int total)
    {
        Log.i(TAG, "Received deleted messages notification");
        // The title is fixed text; the message is the gcm_deleted resource formatted with the
        // count of deleted messages.
        String titlePush = "Rella313 Invitation!!";
        String message = getString(R.string.gcm_deleted, total);
        CommonUtilities.displayMessage(context, message);
        // notifies user
        generateNotification(context, titlePush, message);
    }
    
    @Override
    public void onError(Context context, String errorId)
    {
        Log.i(TAG, "Received error: " + errorId);
        CommonUtilities.displayMessage(context, getString(R.string.gcm_error, errorId));
    }
    
    @Override
    protected boolean onRecoverableError(Context context, String errorId)
    {
        // log message
        Log.i(TAG, "Received recoverable error: " + errorId);
        CommonUtilities.displayMessage(context,
                getString(R.string.gcm_recoverable_error, errorId));
        // Whether to retry is left to the base class's decision.
        return super.onRecoverableError(context, errorId);
    }
    
    /**
     * Issues a notification to inform the user that server has sent a message.
     */
    // 푸시메시지 처리 Utill임.
    private static void generateNotification(Context context, String pushTitle, String message)
    {
        int icon = R.drawable.btn_stat_notify_goms_layer_icon;
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager)context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The message is both the ticker text and the body set below.
        Notification notification = new Notification(icon, message, when);

        Intent notificationIntent = new Intent(context, MainActivity.class);
        // set intent so it does not start a new activity
        notificationIntent.putExtra("title", pushTitle);
        notificationIntent.putExtra("message", message);
        // With CLEAR_TOP and SINGLE_TOP, a MainActivity already on top receives the intent instead
        // of a new instance being started.
        notificationIntent
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, and its extras are
        // replaced by this title and message.
        PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setLatestEventInfo(context, pushTitle, message, intent);
        // Tapping the notification removes it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        // Every notification uses id 0, so each new one replaces the previous one rather than
        // stacking.
        notificationManager.notify(0, notification);
    }

    // 푸시메시지 처리 간단화 PushType 반영방법 테스트
    private static void generateNotification(Context context, String pushType, String pushTitle, String pushMsg)
    {
        // Builds the same notification as the three-argument overload, with pushMsg as the ticker
        // and body text.
        int icon = R.drawable.btn_stat_notify_goms_layer_icon;
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager)context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification(icon, pushMsg, when);

        Intent notificationIntent = new Intent(context, MainActivity.class);
        // set intent so it does not start a new activity
        notificationIntent.putExtra("title", pushTitle);
        notificationIntent.putExtra("message", pushMsg);
        notificationIntent
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setLatestEventInfo(context, pushTitle, pushMsg, intent);
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notificationManager.notify(0, notification);
    }
    
    // 별도 스레드에서 핸들러로 푸시 메시지 토스트를 요청한다.
    public void showMessage()
    { 
        // The thread only posts an empty message; the toast itself is shown on the Handler's
        // looper thread.
        Thread thread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {            
                handler.sendEmptyMessage(0); 
            }
        });        
        thread.start();
    }
}
