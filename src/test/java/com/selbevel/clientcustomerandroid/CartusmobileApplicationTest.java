/*
 * Checks the app's start-up wiring under Robolectric, which has already created and started the
 * application before the test body runs, so the test only reads what that start left behind. It
 * expects six module bootstraps on the V8 runtime, one CommonJS source, two app-start hooks given
 * this app, and six module infos in registration order. It also expects a root activity once
 * TiRootActivity is launched.
 */
package com.selbevel.clientcustomerandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.selbevel.module.imageupload.CartusimageuploadBootstrap;
import java.util.List;
import java.util.Map;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CartusmobileApplicationTest {
  @Test
  public void appStartRegistersModulesRunsHooksAndStartsRootActivity() {
    // Robolectric has already run this application's onCreate by the time it hands it out here.
    CartusmobileApplication app = (CartusmobileApplication) RuntimeEnvironment.getApplication();

    V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
    assertEquals(Map.of(
        "firebase.cloudmessaging", firebase.cloudmessaging.CloudMessagingBootstrap.class,
        "firebase.core", firebase.core.TitaniumFirebaseCoreBootstrap.class,
        "ti.playservices", ti.playservices.PlayServicesBootstrap.class,
        "com.selbevel.module.imageupload", CartusimageuploadBootstrap.class,
        "ti.imagefactory", ti.imagefactory.ImageFactoryBootstrap.class,
        "ti.imagepicker", ti.imagepicker.ImagepickerBootstrap.class), runtime.getExternalModules());
    // This map is static on V8Runtime, unlike the runtime instance's map of external modules
    // checked above.
    assertEquals(Map.of("ti.playservices", ti.playservices.CommonJsSourceProvider.class),
        V8Runtime.getExternalCommonJsModules());
    assertSame(app, firebase.cloudmessaging.CloudMessagingModule.createdApp);
    assertSame(app, ti.imagepicker.ImagepickerModule.createdApp);

    Map<String, KrollModuleInfo> infos = KrollModule.getCustomModuleInfos();
    // The infos are kept in a LinkedHashMap keyed by id, so comparing the key list checks the
    // order in which modules were added, not just which ones were added.
    assertEquals(List.of("firebase.cloudmessaging", "firebase.core", "ti.playservices",
        "com.selbevel.module.imageupload", "ti.imagefactory", "ti.imagepicker"), List.copyOf(infos.keySet()));
    // Only ti.playservices, the one id with a CommonJS source, is expected to be flagged as a JS
    // module.
    assertTrue(infos.get("ti.playservices").isJSModule());
    assertFalse(infos.get("com.selbevel.module.imageupload").isJSModule());

    // Launching the activity makes it the app's root activity and has the app verify its custom
    // modules; only the first effect is asserted.
    TiRootActivity activity = Robolectric.setupActivity(TiRootActivity.class);
    assertSame(activity, TiApplication.getInstance().getRootActivity());
  }
}
