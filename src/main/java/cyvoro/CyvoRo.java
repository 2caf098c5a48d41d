/*
 * Holds one static dispatch entry point that takes a listener, a method name and a form.
 */
package cyvoro;

import com.wellevia.accountsdk.callback.JsActionListener;
import com.wellevia.accountsdk.jsbridge.BaseForm;

public final class CyvoRo {

    public static void dispatch(final JsActionListener context, String method, final BaseForm form) {
    }
}
