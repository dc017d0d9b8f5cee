// Stand-in for the Play Services module's bootstrap; the JS engine that would call it is not rebuilt.
package ti.playservices;

import org.appcelerator.kroll.KrollExternalModule;

public class PlayServicesBootstrap implements KrollExternalModule {
  @Override
  public void bootstrap() {
  }
}
