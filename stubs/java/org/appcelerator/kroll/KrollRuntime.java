// Stand-in for the app framework's JS runtime base: init keeps the one runtime of the app.
package org.appcelerator.kroll;

import android.content.Context;

public abstract class KrollRuntime {
  private static KrollRuntime instance;

  public static void init(Context context, KrollRuntime runtime) {
    // This stub only stores the runtime. Titanium's init also starts it.
    instance = runtime;
  }

  public static KrollRuntime getInstance() {
    return instance;
  }
}
