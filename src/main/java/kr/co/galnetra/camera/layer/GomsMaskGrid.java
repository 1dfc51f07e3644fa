package kr.co.galnetra.camera.layer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;

import kr.co.galnetra.adapter.MaskContentAdapter;
import kr.co.galnetra.model.Mask;
import kr.co.galnetra.parser.MaskJSONParser;
import kr.co.galnetra.task.RequestBitmapIntArrayTask;
import kr.co.galnetra.task.RequestTask;
import kr.co.galnetra.util.GomsLog;
import kr.co.galnetra.util.StringUtil;
import kr.co.galnetra.util.ToastUtil;

import org.json.JSONObject;

/**
 * Grid of the server's masks, the online counterpart of GomsMaskLocalGrid; picking one stores the
 * pixels of its picture in MainActivity.filter_data and closes the screen.
 */
public class GomsMaskGrid extends Activity implements AdapterView.OnItemClickListener {
	private final String TAG = "GomsMaskGrid";
	GridView mGridView;
	List<Mask> m_aMaskList;
	/**
	 * Set by a pick, so the close button then keeps mask mode instead of resetting to camera mode.
	 */
	private boolean m_bSelectItem = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mask_grid_main);
		// Mask-picking mode, as in GomsMaskLocalGrid.
		MainActivity.viewMode = 16;

		mGridView = (GridView) findViewById(R.id.gv_filter);
		mGridView.setOnItemClickListener(this);
		// Empty until the reply arrives. The grid has no adapter before then, so no item can be
		// tapped.
		m_aMaskList = new ArrayList<Mask>();

		String szUrl = StringUtil.getStringXMLText(this, R.string.request_layer_list_url)
				+ "?requestType=mask&requestAppId=" + getPackageName();
		GomsLog.logDebug(TAG, "url :" + szUrl);
		new RequestTask(this) {
			// The reply is handled here, on the main thread once the server answers.
			@Override
			protected void onPostExecute(JSONObject result) {
				try {
					// A NullPointerException while parsing or setting up ends in the toast and
					// leaves the grid empty.
					m_aMaskList = new MaskJSONParser().parse(result);
					mGridView.setAdapter(new MaskContentAdapter(mGridView.getContext(), m_aMaskList));
				} catch (NullPointerException e) {
					ToastUtil.CreateDefaultToast(GomsMaskGrid.this, "Failed to get information from the server. \nPlz! Check Networks!!");
				}
			}
		}.execute(szUrl);

		ImageButton btnClose = (ImageButton) findViewById(R.id.ib_popup_close);
		btnClose.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// closing without a selection returns to camera mode
				if(!m_bSelectItem){
				   MainActivity.viewMode = 0;
				}
				onBackPressed();
			}
		});
	}

	public void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{
		// Marked before the download starts, so closing while it runs keeps mask mode.
		m_bSelectItem = true;
		new RequestBitmapIntArrayTask(this) {
			// The mask's pixels are handed on here, on the main thread once they have arrived.
			@Override
			protected void onPostExecute(int[] result) {
				super.onPostExecute(result);
				// Set before onBackPressed so the value is in place when the previous screen comes
				// back.
				MainActivity.filter_data = result;
				onBackPressed();
			}
		}.execute(m_aMaskList.get(position).getMask_thumb());
	}
}
