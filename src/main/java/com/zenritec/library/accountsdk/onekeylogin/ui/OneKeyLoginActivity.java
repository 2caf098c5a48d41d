/*
 * Shows a dialog-style prompt for a single benefit passed in the launching intent, with its title
 * and icon taken from the matching Global.ihAppInfo entry and its remaining days shown. The close
 * icon and the login button each only log an action and finish; neither starts a login here.
 * Without a bundle, a bean or a known app id, the views keep their layout defaults, but both
 * buttons still work.
 */
package com.zenritec.library.accountsdk.onekeylogin.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.recite.R;
import com.zenritec.library.accountsdk.bean.IHLanguageType;
import com.zenritec.library.accountsdk.bean.operation.AppInfoBean;
import com.zenritec.library.accountsdk.onekeylogin.bean.BenefitBean;

public class OneKeyLoginActivity extends FragmentActivity {

    private String TAG = OneKeyLoginActivity.class.getSimpleName();

    private Bundle mBundle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout inflates with the transparent
        // theme.
        setTheme(R.style.myTransparent);
        setContentView(R.layout.one_key_login_dialog);
        // From API 28, the window goes full screen and may extend into the short-edge display
        // cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(layoutParams);
        }
        ImageView iconIv = (ImageView) findViewById(R.id.appIconIV);
        TextView titleTv = (TextView) findViewById(R.id.titleTv);
        mBundle = getIntent().getExtras();
        if (mBundle != null) {

            // Unlike GetBenefitAfterPayActivity, the extra here is a single BenefitBean, not an
            // array.
            BenefitBean bean = (BenefitBean) mBundle.getSerializable("param_benefit");
            if (bean != null) {
                if (Global.ihAppInfo != null && Global.ihAppInfo.containsKey(bean.getAppid())) {
                    AppInfoBean.AppInfo info = Global.ihAppInfo.get(bean.getAppid());
                    //判断app中英
                    if (Global.LANGUAGE == IHLanguageType.ZH) {
                        // The title template receives the app name and the benefit name
                        // concatenated with no separator.
                        titleTv.setText(String.format(getString(R.string.one_key_login_dialog_title), info.getName_cn() + bean.getName_cn()));
                    } else {
                        titleTv.setText(String.format(getString(R.string.one_key_login_dialog_title), info.getName_en() + bean.getName_en()));
                    }

                    TextView contentTv = (TextView) findViewById(R.id.contentTv);
                    // Remaining days are whole days from integer division of the seconds left, so
                    // 90000 s left gives 1.
                    contentTv.setText(String.format(getString(R.string.one_key_login_expire_day_after_login),
                            (int) (bean.getExpire_ts() - System.currentTimeMillis() / 1000) / 60 / 60 / 24));
                    Glide.with(iconIv.getContext()).load(info.getIcon_thumb().getUrl()).into(iconIv);
                }
            }
        }

        findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here finish() runs before logging, the reverse of the login button; both still
                // log, since finish only schedules the close.
                finish();
                AccountHelp.getInstance().logActionData("1001307", "");
            }
        });

        findViewById(R.id.loginBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountHelp.getInstance().logActionData("1001306", "");
                finish();
            }
        });

    }

}
