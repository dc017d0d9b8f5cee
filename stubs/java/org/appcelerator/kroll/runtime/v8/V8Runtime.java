// Stand-in for the app framework's V8 JS engine: it runs no JS, it only remembers each module's
// bootstrap and each CommonJS source class under the module's id.
package org.appcelerator.kroll.runtime.v8;

import java.util.HashMap;
import java.util.Map;
import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollRuntime;

public final class V8Runtime extends KrollRuntime {
  private static final Map<String, Class<?>> externalCommonJsModules = new HashMap<>();
  private final Map<String, Class<? extends KrollExternalModule>> externalModules = new HashMap<>();

  public void addExternalModule(String id, Class<? extends KrollExternalModule> bootstrap) {
    externalModules.put(id, bootstrap);
  }

  public static void addExternalCommonJsModule(String id, Class<?> sourceProvider) {
    externalCommonJsModules.put(id, sourceProvider);
  }

  public Map<String, Class<? extends KrollExternalModule>> getExternalModules() {
    return externalModules;
  }

  public static Map<String, Class<?>> getExternalCommonJsModules() {
    return externalCommonJsModules;
  }
}
