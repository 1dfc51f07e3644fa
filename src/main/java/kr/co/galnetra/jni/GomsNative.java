package kr.co.galnetra.jni;

/**
 * Declares native entry points only; each method must match a symbol in a native library, which
 * has to be loaded before any call or it throws UnsatisfiedLinkError.
 */
public class GomsNative {
	/**
	 * Takes the source pixels as bytes and writes results into newPixels, so the caller allocates
	 * newPixels, presumably pixW*pixH ints; the boolean result reports the native outcome.
	 */
	public native boolean ImageProcessing(int pixW, int pixH, byte[] orgPixels, int[] newPixels, int act, int level,
										  int brightLevel, boolean compare, boolean reverse,
										  boolean grayScale, boolean schetchMode, String filepath, String[] file_list);

	public native boolean applySketchbookEffect(int pixW, int pixH, byte[] orgPixels, int[] newPixels, int act, int level,
	                                          int brightLevel, boolean compare, boolean reverse,
	                                          boolean grayScale, boolean schetchMode, String filepath);

	public native boolean applySketchColorEffect(int pixW, int pixH, byte[] orgPixels, int[] newPixels, int act, int level,
	                                           int brightLevel, boolean compare, boolean reverse,
	                                           boolean grayScale, boolean schetchMode, String filepath);

	/**
	 * Unlike the other entry points, this also takes a layer image and a separate result array
	 * that the caller supplies.
	 */
	public native boolean applyLayer(int pixW, int pixH, byte[] orgPixels, int[] newPixels, int act, int level,
	                                 int brightLevel, boolean compare, boolean reverse,boolean grayScale,
	                                 boolean schetchMode, String filepath, int[] layerImage, int[]resultImage);
}
