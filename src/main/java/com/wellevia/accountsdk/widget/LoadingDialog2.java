/*
 * Shows a full-screen loading dialog that cannot be cancelled by the user. Its style, layout, view
 * id and image are looked up by name or taken from AppConfig, and its dismissal tolerates windows
 * that are gone or were never attached.
 */
package com.wellevia.accountsdk.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.wellevia.accountsdk.core.AppConfig;
import com.wellevia.apppay.utils.ResourceUtils;

/**
 * Loading
 */
public class LoadingDialog2 extends Dialog {

    private final ImageView loadingImage;

    public LoadingDialog2(@NonNull Context context) {
        super(context, ResourceUtils.getStyleId("wellevia_Translucent_Dialog"));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(ResourceUtils.getLayoutId("wmac_dialog_loading"));
        setFullScreen();
        // The layout must contain an ImageView with id iv_loading, or the next line fails.
        loadingImage = findViewById(ResourceUtils.getIdId("iv_loading"));
        loadingImage.setImageResource(AppConfig.getInstance().getLoadingImageRes());
    }

    private void setFullScreen() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0x9AFFFFFF));
    }

    @Override
    public void dismiss() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        if (loadingImage != null) {
            loadingImage.clearAnimation();
        }
        View decorView = window.getDecorView();
        ViewParent parent = decorView.getParent();
        // The decor view has a parent only while the window is added, so dismissing a dialog that
        // was never shown or is already removed does nothing.
        if (parent != null) {
            super.dismiss();
        }
    }
}
