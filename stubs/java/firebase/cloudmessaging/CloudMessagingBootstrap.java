// Stand-in for the Firebase Cloud Messaging module's bootstrap; the JS engine that would call it is not rebuilt.
package firebase.cloudmessaging;

import org.appcelerator.kroll.KrollExternalModule;

public class CloudMessagingBootstrap implements KrollExternalModule {
  @Override
  public void bootstrap() {
  }
}
