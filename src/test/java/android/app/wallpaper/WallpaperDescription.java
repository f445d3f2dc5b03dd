// Stand-in for android.app.wallpaper.WallpaperDescription, an Android 16 class missing from the Android 15
// runtime the tests run on. Robolectric 4.18.1's ShadowWallpaperManager names it in its methods, so
// WallpaperManager could not load without it. Nothing creates one.
package android.app.wallpaper;

public final class WallpaperDescription {
}
