/*
 * Wraps an IabHelper to sell and then consume a single in-app product. iabInit disposes any
 * earlier helper and starts setup; once setup succeeds, it queries the inventory so that an owned
 * copy of the item is consumed. purchase launches the purchase flow, and a successful purchase is
 * consumed as well. A successful consumption keeps the purchase JSON and signature in fields.
 * logDebug output depends on mDebugLog, while logError and logWarn always write.
 */
package kr.co.galnetra.iab;

import android.app.Activity;
import android.util.Log;

import kr.co.galnetra.iab.util.IabHelper;
import kr.co.galnetra.iab.util.IabResult;
import kr.co.galnetra.iab.util.Inventory;
import kr.co.galnetra.iab.util.Purchase;

public class IabWrapper
{
    private Activity mActivity;
    public IabHelper mHelper;
    private String mItem;

    private String mBase64EncodedPublicKey;
    
    public boolean mInit;
    
    boolean mDebugLog = false;
    /**
     * Tag for every log line here; enableDebugLogging(boolean, String) replaces it.
     */
    String mDebugTag = "Android-Plugin:iabWrapper";

    private String mSign;
    private String mPurchaseJson;

    // Listener that's called when we finish querying the items we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener()
    {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory)
        {
        	// These lines call Log.d directly, so they appear even when mDebugLog is false.
        	Log.d(mDebugTag, "Query inventory finished.");

            // Is it a failure?
            if (result.isFailure())
            {
                Log.d(mDebugTag, "Failed to query inventory: " + result);
                return;
            }

            Log.d(mDebugTag, "Query inventory was successful.");

            // An owned purchase of the item is consumed right away
            Purchase gasPurchase = inventory.getPurchase(mItem);
            if (gasPurchase != null)
            {
            		Log.d(mDebugTag, "We have gas. Consuming it.");
	                mHelper.consumeAsync(inventory.getPurchase(mItem), mConsumeFinishedListener);
	                return ;
            }
        }
    };

    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener()
    {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase)
        {
        	// tempResult ends up true in both branches (isSuccess on success, isFailure on
        	// failure), so the log shows true whatever the outcome; the isFailure check below
        	// decides.
        	boolean tempResult = false;
        	
        	if (result.isSuccess())
        	{
        		tempResult = result.isSuccess();
        	}
        	else
        	{
        		tempResult = result.isFailure();
        	}
        	
        	logDebug("mPurchaseFinishedListener : " + tempResult);

            if (result.isFailure())
            {
                logDebug("mPurchaseFinishedListener : " + tempResult + " consume Start");
                return;
            }

            if (purchase != null)
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
        }
    };

    // Called when consumption is complete
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener()
    {
        public void onConsumeFinished(Purchase purchase, IabResult result)
        {
        	boolean tempResult = false;
        	
        	if (result.isSuccess())
        	{
        		tempResult = result.isSuccess();
        	}
        	else
        	{
        		tempResult = result.isFailure();
        	}
        	
        	logDebug("mConsumeFinishedListener : " + tempResult);

            try
            {        
	            // Only one item is consumed, so the consumed itemId isn't checked.
	            if (result.isSuccess())
	            {
	                logDebug("Consumption successful. Provisioning");
        
	                if(purchase != null) 
	                {
	                	// Double quotes become single quotes, so the stored JSON no longer
	                	// contains any double-quote characters.
	                	mPurchaseJson = purchase.getOriginalJson().replace('"', '\'');
	                	mSign = purchase.getSignature();
	                }
	            }
            }catch(NullPointerException ex)
            {
            	
            }
        }
    };

	public IabWrapper(Activity _activity, String base64EncodedPublicKey, String item, boolean enableLog)
    {
        mActivity = _activity;
        mBase64EncodedPublicKey = base64EncodedPublicKey;
        mItem = item;
        mEnableLog = enableLog;
    }
	
    /**
     * Leaves mItem null, so the inventory check looks up a null item.
     */
    public IabWrapper(Activity _activity, String base64EncodedPublicKey, boolean enableLog)
    {
        mActivity = _activity;
        mBase64EncodedPublicKey = base64EncodedPublicKey;
        mEnableLog = enableLog;
    }
    
	private boolean mEnableLog;

    public void iabInit()
    {
    	// Disposing first keeps a second iabInit from leaving an earlier helper bound.
    	if (mHelper != null)
            dispose();
    	
    	enableDebugLogging(mEnableLog);
    	
        mHelper = new IabHelper(mActivity, mBase64EncodedPublicKey);
        
        mHelper.enableDebugLogging(mEnableLog);
        
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener()
        {
            public void onIabSetupFinished(IabResult result)
            {
                if (!result.isSuccess())
                {
                    // Google Play가 설치되지 않았거나 실행이 불가능합니다.
                    mInit = false;
                    dispose();
                    return;
                }
                else
                {
                	mHelper.queryInventoryAsync(mGotInventoryListener);
                }

                // Set once the inventory query has been issued, before that query finishes.
                mInit = true;
            }
        });
    }
    
    public void enableUnityDebug(boolean enable)
    {
    	 logDebug("enableUnityDebug : " + enable);
    	 // logDebug runs under the old setting: enabling from off logs nothing, disabling from on
    	 // logs this line.
    	 enableDebugLogging(enable);
    }

    public void enableDebugLogging(boolean enable, String tag)
    {
        mDebugLog = enable;
        mDebugTag = tag;
    }

    public void enableDebugLogging(boolean enable)
    {
        mDebugLog = enable;
    }
    
    public void dispose() 
    {
        if (mHelper != null) 
        {
            logDebug("dispose ok");
            mHelper.dispose();
        }
        
        // With mHelper null, purchase only logs "mHelper null" until iabInit runs again.
        mHelper = null;
    }

    public void purchase(final String strSKU, final int reqCode, final String payloadString)
    {
    	if(mHelper != null)
    	{
    		try
    		{
    	    	mHelper.launchPurchaseFlow(mActivity, strSKU, reqCode, mPurchaseFinishedListener, payloadString);
    		}
    		catch(IllegalStateException ex)
    		{
    			// Failures are reported only through logDebug, so they leave no trace while debug
    			// logging is off.
    			logDebug(ex.toString());
    		}
    		catch(Exception e)
    		{
    			logDebug(e.toString());
    		}
    	}
    	else
    	{
    		logDebug("mHelper null");
    	}
    }

    void logDebug(String msg)
    {
        if (mDebugLog)
            Log.d(mDebugTag, msg);
    }

    void logError(String msg)
    {
        Log.e(mDebugTag, "In-app billing error: " + msg);
    }

    void logWarn(String msg)
    {
        Log.w(mDebugTag, "In-app billing warning: " + msg);
    }
}
