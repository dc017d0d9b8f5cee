// Stand-in for the image factory module's bootstrap; the JS engine that would call it is not rebuilt.
package ti.imagefactory;

import org.appcelerator.kroll.KrollExternalModule;

public class ImageFactoryBootstrap implements KrollExternalModule {
  @Override
  public void bootstrap() {
  }
}
