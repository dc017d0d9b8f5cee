// Stand-in for the app framework's application base class: keeps the app and its root activity,
// reads the app info at start, and leaves the framework's own hooks empty.
package org.appcelerator.titanium;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

public abstract class TiApplication extends Application {
  private static TiApplication instance;
  protected ITiAppInfo appInfo;
  Activity rootActivity;

  public static TiApplication getInstance() {
    return instance;
  }

  public Activity getRootActivity() {
    return rootActivity;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    Log.i("TiApplication", appInfo.getId() + " " + appInfo.getName() + " " + appInfo.getVersion());
  }

  public void postAppInfo() {
  }

  public void postOnCreate() {
  }

  public void verifyCustomModules(TiRootActivity activity) {
  }
}
