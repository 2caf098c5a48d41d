/*
 * Web content page for the course screen, added by both CourseMainActivity and CourseMainFragment
 * under FRAGMENT_TAG. It hides the base navigation layout and sends every requested new page to a
 * separate web view screen. The identity check can also swallow the press that starts each touch
 * gesture.
 */
package com.zenritec.recite.ui.course;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenritec.recite.ui.teaching.IdentityIntercept;
import com.zenritec.recite.webview.bridge.CommonWebViewFragment;
import com.zenritec.recite.widget.TitleBar;
import com.tencent.smtt.sdk.WebView;

import app.navigation.ActivityLauncher;

public class CourseMainContentFragment extends CommonWebViewFragment {
    public static final String FRAGMENT_TAG = "CourseMainContentFragment";

    @Override
    public void initTitleView(TitleBar titleBar) {
        super.initTitleView(titleBar);
        // Runs after the base setup, so the navigation layout that super prepared ends up hidden.
        navigationLayout.setVisibility(View.GONE);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setOnOpenNewPage(new CommonWebViewFragment.OnOpenNewPageListener() {
            @Override
            public boolean shouldOverrideUrl(WebView view, String url) {
                // Returns true on every path. Nothing opens when no activity is attached or when
                // the identity check intercepts; otherwise the URL opens in a new titled web view
                // screen.
                if (getActivity() != null) {
                    if(IdentityIntercept.INSTANCE.interceptIfNeeded(getContext())){

                        return true;
                    }
                    ActivityLauncher.openWebViewTitle(getActivity(), url, false);
                }
                return true;
            }
        });
        getWebView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 0 is MotionEvent.ACTION_DOWN. Only the press is checked, and a true result from
                // interception consumes it so the web view does not receive it.
                if(event.getAction()==0){
                    return IdentityIntercept.INSTANCE.interceptIfNeeded(getContext());
                }

                return false;
            }
        });

    }

}
