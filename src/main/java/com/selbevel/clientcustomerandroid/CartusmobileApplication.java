/*
 * Boots the Titanium application and its native add-on modules. App info, the asset decryptor and
 * the asset cache are installed, then the base startup runs, and then a fresh V8 runtime gets each
 * module's bootstrap class, loaded by name, before the Kroll runtime is initialised with it. After
 * the post-create steps, two modules get their static onAppCreate hook called, and descriptive
 * metadata is recorded for each module. Any failure to load a class or run a hook is logged under
 * TAG and rethrown as a RuntimeException, so startup stops there.
 */
package com.selbevel.clientcustomerandroid;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetCache;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class CartusmobileApplication extends TiApplication {
  private static final String TAG = "CartusmobileApplication";

  @Override
  public void onCreate() {
    // These three steps come before super.onCreate(), so they are already in place when the base
    // class's onCreate runs.
    appInfo = new CartusmobileAppInfo(this);
    KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
    KrollAssetCache.init(this);
    super.onCreate();
    // Every external module must be added to this runtime before KrollRuntime.init below hands the
    // runtime over.
    V8Runtime runtime = new V8Runtime();
    try {
      // Loading by name means a missing class shows up as ClassNotFoundException at run time. The
      // catch passes a RuntimeException through unchanged and wraps anything else, and each block
      // below follows the same rule.
      runtime.addExternalModule("firebase.cloudmessaging", (Class) Class.forName("firebase.cloudmessaging.CloudMessagingBootstrap"));
    } catch (Throwable t) {
      Log.e(TAG, "Failed to add external module: firebase.cloudmessaging.CloudMessagingBootstrap");
      throw ((t instanceof RuntimeException)) ? ((RuntimeException)t) : new RuntimeException(t);
    }
    try {
      runtime.addExternalModule("firebase.core", (Class) Class.forName("firebase.core.TitaniumFirebaseCoreBootstrap"));
    } catch (Throwable t) {
      Log.e(TAG, "Failed to add external module: firebase.core.TitaniumFirebaseCoreBootstrap");
      throw ((t instanceof RuntimeException)) ? ((RuntimeException)t) : new RuntimeException(t);
    }
    try {
      runtime.addExternalModule("ti.playservices", (Class) Class.forName("ti.playservices.PlayServicesBootstrap"));
    } catch (Throwable t) {
      Log.e(TAG, "Failed to add external module: ti.playservices.PlayServicesBootstrap");
      throw ((t instanceof RuntimeException)) ? ((RuntimeException)t) : new RuntimeException(t);
    }
    try {
      // This registration is static, on V8Runtime itself rather than on the instance. It supplies
      // CommonJS sources under the same module id used for the native bootstrap above.
      V8Runtime.addExternalCommonJsModule("ti.playservices", (Class) Class.forName("ti.playservices.CommonJsSourceProvider"));
    } catch (Throwable t) {
      Log.e(TAG, "Failed to add external CommonJS module: ti.playservices.CommonJsSourceProvider");
      throw ((t instanceof RuntimeException)) ? ((RuntimeException)t) : new RuntimeException(t);
    }
    try {
      runtime.addExternalModule("com.selbevel.module.imageupload", (Class) Class.forName("com.selbevel.module.imageupload.CartusimageuploadBootstrap"));
    } catch (Throwable t) {
      Log.e(TAG, "Failed to add external module: com.selbevel.module.imageupload.CartusimageuploadBootstrap");
      throw ((t instanceof RuntimeException)) ? ((RuntimeException)t) : new RuntimeException(t);
    }
    try {
      runtime.addExternalModule("ti.imagefactory", (Class) Class.forName("ti.imagefactory.ImageFactoryBootstrap"));
    } catch (Throwable t) {
      Log.e(TAG, "Failed to add external module: ti.imagefactory.ImageFactoryBootstrap");
      throw ((t instanceof RuntimeException)) ? ((RuntimeException)t) : new RuntimeException(t);
    }
    try {
      runtime.addExternalModule("ti.imagepicker", (Class) Class.forName("ti.imagepicker.ImagepickerBootstrap"));
    } catch (Throwable t) {
      Log.e(TAG, "Failed to add external module: ti.imagepicker.ImagepickerBootstrap");
      throw ((t instanceof RuntimeException)) ? ((RuntimeException)t) : new RuntimeException(t);
    }
    // Initialised only after all registrations, so every module added above is visible to the
    // runtime.
    KrollRuntime.init(this, runtime);
    postAppInfo();
    postOnCreate();
    // invoke(null, this) requires onAppCreate to be a static method that takes a TiApplication. It
    // runs after the runtime and post-create steps are done.
    try {
      Class.forName("firebase.cloudmessaging.CloudMessagingModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
    } catch (Throwable t) {
      Log.e(TAG, "Error invoking: firebase.cloudmessaging.CloudMessagingModule.onAppCreate()");
      // Reflection wraps the hook's own exception in InvocationTargetException, so the cause is
      // unwrapped and the real error is rethrown.
      t = (t instanceof InvocationTargetException) && (t.getCause() != null) ? t.getCause() : t;
      throw ((t instanceof RuntimeException)) ? ((RuntimeException)t) : new RuntimeException(t);
    }
    // Metadata records involve no reflection and no class loading, so they cannot fail on a
    // missing module class.
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-cloud-messaging", "firebase.cloudmessaging", "61e63a26-50eb-4ec9-9199-aff987a96a67", "2.0.4", "titanium-firebase-cloud-messaging", "Jordan Ellis", "Apache 2", "Copyright (c) 2018-present by Jordan Ellis"));
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-core", "firebase.core", "ab3474fc-9923-4cda-a651-0dfc2ba3ad4c", "5.0.0", "titanium-firebase-core", "Taylor Morgan", "Apache 2", "Copyright (c) 2017-present by Taylor Morgan"));
    // Flagged as a JS module, which matches the CommonJS source provider registered for the same
    // id earlier.
    KrollModuleInfo playServicesModuleInfo = new KrollModuleInfo("playservices", "ti.playservices", "32184149-411f-436b-92a8-c6ddb98a5fb6", "16.1.3", "Titanium Google Play Services module.", "", "Apache Public License v2", "Copyright (c) 2017-2019 by Axway Appcelerator");
    playServicesModuleInfo.setIsJSModule(true);
    KrollModule.addCustomModuleInfo(playServicesModuleInfo);
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("cartusimageupload", "com.selbevel.module.imageupload", "080c295c-65eb-498b-b663-9bf7ef95a2f5", "3.0", "cartusimageupload", "Casey Rivera", "Specify your license", "2016"));
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("imagefactory", "ti.imagefactory", "0aab25d7-0486-40ab-94a3-ed4f9a293414", "4.0.0", "Image Factory", "Robin Hale", "Apache License, Version 2.0", "Copyright (c) 2013-2017 by Appcelerator,  Inc."));
    try {
      // This second hook runs after the metadata of the earlier modules has been recorded, and
      // before its own module's metadata is added.
      Class.forName("ti.imagepicker.ImagepickerModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
    } catch (Throwable t) {
      Log.e(TAG, "Error invoking: ti.imagepicker.ImagepickerModule.onAppCreate()");
      t = (t instanceof InvocationTargetException) && (t.getCause() != null) ? t.getCause() : t;
      throw ((t instanceof RuntimeException)) ? ((RuntimeException)t) : new RuntimeException(t);
    }
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("imagepicker", "ti.imagepicker", "0e233245-8692-4e70-bcec-00f3f1bb9014", "3.0.1", "Titanium Multi-Imagepicker module lets you select multiple images from its inbuilt gallery with lots of customization options", "Sam Porter", "Apache 2.0", "Copyright (c) 2017 by Sam Porter"));
    }

  /**
   * Left empty, so no custom-module check runs when the root activity starts.
   */
  @Override
  public void verifyCustomModules(TiRootActivity activity) {
  }
}
