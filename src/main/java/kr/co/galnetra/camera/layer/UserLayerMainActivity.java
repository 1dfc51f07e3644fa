/*
 * Builds a personal layer from a downloaded frame picture and a typed title, shows it and writes
 * it to external storage. onCreate reads the title, category and layer index from the intent and
 * the user index from the session, then asks UrlImageViewHelper for the frame URL. All drawing and
 * saving happen in the onLoaded callback, once the bitmap has arrived. That callback draws the
 * title on a mutable ARGB_8888 copy and saves it as a PNG. The file name carries the user,
 * category, layer index and a timestamp.
 */
package kr.co.galnetra.camera.layer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewCallback;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import kr.co.galnetra.controller.SessionController;
import kr.co.galnetra.util.GomsLog;
import kr.co.galnetra.util.ToastUtil;

/**
 * Makes the user's own layer: the basic frame's picture (extra layer_original) with the typed
 * title (extra user_title) on it, shown and saved as a PNG in the MyLayer folder that
 * GomsFrameGalleryActivity lists.
 */
public class UserLayerMainActivity extends Activity {
	private static final String TAG = UserLayerMainActivity.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_layer_main);

		Intent intent = getIntent();
		final String szTitle = intent.getStringExtra("user_title");
		final String szCategory = intent.getStringExtra("layer_category");
		final String szLayerIdx = intent.getStringExtra("layer_idx");
		final String szUserIdx = new SessionController(this).getUserIdx();

		ImageView ivLayer = (ImageView) findViewById(R.id.iv_user_layer_make_image);
		UrlImageViewHelper.setUrlDrawable(ivLayer, intent.getStringExtra("layer_original"), R.drawable.loading,
				new UrlImageViewCallback() {
					@Override
					public void onLoaded(ImageView imageView, Bitmap loadedBitmap, String url, boolean loadedFromCache) {
						// A mutable copy is drawn on and then shown, because a loaded bitmap may
						// be immutable; the downloaded bitmap itself is not changed.
						Bitmap layer = loadedBitmap.copy(Bitmap.Config.ARGB_8888, true);
						Canvas c = new Canvas(layer);
						Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
						p.setTypeface(Typeface.DEFAULT_BOLD);
						// The text height is a tenth of the picture height, so a 600 pixel tall
						// frame gets 60 pixel text; integer division drops any fraction.
						p.setTextSize(layer.getHeight() / 10);
						p.setColor(Color.WHITE);
						p.setShadowLayer(2, 1, 1, Color.BLACK);
						// Measuring the title is what lets it be centred: on an 800 wide frame a
						// 300 wide title starts at (800 - 300) / 2 = 250, with its baseline at 540
						// on a 600 tall frame.
						int width = (int) p.measureText(szTitle);
						// the title sits centred in the bottom tenth of the frame
						c.drawText(szTitle, (layer.getWidth() - width) / 2, layer.getHeight() * 9 / 10, p);
						imageView.setImageBitmap(layer);

						// Split on "_" the path gives user idx at 2, category at 3 and layer idx at 4,
						// where FrameGalleryImageAdapter reads them.
						File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/GomsLayerCamera/MyLayer");
						// mkdirs creates any missing folders; if the folder still does not exist,
						// opening the file fails and the failure toast is shown.
						dir.mkdirs();
						// The timestamp to the second keeps names apart, as in goms_layer_12_3_45_
						// plus the time for user 12, category 3 and layer 45; two saves with the
						// same values in the same second get one name, and the later one
						// overwrites the first.
						String filePath = dir.getPath() + "/goms_layer_" + szUserIdx + "_" + szCategory + "_" + szLayerIdx
								+ "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
						GomsLog.logDebug(TAG, "filePath : " + filePath);
						try {
							// Opening or closing the file can throw an IOException, and either one
							// leads to the failure toast instead of the saved message.
							FileOutputStream out = new FileOutputStream(filePath);
							// PNG is lossless, so the quality value 100 has no effect on the
							// output.
							layer.compress(Bitmap.CompressFormat.PNG, 100, out);
							out.close();
							ToastUtil.CreateDefaultToast(UserLayerMainActivity.this, "Saved in My Layer!!");
						} catch (IOException e) {
							ToastUtil.CreateDefaultToast(UserLayerMainActivity.this, "Failure to save!!");
						}
					}
				});

		ImageButton btnClose = (ImageButton) findViewById(R.id.ib_popup_close);
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
