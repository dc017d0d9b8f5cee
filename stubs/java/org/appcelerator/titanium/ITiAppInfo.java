// Stand-in for the app framework's app-info type: the app's id, name and version.
package org.appcelerator.titanium;

/**
 * Titanium's interface declares more getters than these three.
 */
public interface ITiAppInfo {
  String getId();

  String getName();

  String getVersion();
}
