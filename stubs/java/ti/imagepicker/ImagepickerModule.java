// Stand-in for the image picker module: its app-start hook only keeps the app it was given.
package ti.imagepicker;

import org.appcelerator.titanium.TiApplication;

public class ImagepickerModule {
  public static TiApplication createdApp;

  public static void onAppCreate(TiApplication app) {
    createdApp = app;
  }
}
