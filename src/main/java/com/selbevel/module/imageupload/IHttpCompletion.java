/*
 * Callbacks an upload task uses to report a response body, as success or failure.
 */
package com.selbevel.module.imageupload;

public interface IHttpCompletion
{
	public void httpSuccess(String result);
	public void httpFailure(String result);
}
