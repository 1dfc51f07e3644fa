/*
 * Full-screen list of other apps: onCreate inflates the layout, sets the navigation bar title,
 * wires its close button to finish the activity, and loads into the WebView the page whose address
 * is held in the url_applist string resource.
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

public class AppListActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_list);

		// Navigation Bar
		NavigationCommon	navigationbar		= (NavigationCommon)AppListActivity.this.findViewById(R.id.navigationCommonBar);
		// The title is set in code, so any title text given in the layout is replaced.
		TextView			tv_Navi_title		= (TextView)navigationbar.findViewById(R.id.tv_navigation_common_title);	tv_Navi_title.setText("Goms Other Apps");
		ImageButton			btn_navigation_close = (ImageButton)navigationbar.findViewById(R.id.ib_navigationbar_close);
		btn_navigation_close.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppListActivity.this.finish();
			}
		});

		WebView webView = (WebView) findViewById(R.id.webView);
		webView.loadUrl( StringUtil.getStringXMLText(this, R.string.url_applist) );
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
