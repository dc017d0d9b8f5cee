// Stand-in for the app framework's launcher activity: becomes the app's root activity and has the
// app verify its custom modules.
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

public class TiRootActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TiApplication app = (TiApplication) getApplication();
    app.rootActivity = this;
    app.verifyCustomModules(this);
  }
}
