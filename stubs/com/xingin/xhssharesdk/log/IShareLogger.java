// Stand-in for the Xiaohongshu share SDK (not served by the registry): only what this app calls.
package com.xingin.xhssharesdk.log;

public interface IShareLogger {
    void d(String tag, String msg);

    void e(String tag, String msg, Throwable e);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg, Throwable e);
}
