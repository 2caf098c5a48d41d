/*
 * Custom title bar for a web page that inflates its own layout, binds its views, and forwards
 * back, close and share taps to a NavigationClickListener. Callers configure it from a
 * WebPageConfig, toggle share mode, and update the back button as page history changes. The
 * visibility of operateLayout is the shared mode flag: setShareMode and setNavigationBarInfo set
 * it, while onBtnClick and updateBackButton read it.
 */
package com.zenritec.recite.webview.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;

import app.net.model.WebPageConfig;

public class WebViewNavigationBar extends RelativeLayout {
    @BindView(R.id.btn_back)
    public ImageView btnBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.btn_share)
    public ImageView btnShare;
    @BindView(R.id.btn_close)
    public ImageView btnClose;
    @BindView(R.id.operate_layout)
    public View operateLayout;
    /**
     * May stay null; every tap path checks it first, so taps made while no listener is set are
     * dropped.
     */
    public NavigationClickListener clickListener;

    public WebViewNavigationBar(Context context) {
        this(context,null);
    }

    public WebViewNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both shorter constructors end here, so the views are inflated and bound during construction
     * and the bound fields are set before any other method runs.
     */
    public WebViewNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setClickListener(NavigationClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_webview_navigation_bar,this);
        // Binding must follow the inflate, because the views are looked up among the children the
        // inflate just attached.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_close,R.id.btn_back,R.id.btn_share})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // With the operate layout shown, back navigates inside the page; otherwise it closes
                if (operateLayout.getVisibility()==View.VISIBLE) {
                    if (clickListener != null) {
                        clickListener.onBack();
                    }
                }else {
                    if (clickListener != null) {
                        clickListener.onClose();
                    }
                }

                break;
            case R.id.btn_close:
                if (clickListener != null) {
                    clickListener.onClose();
                }
                break;
            case R.id.btn_share:
                if (clickListener != null) {
                    clickListener.onShare();
                }
                break;
        }
    }

    public void setShareMode(boolean isShareMode) {
        if (isShareMode) {
            btnShare.setClickable(false);
            // 0x42 is 66 of 255, about 26% opacity, the dimmed look used for disabled buttons;
            // 0xFF is fully opaque.
            btnShare.setImageAlpha(0x42);
            operateLayout.setVisibility(VISIBLE);
            btnBack.setVisibility(GONE);
        }else {
            operateLayout.setVisibility(GONE);
            btnBack.setVisibility(VISIBLE);
        }
    }

    /**
     * While operateLayout is hidden, back closes the page, so it stays visible whatever canGoBack
     * is; only when operateLayout is shown does canGoBack decide, e.g. false hides it.
     */
    public void updateBackButton(boolean canGoBack) {
        if (operateLayout.getVisibility()!=View.VISIBLE) {
            btnBack.setVisibility(VISIBLE);
            return;
        }
        if (canGoBack) {
            btnBack.setVisibility(VISIBLE);
        }else {
            btnBack.setVisibility(GONE);
        }
    }

    public void setNavigationBarInfo(WebPageConfig webPageConfig) {
        // webPageConfig must be non-null; when the bar is hidden the method returns at once and
        // leaves the title and buttons as they were.
        if (webPageConfig.isShowNavigationBar()) {
            setVisibility(VISIBLE);
        }else {
            setVisibility(GONE);
            return;
        }

        // TextUtils.isEmpty is true for both null and an empty string, so either one clears the
        // title.
        if (!TextUtils.isEmpty(webPageConfig.getTitle())) {
            tvTitle.setText(webPageConfig.getTitle());
        }else {
            tvTitle.setText("");
        }
        if (webPageConfig.isCloseUsable()) {
            btnClose.setClickable(true);
            btnClose.setImageAlpha(0xFF);
        }else {
            btnClose.setClickable(false);
            btnClose.setImageAlpha(0x42);
        }

        if (webPageConfig.isShareUsable()) {
            btnShare.setClickable(true);
            btnShare.setImageAlpha(0xFF);
        }else {
            btnShare.setClickable(false);
            btnShare.setImageAlpha(0x42);
        }
        operateLayout.setVisibility(VISIBLE);

    }

    public void setTitle(String title) {
        if (title == null) {
            title = "";
        }
        tvTitle.setText(title);
    }


    public interface NavigationClickListener {
        void onClose();
        void onBack();
        void onShare();
    }

}
