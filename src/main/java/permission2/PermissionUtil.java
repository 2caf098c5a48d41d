/*
 * Final utility class offering a static attachListener entry point for PermissionHelper listeners.
 */
package permission2;

public final class PermissionUtil {


    public static void attachListener(PermissionHelper.PermissionListener listener) {
    }
}
