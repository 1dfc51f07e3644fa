/*
 * Shows a donation screen titled "Donate" and turns a button press into an in-app purchase through
 * IabWrapper. onCreate builds the wrapper from the public key and product id and calls iabInit
 * before it attaches the button listener, so clickIab only ever reaches a wrapper that has been
 * initialized. The static mDonationActivity holds the most recently created instance, and
 * closeActivity finishes that instance. onActivityResult only logs what comes back.
 */
package kr.co.galnetra.camera.layer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import kr.co.galnetra.iab.IabWrapper;
import kr.co.galnetra.navigation.NavigationCommon;
import kr.co.galnetra.util.GomsLog;

public class DonateActivity extends Activity
{
    /**
     * Assigned in onCreate, so if several instances exist it refers to the last one created.
     */
    public static DonateActivity mDonationActivity = null;
    
    private static final String TAG = DonateActivity.class.getSimpleName();
    
    private final int XML_LAYOUT = R.layout.donation_activity;
    
    private String mBase64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    
    private String mItems = "kr.co.galnetra.camera.layer.iab.donation.3000";
    
    /**
     * Passed to purchase as the request code and returned to onActivityResult as requestCode.
     */
    static final int RC_REQUEST = 10001;
    
    IabWrapper m_IabWrapper;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(XML_LAYOUT);
        mDonationActivity = this;
        
        NavigationCommon mNavigationBar = (NavigationCommon)findViewById(R.id.navigationCommonBar);
        TextView layerTitle = (TextView)mNavigationBar
                .findViewById(R.id.tv_navigation_common_title);
        layerTitle.setText("Donate");
        
        // 빌링 인터페이스 활성화하는 부분
        
        boolean isTest = true;
        String base64EncodedPublicKey = mBase64EncodedPublicKey;
        String requestItmes = mItems;
        m_IabWrapper = new IabWrapper(this,
                base64EncodedPublicKey, requestItmes,
                isTest);
        
        m_IabWrapper.iabInit();
        
        Button ib_Donation = (Button)findViewById(R.id.ib_donation);
        ib_Donation.setOnClickListener(new View.OnClickListener()
        {
        
            @Override
            public void onClick(View v)
            {
                clickIab();
            }
        });
        
    }
    
    private void clickIab()
    {
        String requestItmes = mItems;
        String payloadStirng = "GomsLayerCamera";
        // The product id, request code and a fixed payload string all go to the wrapper together.
        m_IabWrapper.purchase(requestItmes, RC_REQUEST, payloadStirng);
        
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        
        // Only logs the codes and intent; nothing here reads a purchase result.
        GomsLog.logDebug(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        
    }
    
    public void movePreviousActivity(View v)
    {
        onBackPressed();
    }
    
    public void closeActivity(View v)
    {
        mDonationActivity.finish();
    }
    
}
