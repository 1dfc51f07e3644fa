// Stand-in for the in-app billing sample helper's IabHelper. No billing service can be reached here, so it
// answers unpaid: setup succeeds, the inventory holds no purchase, and a purchase flow ends with a failure
// result and no purchase. Only a test's own call to ownForTest puts an owned purchase in the inventory
// (consumeAsync takes it out again). Every answer is posted to the main thread, as the real one comes later.
package kr.co.galnetra.iab.util;

import java.util.HashMap;
import java.util.Map;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class IabHelper {

	static final int RESULT_OK = 0;
	static final int RESULT_UNPAID = 3;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	private static final Map<String, Purchase> sOwned = new HashMap<String, Purchase>();

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mDebugLog;
	private boolean mSetupDone;

	public IabHelper(Context ctx, String base64PublicKey) {
	}

	/** For tests only: makes sku an owned purchase, as if it had been bought and not yet consumed. */
	public static void ownForTest(String sku) {
		sOwned.put(sku, new Purchase(sku, "{\"productId\":\"" + sku + "\",\"purchaseState\":0}", "test-signature"));
	}

	public void enableDebugLogging(boolean enable) {
		mDebugLog = enable;
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		mHandler.post(new Runnable() {
			public void run() {
				mSetupDone = true;
				listener.onIabSetupFinished(result(RESULT_OK, "Setup successful."));
			}
		});
	}

	public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
		checkSetupDone("queryInventory");
		final Inventory inv = new Inventory(sOwned);
		mHandler.post(new Runnable() {
			public void run() {
				listener.onQueryInventoryFinished(result(RESULT_OK, "Inventory refresh successful."), inv);
			}
		});
	}

	public void launchPurchaseFlow(Activity act, final String sku, int requestCode,
			final OnIabPurchaseFinishedListener listener, String extraData) {
		checkSetupDone("launchPurchaseFlow");
		mHandler.post(new Runnable() {
			public void run() {
				listener.onIabPurchaseFinished(result(RESULT_UNPAID, "Billing unavailable: " + sku + " not bought."), null);
			}
		});
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		checkSetupDone("consume");
		final boolean owned = sOwned.remove(purchase.sku) != null;
		mHandler.post(new Runnable() {
			public void run() {
				listener.onConsumeFinished(purchase, owned ? result(RESULT_OK, "Successful consume of sku " + purchase.sku)
						: result(RESULT_UNPAID, "Item not owned: " + purchase.sku));
			}
		});
	}

	public void dispose() {
		mSetupDone = false;
	}

	private void checkSetupDone(String operation) {
		if (!mSetupDone)
			throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
	}

	private IabResult result(int response, String message) {
		if (mDebugLog)
			Log.d("IabHelper", message);
		return new IabResult(response, message);
	}
}
