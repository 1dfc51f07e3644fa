package kr.co.galnetra.jni;

/**
 * Declares native entry points only; each method must match a symbol in a native library, which
 * has to be loaded before any call or it throws UnsatisfiedLinkError.
 */
public class GomsNative {
	/**
	 * Takes the source pixels as bytes and writes results into newPixels, so the caller allocates
	 * newPixels, pixW*pixH ints; the boolean result reports the native outcome.
	 */
	public native boolean ImageProcessing(int pixW, int pixH, byte[] orgPixels, int[] newPixels, int act, int brightness,
										  int contrast, boolean flipH, boolean flipV,
										  boolean showDate, boolean showTitle, String titleText, String[] titleTexts);

	public native boolean applySketchbookEffect(int pixW, int pixH, byte[] orgPixels, int[] newPixels, int act, int brightness,
	                                          int contrast, boolean flipH, boolean flipV,
	                                          boolean showDate, boolean showTitle, String titleText);

	public native boolean applySketchColorEffect(int pixW, int pixH, byte[] orgPixels, int[] newPixels, int act, int brightness,
	                                           int contrast, boolean flipH, boolean flipV,
	                                           boolean showDate, boolean showTitle, String titleText);

	/**
	 * Unlike the other entry points, this also takes a layer image and the mask that places it,
	 * both supplied by the caller.
	 */
	public native boolean applyLayer(int pixW, int pixH, byte[] orgPixels, int[] newPixels, int act, int brightness,
	                                 int contrast, boolean flipH, boolean flipV,boolean showDate,
	                                 boolean showTitle, String titleText, int[] layerImage, int[] maskImage);
}
