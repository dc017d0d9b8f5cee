/*
 * Helper behind the upload module; it is not an Android activity. It starts an UploadPhoto task,
 * cancels it, reads the carrier name and builds HTTP clients. The task and this class share static
 * fields for the client, the request, the response body and the module to notify, so only one
 * upload's state is held at a time and a new upload overwrites it. Cancelling depends on the task
 * having stored httpPost, so that the request in flight can be aborted.
 */
package com.selbevel.module.imageupload;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Button;

import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public class MainActivity
{

	UploadPhoto uploadTask;
	private static final String LOG_TAG = "ImageUpload";
	static Button cancelButton;
	static DefaultHttpClient httpClient;
	static String cookieValue = "";
	static HttpPost httpPost;
	static CartusimageuploadModule mParentObj;
	static String mResult;
	
	
	/**
	 * Task parameters are indexed by position: 0 image path, 1 cookie, 2 JSON body, 3 server URL.
	 * mParentObj must be set before execute, because the task returns it.
	 */
	public void uploadPhoto(String imagePath,String sessionCookie,String jsonString,String serverURL,CartusimageuploadModule parentObj)
	{
		uploadTask = new UploadPhoto();
		mParentObj = parentObj;
		uploadTask.execute(imagePath,sessionCookie,jsonString,serverURL);
	}
	
	public void cancelUpload()
	{
		try {
			// cancel(true) interrupts the task, and abort stops a request that is already
			// executing. Calling this before any upload leaves uploadTask null, and the empty
			// catch swallows the resulting exception.
			uploadTask.cancel(true);
			if (httpPost != null) {
				httpPost.abort();
				httpPost = null;
				httpClient = null;
			}
		} catch (Exception e) {
			
		}
	}
	public String deviceInformation(Context context) 
	{
		// Requires a Context; the value is the operator name reported by the TelephonyManager
		// service.
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String carrierName = tm.getNetworkOperatorName();
		Log.d(LOG_TAG, "carrierName: "+ carrierName);
		return carrierName;
	}
	/**
	 * Builds an HTTP/1.1 client with a UTF-8 content charset, HTTP on port 80 and HTTPS on port
	 * 443, pooled through a thread-safe connection manager. If any step throws, a plain default
	 * client is returned instead.
	 */
	public static DefaultHttpClient getNewHttpClient() 
	{
		try {
			// Default factory: system trust store with hostname verification
			SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();

			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", sf, 443));

			ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);
			return new DefaultHttpClient(ccm, params);
		} catch (Exception e) {
			return new DefaultHttpClient();
		}
	}
	
}
