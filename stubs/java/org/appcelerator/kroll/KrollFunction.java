// Stand-in for the app framework's JS function type; the JS side hands these in.
package org.appcelerator.kroll;

import java.util.HashMap;

public interface KrollFunction {
  /**
   * Titanium's KrollFunction also declares call methods. This stub has only this one.
   */
  void callAsync(KrollObject krollObject, HashMap args);
}
