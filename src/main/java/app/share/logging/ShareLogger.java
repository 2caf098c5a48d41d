/*
 * An implementation of the share SDK's logger interface that sends each message to Android's Log
 * at the matching level, using the tag it is given. The one exception is e(), which writes at
 * warning level through Log.w, the same as w().
 */
package app.share.logging;

import android.util.Log;

import androidx.annotation.Nullable;

import com.xingin.xhssharesdk.log.IShareLogger;

public final class ShareLogger implements IShareLogger {

    @Override
    public final void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public final void e(String tag, String msg, @Nullable Throwable e) {
        Log.w(tag, msg, e);
    }

    @Override
    public final void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public final void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    @Override
    public final void w(String tag, String msg, @Nullable Throwable e) {
        Log.w(tag, msg, e);
    }

}
