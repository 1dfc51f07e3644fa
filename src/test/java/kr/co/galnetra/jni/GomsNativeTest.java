/*
 * Runs the native GomsLayerCamera library on 640x480 NV21 frames built in memory and checks the
 * ARGB pixels it writes. The tests cover the plain colour mode, flips, brightness and a masked
 * layer. frame() builds the input, and plain() calls ImageProcessing with only the mode,
 * brightness and flips varying.
 */
package kr.co.galnetra.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** The effects library as CameraPreview calls it on a 640x480 NV21 frame. */
public class GomsNativeTest {
	static {
		// The library loads in the static initializer, before any GomsNative method is called.
		System.loadLibrary("GomsLayerCamera");
	}

	private static final int W = 640, H = 480;
	private final GomsNative gomsNative = new GomsNative();

	/** A frame of one colour (luma y, chroma u and v), with a luma 235 dot at (x, y0) when x >= 0. */
	private static byte[] frame(int y, int u, int v, int x, int y0) {
		// NV21 is a full W*H luma plane followed by interleaved chroma at quarter resolution:
		// 640*480*3/2 = 460800 bytes.
		byte[] f = new byte[W * H * 3 / 2];
		Arrays.fill(f, 0, W * H, (byte) y);
		// NV21 stores V before U in each chroma pair.
		for (int i = W * H; i < f.length; i += 2) {
			f[i] = (byte) v;
			f[i + 1] = (byte) u;
		}
		if (x >= 0) f[y0 * W + x] = (byte) 235;
		return f;
	}

	private int[] plain(byte[] f, int mode, int bright, boolean flipH, boolean flipV) {
		int[] pixels = new int[W * H];
		assertTrue(gomsNative.ImageProcessing(W, H, f, pixels, mode, bright, 10, flipH, flipV, false, false,
				"Goms FX Camera", new String[] { "Title ", "Goms FX Camera" }));
		return pixels;
	}

	@Test
	public void thePlainModeShowsTheFrameColours() {
		// Luma 81 with U 90 and V 240 is BT.601 studio-range pure red, so it comes out as opaque
		// 0xffff0000.
		assertEquals(0xffff0000, plain(frame(81, 90, 240, -1, 0), 0, 50, false, false)[1234]);
		// Luma 16 is video black and the dot's 235 is video white, so only the dot's pixel turns
		// white.
		int[] pixels = plain(frame(16, 128, 128, 5, 7), 16, 50, false, false);
		assertEquals(0xff000000, pixels[0]);
		assertEquals(0xffffffff, pixels[7 * W + 5]);
	}

	@Test
	public void aFlipMovesAPixelToTheMirroredPlace() {
		byte[] f = frame(16, 128, 128, 10, 20);
		// -1 is 0xffffffff. A horizontal flip moves column 10 to W - 11 = 629 on the same row 20.
		assertEquals(-1, plain(f, 0, 50, true, false)[20 * W + W - 11]);
		// A vertical flip moves row 20 to H - 21 = 459 and keeps column 10.
		assertEquals(-1, plain(f, 0, 50, false, true)[(H - 21) * W + 10]);
		int[] both = plain(f, 0, 50, true, true);
		assertEquals(-1, both[(H - 21) * W + W - 11]);
		assertEquals(0xff000000, both[20 * W + 10]);
	}

	@Test
	public void brightnessAbove50Lightens() {
		byte[] grey = frame(126, 128, 128, -1, 0);
		// Luma 126 expands to (126 - 16) * 255 / 219 ≈ 128, so brightness 50 leaves the grey at
		// 0x80.
		assertEquals(0xff808080, plain(grey, 0, 50, false, false)[0]);
		assertTrue((plain(grey, 0, 80, false, false)[0] & 0xff) > 0x80);
		assertTrue((plain(grey, 0, 20, false, false)[0] & 0xff) < 0x80);
	}

	@Test
	public void theLayerCoversTheFrameOnlyWhereItsMaskIsOpaque() {
		int[] layer = new int[W * H], mask = new int[W * H], pixels = new int[W * H];
		Arrays.fill(layer, 0xff0000ff);
		// Only the top half of the mask has alpha 0xff. The bottom half stays 0, which is
		// transparent.
		Arrays.fill(mask, 0, W * H / 2, 0xff000000);
		assertTrue(gomsNative.applyLayer(W, H, frame(126, 128, 128, -1, 0), pixels, 19, 50, 10, false, false,
				false, false, "Goms FX Camera", layer, mask));
		assertEquals(0xff0000ff, pixels[0]);
		assertEquals(0xff808080, pixels[W * H - 1]);
	}
}
