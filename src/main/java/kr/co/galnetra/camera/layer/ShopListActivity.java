/*
 * Lists shop packages from the server in a grid and handles their item preview and purchase.
 * onCreate checks the connection once and, when connected, sends a RequestTask. Its onPostExecute
 * parses the reply with ShopJSONParser into m_aShopList and installs a ShopListContentAdapter.
 * clickPreview opens a PopupShopItem at once and fills its gallery when a second request for that
 * package's items answers. The ArcNavigator is sized to the item count and moved as the gallery
 * selection changes. clickPayment looks up the package in m_aShopList by its billing code and
 * starts IabActivity with request code 502.
 */
package kr.co.galnetra.camera.layer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kr.co.galnetra.adapter.ShopItemContentAdapter;
import kr.co.galnetra.adapter.ShopListContentAdapter;
import kr.co.galnetra.iab.IabActivity;
import kr.co.galnetra.model.ShopBean;
import kr.co.galnetra.parser.ShopItemJSONParser;
import kr.co.galnetra.parser.ShopJSONParser;
import kr.co.galnetra.task.RequestTask;
import kr.co.galnetra.util.ConnectionDetector;
import kr.co.galnetra.util.DialogUtil;
import kr.co.galnetra.util.GomsLog;
import kr.co.galnetra.util.StringUtil;
import kr.co.galnetra.util.ToastUtil;
import kr.co.galnetra.view.ArcNavigator;
import kr.co.galnetra.view.PopupShopItem;

import org.json.JSONObject;

/**
 * Shop packages, fetched from the server once in onCreate, in a grid; a row's preview button shows
 * the package's items in a popup, its pay button opens the purchase screen.
 */
public class ShopListActivity extends Activity {
	private static final String TAG = ShopListActivity.class.getSimpleName();
	public static ShopListActivity mShopListActivity;

	/**
	 * Taken once in onCreate, and only that check decides whether the package list is requested.
	 */
	Boolean 				isInternetPresent	= false;
	ConnectionDetector 		m_ConnectionDetector;

	List<ShopBean> 			m_aShopList = null;
	ShopJSONParser 			m_ShopJSONParser;

	GridView 				mGridView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_main_activity);
		mShopListActivity = this;

		m_ConnectionDetector 	= new ConnectionDetector(getApplicationContext());
		isInternetPresent 	= m_ConnectionDetector.isConnectingToInternet();

		mGridView = (GridView) findViewById(R.id.gv_shop_list);
		// Empty until the reply is parsed, so a clickPayment before then finds no match and sends
		// no shop_idx extra.
		m_aShopList	= new ArrayList<ShopBean>();

		// Connecting to internet
		if (isInternetPresent) {
			String szUrl 	= StringUtil.getStringXMLText(mShopListActivity, R.string.request_shop_list_url) +"?requestType=shop&requestAppId="+ getPackageName();
			GomsLog.logDebug(TAG, "url :" + szUrl);

			RequestTask requestTask = new RequestTask(this) {
				// The reply is handled here, on the main thread once the server answers.
				@Override
				protected void onPostExecute(JSONObject result) {
					try {
						m_ShopJSONParser = new ShopJSONParser();
						// A NullPointerException here, from a null reply, the parser or the
						// adapter, leads to the toast and leaves the empty list in place.
						m_aShopList = m_ShopJSONParser.parse(result);
						ShopListContentAdapter shopListAdapter = new ShopListContentAdapter(ShopListActivity.this, mGridView.getContext(), m_aShopList);
						mGridView.setAdapter(shopListAdapter);
					} catch (NullPointerException e) {
						ToastUtil.CreateDefaultToast(ShopListActivity.this, "Failed to get information from the server. \nPlz! Check Networks!!");
					}
				}
			};
			requestTask.execute(szUrl);
		} else {
			ToastUtil.CreateDefaultToast(this, "Failed to get information from the server. \nPlz! Check Networks!!");
		}
	}

	/**
	 * Finishes the instance held in the static field, which is the most recently created one.
	 */
	public void closeActivity(View v) {
		mShopListActivity.finish();
	}

	/**
	 * Opens the shop item popup with the package's name, description and items; the dots follow
	 * the item shown in the gallery.
	 */
	public void clickPreview(Context context, String shopIdx, String shopName, String shopDesc) {
		// The popup opens before the items are requested, so it shows the name and description
		// while the gallery is still empty.
		PopupShopItem popup = DialogUtil.openPopupShopItemDialog(context, R.id.popupShopItem);
		((TextView) popup.findViewById(R.id.tv_shop_name)).setText(shopName);
		((TextView) popup.findViewById(R.id.tv_shop_item_desc)).setText(shopDesc);

		// With shopIdx 7, for example, the query ends in &requestShopIdx=7, after
		// requestType=shop_item and the package name.
		String szUrl = StringUtil.getStringXMLText(mShopListActivity, R.string.request_shop_item_url)
				+ "?requestType=shop_item&requestAppId=" + getPackageName() + "&requestShopIdx=" + shopIdx;
		GomsLog.logDebug(TAG, "url :" + szUrl);
		new RequestTask(this) {
			// The items are shown here, on the main thread once the server answers.
			@Override
			protected void onPostExecute(JSONObject result) {
				try {
					List<ShopBean> aItemList = new ShopItemJSONParser().parse(result);
					final ArcNavigator arcNavi = (ArcNavigator) popup.findViewById(R.id.arcNavi);
					// The navigator gets one position per parsed item, so its size always matches
					// the gallery's adapter.
					arcNavi.setSize(aItemList.size());
					Gallery gallery = (Gallery) popup.findViewById(R.id.gallery);
					gallery.setAdapter(new ShopItemContentAdapter(ShopListActivity.this, context, aItemList));
					gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
							// position is the gallery's selected index, so the marked position
							// follows the selected item; invalidate redraws the navigator with it.
							arcNavi.setPosition(position);
							arcNavi.invalidate();
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
				} catch (NullPointerException e) {
					// When the item reply cannot be parsed, the toast appears and the popup stays
					// open with its empty gallery.
					ToastUtil.CreateDefaultToast(ShopListActivity.this, "Failed to get information from the server. \nPlz! Check Networks!!");
				}
			}
		}.execute(szUrl);
	}

	/**
	 * Opens the purchase screen for the package's in-app billing code, with the index of the
	 * package that has that code.
	 */
	public void clickPayment(String shopIabCode) {
		Intent intent = new Intent(this, IabActivity.class);
		// The loop has no break, so if several packages share the code the last one's index is
		// used; if none match, the shop_idx extra is left out.
		for (ShopBean shop : m_aShopList) {
			if (shopIabCode.equals(shop.getShop_iab_code())) {
				// stringToInt gives the int form of the package index text, which is stored under
				// shop_idx.
				intent.putExtra("shop_idx", StringUtil.stringToInt(shop.getShop_idx()));
			}
		}
		intent.putExtra("shop_iab_code", shopIabCode);
		// 502 marks the purchase request, but onActivityResult does not look at the code.
		startActivityForResult(intent, 502);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Plays the back transition for any returning request, whatever its code or result.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
}
