// Stand-in for the app framework's module description, keyed by the module's id.
package org.appcelerator.kroll;

public class KrollModuleInfo {
  private final String id;
  private boolean isJSModule;

  public KrollModuleInfo(String name, String id, String guid, String version, String description,
      String author, String license, String copyright) {
    // Only the id is kept here. Titanium keeps every field.
    this.id = id;
  }

  public String getId() {
    return id;
  }

  public boolean isJSModule() {
    return isJSModule;
  }

  public void setIsJSModule(boolean isJSModule) {
    this.isJSModule = isJSModule;
  }
}
