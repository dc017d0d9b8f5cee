/*
 * Exposes image upload to script code. startUpload keeps the success and error callbacks, then
 * passes the request to the helper, which reports back through the two IHttpCompletion methods.
 * Each completion wraps the response text in a map under "result" and calls the stored callback
 * asynchronously.
 */
package com.selbevel.module.imageupload;

import java.util.HashMap;

import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollModule;

public class CartusimageuploadModule extends KrollModule implements IHttpCompletion
{

	// Standard Debugging variables
	private static final String LCAT = "CartusimageuploadModule";
	
	private KrollFunction mSuccessCallback;
	private KrollFunction mErrorCallback;

	private MainActivity mManager = null;
	
	public CartusimageuploadModule()
	{
		mManager = new MainActivity();
			
	}
	

	/**
	 * KrollFuncArgs needs "success" and "error" entries, and each call replaces the stored
	 * callbacks. If an entry is missing, its field becomes null.
	 */
	public void startUpload(String imagePath,String sessionCookie,String jsonString,String serverURL,HashMap KrollFuncArgs)
	{
		mSuccessCallback = (KrollFunction) KrollFuncArgs.get("success");
		mErrorCallback = (KrollFunction) KrollFuncArgs.get("error");
		mManager.uploadPhoto(imagePath,sessionCookie,jsonString,serverURL, this);
	}
	
	public void cancelUpload()
	{
		mManager.cancelUpload();
	}

	/**
	 * Passes the current activity as the Context used to read the carrier name.
	 */
	public String deviceInfo()
	{
		return mManager.deviceInformation(getActivity());
	}
	
	@Override
	public void httpSuccess(String result)
	{
		HashMap resultMap = new HashMap();

		resultMap.put("result", result);

		// callAsync does not block the caller; the script receives {result: body}.
		mSuccessCallback.callAsync(getKrollObject(), resultMap);
	}
	
	@Override
	public void httpFailure(String result)
	{
		HashMap resultMap = new HashMap();
		
		resultMap.put("result", result);
		
		mErrorCallback.callAsync(getKrollObject(),resultMap);
	}
}
