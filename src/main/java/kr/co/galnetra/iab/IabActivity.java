/*
 * Screen that sells one in-app product through IabWrapper. onCreate takes the product code from
 * the "shop_iab_code" extra and builds the wrapper with it. It then starts billing setup, which
 * also consumes any copy already owned. The button starts a purchase of that same code.
 */
package kr.co.galnetra.iab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import kr.co.galnetra.camera.layer.R;

public class IabActivity extends Activity
{
	public static IabActivity mIabActivity;
	private final static String TAG = "IabActivity";
	
	IabWrapper m_IabWrapper;
	// (arbitrary number, can be anything)
	static final int RC_REQUEST = 10001;

    private String mBase64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";	
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iab_main);
        
        boolean bEnableLog = true;
        Intent intent = getIntent();
        // 현재 상점 ID
        intent.getIntExtra("shop_idx", 0);
        // 현재 컨텐츠 ID
        final String szShopIabCode = intent.getStringExtra("shop_iab_code");
        
        
        m_IabWrapper = new IabWrapper(this, mBase64EncodedPublicKey, szShopIabCode, bEnableLog);
        
        m_IabWrapper.iabInit();
        
        final Button btnIab = (Button) findViewById(R.id.btn_iabButton);
        btnIab.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				clickIab(szShopIabCode);
			}
		});
        
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
    	Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data );
    }

	private void clickIab(String mItems) 
	{
		// mInit stays false until asynchronous setup succeeds, but the purchase is still
		// attempted. If the helper was disposed, the wrapper only logs it.
		Log.e(TAG, "mInit : " + m_IabWrapper.mInit);
		// payload to identity the current transaction
	    String payloadString = "GomsLayerCamera";

	    // RC_REQUEST is the request code for the purchase screen; payloadString is passed as the
	    // developer payload.
	    m_IabWrapper.purchase(mItems, RC_REQUEST, payloadString);
	}
}
