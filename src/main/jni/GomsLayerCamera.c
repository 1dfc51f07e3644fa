/*
 * The native effects library of the camera (System.loadLibrary("GomsLayerCamera") in MainActivity), with the
 * four entry points of kr.co.galnetra.jni.GomsNative as CameraPreview calls them on each preview frame:
 * the w x h NV21 frame becomes ARGB pixels in newPixels, then gets the effect numbered as in
 * R.array.filter_arrays, brightness (50 leaves it), contrast (10 leaves it) and the horizontal and vertical
 * flips. applyLayer then lays the layer picture over the frame where the mask is opaque. The date and title
 * flags draw nothing.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define R(p) ((p) >> 16 & 255)
#define G(p) ((p) >> 8 & 255)
#define B(p) ((p) & 255)
#define A(p) ((p) >> 24 & 255)
#define GRAY(p) ((R(p) * 77 + G(p) * 150 + B(p) * 29) >> 8)

static int clamp(int v)
{
	return v < 0 ? 0 : v > 255 ? 255 : v;
}

static jint argb(int r, int g, int b)
{
	return (jint) (0xff000000u | clamp(r) << 16 | clamp(g) << 8 | clamp(b));
}

/* NV21: w*h luma bytes, then one V,U pair for each 2x2 block; BT.601 integer formula. */
static void nv21(const unsigned char *f, jint *p, int w, int h)
{
	int i, j, y, u, v;
	const unsigned char *vu;

	for (j = 0; j < h; j++)
		for (i = 0; i < w; i++) {
			vu = f + w * h + j / 2 * w + (i & ~1);
			y = 298 * (f[j * w + i] - 16);
			v = vu[0] - 128;
			u = vu[1] - 128;
			p[j * w + i] = argb((y + 409 * v + 128) >> 8, (y - 100 * u - 208 * v + 128) >> 8, (y + 516 * u + 128) >> 8);
		}
}

/* Effects 1 to 8, one pixel at a time. */
static jint tone(int act, jint p)
{
	int r = R(p), g = G(p), b = B(p), y = GRAY(p);

	switch (act) {
	case 1: r = g = b = y; break;						/* gray */
	case 2: r = y + 40; g = y + 15; b = y - 25; break;			/* sepia */
	case 3: r = 255 - r; g = 255 - g; b = 255 - b; break;			/* negative */
	case 4: r = g = b = y < 128 ? 0 : 255; break;				/* black and white */
	case 5: r = r / 64 * 85; g = g / 64 * 85; b = b / 64 * 85; break;	/* posterize */
	case 6: r = r < 128 ? r : 255 - r; g = g < 128 ? g : 255 - g; b = b < 128 ? b : 255 - b; break; /* solarize */
	case 7: r += 30; g += 10; b -= 30; break;				/* warm */
	case 8: r -= 30; b += 30; break;					/* cool */
	}
	return argb(r, g, b);
}

/* 3x3 kernel k over s into d, each channel divided by div and moved by add; the border repeats. */
static void convolve(const jint *s, jint *d, int w, int h, const int *k, int div, int add)
{
	int i, j, n, x, y, r, g, b;
	jint p;

	for (j = 0; j < h; j++)
		for (i = 0; i < w; i++) {
			r = g = b = 0;
			for (n = 0; n < 9; n++) {
				x = i + n % 3 - 1;
				y = j + n / 3 - 1;
				p = s[(y < 0 ? 0 : y < h ? y : h - 1) * w + (x < 0 ? 0 : x < w ? x : w - 1)];
				r += k[n] * R(p);
				g += k[n] * G(p);
				b += k[n] * B(p);
			}
			d[j * w + i] = argb(r / div + add, g / div + add, b / div + add);
		}
}

/* Effects 9 to 12 use their kernel; 13 (pencil sketch) and 14 (coloured sketch) dodge the grey by its blur. */
static void effect(jint *p, int w, int h, int act)
{
	static const int kernel[4][9] = {
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1 },			/* blur */
		{ 0, -1, 0, -1, 5, -1, 0, -1, 0 },		/* sharpen */
		{ -1, -1, 0, -1, 0, 1, 0, 1, 1 },		/* emboss */
		{ -1, -1, -1, -1, 8, -1, -1, -1, -1 }		/* edge */
	};
	int i, s, n = w * h;
	jint *t;

	if (act >= 1 && act <= 8)
		for (i = 0; i < n; i++)
			p[i] = tone(act, p[i]);
	if (act < 9 || act > 14)
		return;
	t = malloc(n * sizeof(jint));
	convolve(p, t, w, h, kernel[act < 13 ? act - 9 : 0], act == 9 || act > 12 ? 9 : 1, act == 11 ? 128 : 0);
	if (act < 13)
		memcpy(p, t, n * sizeof(jint));
	else
		for (i = 0; i < n; i++) {
			s = GRAY(t[i]) ? clamp(GRAY(p[i]) * 255 / GRAY(t[i])) : 255;
			p[i] = act == 13 ? argb(s, s, s) : argb(R(p[i]) * s / 255, G(p[i]) * s / 255, B(p[i]) * s / 255);
		}
	free(t);
}

static int level(int v, int add, int contrast)
{
	return (v + add - 128) * contrast / 10 + 128;
}

static void adjust(jint *p, int w, int h, int bright, int contrast, int flipH, int flipV)
{
	int i, j, a, b, add = (bright - 50) * 2;
	jint t;

	for (i = 0; i < w * h; i++)
		p[i] = argb(level(R(p[i]), add, contrast), level(G(p[i]), add, contrast), level(B(p[i]), add, contrast));
	for (j = 0; j < h; j++)
		for (i = 0; i < w; i++) {
			a = j * w + i;
			b = (flipV ? h - 1 - j : j) * w + (flipH ? w - 1 - i : i);
			if (a < b) {
				t = p[a];
				p[a] = p[b];
				p[b] = t;
			}
		}
}

static jboolean run(JNIEnv *env, int w, int h, jbyteArray frame, jintArray out, int act, int bright, int contrast,
		jboolean flipH, jboolean flipV, jintArray layer, jintArray mask)
{
	jbyte *f = (*env)->GetByteArrayElements(env, frame, NULL);
	jint *p = (*env)->GetIntArrayElements(env, out, NULL), *l, *m;
	int i, n = w * h;

	nv21((const unsigned char *) f, p, w, h);
	(*env)->ReleaseByteArrayElements(env, frame, f, JNI_ABORT);
	effect(p, w, h, act);
	adjust(p, w, h, bright, contrast, flipH, flipV);
	if (layer != NULL) {
		/* Without a mask the layer's own alpha tells where it covers the frame. */
		if (mask == NULL)
			mask = layer;
		if ((*env)->GetArrayLength(env, layer) < n)
			n = (*env)->GetArrayLength(env, layer);
		if ((*env)->GetArrayLength(env, mask) < n)
			n = (*env)->GetArrayLength(env, mask);
		l = (*env)->GetIntArrayElements(env, layer, NULL);
		m = (*env)->GetIntArrayElements(env, mask, NULL);
		for (i = 0; i < n; i++)
			if (A(m[i]) >= 128)
				p[i] = l[i] | (jint) 0xff000000u;
		(*env)->ReleaseIntArrayElements(env, mask, m, JNI_ABORT);
		(*env)->ReleaseIntArrayElements(env, layer, l, JNI_ABORT);
	}
	(*env)->ReleaseIntArrayElements(env, out, p, 0);
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_kr_co_galnetra_jni_GomsNative_ImageProcessing(JNIEnv *env, jobject self,
		jint w, jint h, jbyteArray frame, jintArray out, jint act, jint bright, jint contrast, jboolean flipH,
		jboolean flipV, jboolean date, jboolean title, jstring text, jobjectArray texts)
{
	return run(env, w, h, frame, out, act, bright, contrast, flipH, flipV, NULL, NULL);
}

JNIEXPORT jboolean JNICALL Java_kr_co_galnetra_jni_GomsNative_applySketchbookEffect(JNIEnv *env, jobject self,
		jint w, jint h, jbyteArray frame, jintArray out, jint act, jint bright, jint contrast, jboolean flipH,
		jboolean flipV, jboolean date, jboolean title, jstring text)
{
	return run(env, w, h, frame, out, 13, bright, contrast, flipH, flipV, NULL, NULL);
}

JNIEXPORT jboolean JNICALL Java_kr_co_galnetra_jni_GomsNative_applySketchColorEffect(JNIEnv *env, jobject self,
		jint w, jint h, jbyteArray frame, jintArray out, jint act, jint bright, jint contrast, jboolean flipH,
		jboolean flipV, jboolean date, jboolean title, jstring text)
{
	return run(env, w, h, frame, out, 14, bright, contrast, flipH, flipV, NULL, NULL);
}

JNIEXPORT jboolean JNICALL Java_kr_co_galnetra_jni_GomsNative_applyLayer(JNIEnv *env, jobject self,
		jint w, jint h, jbyteArray frame, jintArray out, jint act, jint bright, jint contrast, jboolean flipH,
		jboolean flipV, jboolean date, jboolean title, jstring text, jintArray layer, jintArray mask)
{
	return run(env, w, h, frame, out, 0, bright, contrast, flipH, flipV, layer, mask);
}
