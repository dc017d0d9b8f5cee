package com.selbevel.clientcustomerandroid;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * This build bundles no encrypted assets, so there is nothing to decode.
 */
public final class AssetCryptImpl implements KrollAssetHelper.AssetCrypt {
}
