// Stand-in for the vendor SDK bundle's initialiser (package sdkinit, neither in the tree nor served by a registry):
// only what this app calls. The SDKs it would start are not part of the project, so init() has nothing to start.
package sdkinit;

/** Starts the bundled third-party SDKs after the user has agreed to the privacy terms. */
public final class SdkInitializer {

    public static final SdkInitializer instance = new SdkInitializer();

    private SdkInitializer() {
    }

    /** Starts the bundled SDKs; none is present here. */
    public void init() {
    }
}
