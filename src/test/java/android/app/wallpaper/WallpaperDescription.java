package android.app.wallpaper;

/**
 * Robolectric 4.18.1's wallpaper shadow names this Android 16 type in a method for that release;
 * SDK 35 lacks it, so without this empty class WallpaperManager can't load under SDK 35.
 */
public final class WallpaperDescription {
}
