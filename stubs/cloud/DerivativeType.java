package cloud;

/**
 * Stand-in for the video upload SDK's network singleton that TVCNetWorkStateReceiver refreshes when
 * the network comes back. The upload SDK is not in the tree, so there is nothing to refresh.
 */
public class DerivativeType {
    private static final DerivativeType INSTANCE = new DerivativeType();

    public static DerivativeType getInstance() {
        return INSTANCE;
    }

    public void refresh() {
    }
}
