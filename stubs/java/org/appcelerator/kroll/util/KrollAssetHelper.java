// Stand-in for the app framework's asset reader: keeps the app's asset decryption.
package org.appcelerator.kroll.util;

public final class KrollAssetHelper {
  private static AssetCrypt assetCrypt;

  public interface AssetCrypt {
  }

  public static void setAssetCrypt(AssetCrypt crypt) {
    assetCrypt = crypt;
  }
}
