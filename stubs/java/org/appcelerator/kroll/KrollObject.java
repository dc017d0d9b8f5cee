// Stand-in for the app framework's JS-side object of a native module.
package org.appcelerator.kroll;

public class KrollObject {
}
