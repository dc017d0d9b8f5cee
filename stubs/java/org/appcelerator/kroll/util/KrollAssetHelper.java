// Stand-in for the app framework's asset reader; no bundled assets are read here, so the app's
// asset decryption is taken and not used.
package org.appcelerator.kroll.util;

public final class KrollAssetHelper {
  public interface AssetCrypt {
  }

  /**
   * The crypt is ignored here, unlike Titanium, which keeps it for reading assets.
   */
  public static void setAssetCrypt(AssetCrypt crypt) {
  }
}
