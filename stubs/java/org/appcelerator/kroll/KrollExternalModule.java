// Stand-in for the app framework's type of a module's bootstrap, which the JS engine calls on require.
package org.appcelerator.kroll;

public interface KrollExternalModule {
  void bootstrap();
}
