// Stand-in for the Firebase core module's bootstrap; the JS engine that would call it is not rebuilt.
package firebase.core;

import org.appcelerator.kroll.KrollExternalModule;

public class TitaniumFirebaseCoreBootstrap implements KrollExternalModule {
  @Override
  public void bootstrap() {
  }
}
