/*
 * Runs one upload by hand. It launches the root activity, sets a carrier name, and calls
 * startUpload with the image, cookie, JSON and URL taken from system properties or the shown
 * defaults. It cancels right away if upload.cancel is true. It then pumps the main looper until a
 * callback arrives or the rounds run out, and prints the callback and deviceInfo.
 */
package com.selbevel.module.imageupload;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import java.util.HashMap;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.titanium.TiRootActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the part of the app's JS, and of the phone, for the upload module: not a test, run by name
 * as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadExample {
  private String callback;

  @Test
  public void run() throws Exception {
    TiRootActivity activity = Robolectric.setupActivity(TiRootActivity.class);
    shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE))
        .setNetworkOperatorName("Example Carrier");
    CartusimageuploadModule module = new CartusimageuploadModule();
    HashMap<String, KrollFunction> callbacks = new HashMap<>();
    callbacks.put("success", (object, args) -> callback = "success: " + args);
    callbacks.put("error", (object, args) -> callback = "error: " + args);
    // The default URL needs a server listening on port 8080 of this machine, such as
    // stubs/UploadServer.java started with that port.
    module.startUpload(System.getProperty("upload.image", "/sdcard/photo.jpg"),
        System.getProperty("upload.cookie", "SESSION=abc"),
        System.getProperty("upload.json", "{\"photo\":\"...\"}"),
        System.getProperty("upload.url", "http://127.0.0.1:8080/upload"), callbacks);
    if (Boolean.getBoolean("upload.cancel")) {
      module.cancelUpload();
    }
    // 1000 rounds with a 10 ms sleep each last at least about ten seconds; after a cancel the
    // callback may stay null until the rounds run out.
    for (int i = 0; i < 1000 && callback == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    System.out.println(callback == null ? "no callback came" : callback);
    System.out.println("deviceInfo: " + module.deviceInfo());
  }
}
