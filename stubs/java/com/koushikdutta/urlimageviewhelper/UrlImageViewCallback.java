// Stand-in for UrlImageViewHelper's UrlImageViewCallback (the version whose callback gets a Bitmap):
// told after an image was set on its view.
package com.koushikdutta.urlimageviewhelper;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface UrlImageViewCallback {
	void onLoaded(ImageView imageView, Bitmap loadedBitmap, String url, boolean loadedFromCache);
}
