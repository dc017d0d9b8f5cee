// Stand-in for the app framework's cache of bundled scripts; no scripts are bundled here.
package org.appcelerator.kroll.util;

import android.content.Context;

public final class KrollAssetCache {
  /**
   * The body is empty here. Titanium starts caching the app's scripts at this point.
   */
  public static void init(Context context) {
  }
}
