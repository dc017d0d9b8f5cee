// Stand-in for the Play Services module's JS source; no JS is run here.
package ti.playservices;

public class CommonJsSourceProvider {
}
