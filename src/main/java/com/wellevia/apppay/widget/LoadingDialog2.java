/*
 * Shows a non-cancelable, full-window loading overlay. Its spinner image comes from the SDK's UI
 * config when that config supplies a positive drawable id, and from the bundled default otherwise.
 * customLoading records which case applied, and showCustomLoading and dismissCustomLoading act
 * only in the config-supplied case. dismiss tolerates a dialog whose window or decor view is not
 * attached.
 */
package com.wellevia.apppay.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.wellevia.apppay.core.PaySdkState;
import com.wellevia.apppay.utils.ResourceUtils;

public class LoadingDialog2 extends Dialog {
    public final ImageView loadingView;
    public boolean customLoading = false;

    public LoadingDialog2(Context context) {
        super(context, ResourceUtils.getStyleId("wellevia_Translucent_Dialog"));
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        setContentView(ResourceUtils.getLayoutId("wmac_dialog_loading"));
        initWindow();
        loadingView = findViewById(ResourceUtils.getIdId("iv_loading"));
        int loadingRes = ResourceUtils.getDrawableId("ic_wmac_loading");
        // A loading id of 0 or less counts as unset, so the bundled drawable stays.
        if (PaySdkState.getInstance().getConfig().getUiConfig() != null && PaySdkState.getInstance().getConfig().getUiConfig().getLoadingId() > 0) {
            loadingRes = PaySdkState.getInstance().getConfig().getUiConfig().getLoadingId();
            customLoading = true;
        }
        loadingView.setImageResource(loadingRes);
    }

    /**
     * Stretches the dialog window to match the parent in both directions and paints it with one
     * fixed background color.
     */
    public final void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(-1694498817));
    }

    public void showCustomLoading(){
        // Does nothing unless the UI config supplied its own loading drawable.
        if (customLoading)show();
    }

    public void dismissCustomLoading(){
        if (customLoading)dismiss();
    }

    @Override
    public void dismiss() {
        Window window = getWindow();
        if (window == null) return;
        if (loadingView != null) {
            loadingView.clearAnimation();
        }
        // super.dismiss runs only while the decor view has a parent, that is, while the dialog is
        // attached; otherwise the call only stops the image animation.
        if (window.getDecorView().getParent() != null) {
            super.dismiss();
        }
    }
}
