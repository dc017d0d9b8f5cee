/*
 * Reports the app's package name as its id, its manifest label as its name and the installed
 * package's versionName as its version, each read again from the package manager on every call.
 */
package com.selbevel.clientcustomerandroid;

import android.content.pm.PackageManager;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

/**
 * The app's id, name and version, as its manifest gives them.
 */
public final class CartusmobileAppInfo implements ITiAppInfo {
  private final TiApplication app;

  public CartusmobileAppInfo(TiApplication app) {
    this.app = app;
  }

  @Override
  public String getId() {
    return app.getPackageName();
  }

  @Override
  public String getName() {
    return app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
  }

  @Override
  public String getVersion() {
    try {
      return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // getVersion declares no checked exception, so a failed lookup of the app's own package is
      // rethrown wrapped in IllegalStateException.
      throw new IllegalStateException(e);
    }
  }
}
