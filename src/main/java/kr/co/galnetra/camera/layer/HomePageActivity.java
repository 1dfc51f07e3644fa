/*
 * Shows the home page in a WebView under a common navigation bar whose close button finishes the
 * activity. The address is read from the url_homepage string resource.
 */
package kr.co.galnetra.camera.layer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import kr.co.galnetra.navigation.NavigationCommon;
import kr.co.galnetra.util.StringUtil;

public class HomePageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_app_list);

		// Navigation Bar 설정
		NavigationCommon navigationbar = (NavigationCommon)findViewById(R.id.navigationCommonBar);
		
		// The title view and close button are looked up inside the navigation bar view rather than
		// the whole layout.
		TextView titleView = (TextView)navigationbar.findViewById(R.id.tv_navigation_common_title);
		titleView.setText("Goms Layer Camera HomePage");

		// Navigation Bar-close
		ImageButton btn_navigation_close = (ImageButton)navigationbar.findViewById(R.id.ib_navigationbar_close);
		btn_navigation_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();	
			}
		});
		
		// WebView init
		WebView webView = (WebView)findViewById(R.id.webView);
		// loadUrl returns at once, and the page then loads inside the WebView.
		webView.loadUrl(StringUtil.getStringXMLText(this, R.string.url_homepage));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
