/*
 * Routes a navigation request by type to an ActivityLauncher screen, passing value either as a
 * parsed category id or unchanged.
 */
package router;

import android.content.Context;

import app.navigation.ActivityLauncher;

public class IntentRouter {

    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_DETAIL = 2;

    public static void open(Context context, int type, String value, long parentId) {
        switch (type) {
            case TYPE_CATEGORY:
                try {
                    // A non-numeric value throws NumberFormatException, which is caught so nothing
                    // opens; unknown types also open nothing.
                    ActivityLauncher.openVideoCourseDetailByCategory(context, Integer.parseInt(value), parentId);
                } catch (NumberFormatException e) {
                    // 转换失败不跳转
                }
                break;
            case TYPE_DETAIL:
                ActivityLauncher.openWebViewDefault(context, value);
                break;
            default:
                break;
        }
    }
}
