// Stand-in for the image picker module's bootstrap; the JS engine that would call it is not rebuilt.
package ti.imagepicker;

import org.appcelerator.kroll.KrollExternalModule;

public class ImagepickerBootstrap implements KrollExternalModule {
  @Override
  public void bootstrap() {
  }
}
