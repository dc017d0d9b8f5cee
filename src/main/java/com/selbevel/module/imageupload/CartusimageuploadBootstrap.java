/*
 * Kroll external-module entry point whose bootstrap simply hands control to a native method.
 */
package com.selbevel.module.imageupload;

import org.appcelerator.kroll.KrollExternalModule;

public class CartusimageuploadBootstrap implements KrollExternalModule
{

	@Override
	public void bootstrap() {
		nativeBootstrap();
	}

	private native void nativeBootstrap();
}
