/*
 * Background task that POSTs a JSON body, with the session cookie as a Cookie header, to the given
 * URL. It stores the status code and body, then reports back on the UI thread: status 200 goes to
 * httpSuccess and anything else to httpFailure. Results pass through MainActivity's static fields,
 * and the task always returns the module held in mParentObj.
 */
package com.selbevel.module.imageupload;

import android.os.AsyncTask;

import java.net.URI;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class UploadPhoto extends AsyncTask<String, Integer, CartusimageuploadModule> 
{

HttpHost host;
	int iResult= 0;
	HttpResponse response;
	public UploadPhoto()
	{
		
		response = null;
		
	}
	@Override
	protected CartusimageuploadModule doInBackground(String... params) 
	{
		// Cleared first so a later failure cannot report a previous upload's body.
		MainActivity.mResult = null;
		DefaultHttpClient httpClient = MainActivity.getNewHttpClient();
		try {
		
		MainActivity.httpClient = httpClient;
		URI uri = new URI(params[3]);
		// getPort() returns -1 when the URL gives no port; HttpHost then uses the scheme's default
		// port from the registry.
		host = new HttpHost(uri.getHost(), uri.getPort(), uri.getScheme());
				
   		
        MainActivity.httpPost = new HttpPost(params[3]);
	
		
		StringEntity strEntity = new StringEntity(params[2],"UTF-8");
	
		strEntity.setContentType("application/json");
		if (MainActivity.httpPost != null) {
			
			MainActivity.httpPost.setHeader("Content-Type",
					"application/json;charset=utf-8");
			

			MainActivity.httpPost.setHeader("Cookie", params[1]);

			MainActivity.httpPost.setEntity(strEntity);

			if (MainActivity.httpClient != null) {
				// Skips the request when the task was cancelled before this point. response then
				// stays null and iResult stays 0.
				if (isCancelled() == false) {
					response = MainActivity.httpClient.execute(host,
							MainActivity.httpPost);

					
				}
			}
		}
		if (response != null) {
			if (isCancelled() == false) {
				// Only a 200 status counts as success later. For example, a 201 reply still goes
				// to httpFailure together with its body.
				iResult = response.getStatusLine().getStatusCode();
				
				MainActivity.mResult = EntityUtils.toString(response.getEntity());
		
			}
			
		}



}   catch (Exception e) 
	{
	    // Exceptions return without changing iResult. If the failure happened before the status
	    // was read, iResult is 0 and the module gets httpFailure with a null result.
	    return MainActivity.mParentObj;
	}
		catch (Throwable  e) {
		
		
		return MainActivity.mParentObj;
	}
		finally {
			// Each upload has its own client; shutting it down closes its pooled connections.
			httpClient.getConnectionManager().shutdown();
		}
		return MainActivity.mParentObj;
	
	}

	
	@Override
	protected void onPostExecute(CartusimageuploadModule module) 
	{
       // AsyncTask does not call onPostExecute for a cancelled task, so neither callback fires
       // after cancelUpload.
       if (iResult == HttpStatus.SC_OK) {
			
    	   module.httpSuccess(MainActivity.mResult);
			
		} else {
			
			module.httpFailure(MainActivity.mResult);
				
		}

	}
	@Override
	protected void onProgressUpdate(Integer... progress) {
		
	}

}
