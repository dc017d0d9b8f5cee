// Stand-in for the Firebase Cloud Messaging module: its app-start hook only keeps the app it was given.
package firebase.cloudmessaging;

import org.appcelerator.titanium.TiApplication;

public class CloudMessagingModule {
  public static TiApplication createdApp;

  public static void onAppCreate(TiApplication app) {
    createdApp = app;
  }
}
