// Stand-in for the app framework's native module base class: the registered module infos, the
// module's JS object and the running root activity.
package org.appcelerator.kroll;

import android.app.Activity;
import java.util.LinkedHashMap;
import java.util.Map;
import org.appcelerator.titanium.TiApplication;

public class KrollModule {
  private static final Map<String, KrollModuleInfo> customModuleInfos = new LinkedHashMap<>();
  private final KrollObject krollObject = new KrollObject();

  public static void addCustomModuleInfo(KrollModuleInfo info) {
    customModuleInfos.put(info.getId(), info);
  }

  public static Map<String, KrollModuleInfo> getCustomModuleInfos() {
    return customModuleInfos;
  }

  public Activity getActivity() {
    return TiApplication.getInstance().getRootActivity();
  }

  public KrollObject getKrollObject() {
    return krollObject;
  }
}
