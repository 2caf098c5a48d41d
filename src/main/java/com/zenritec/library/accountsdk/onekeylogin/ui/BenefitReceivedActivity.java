/*
 * Transparent dialog screen shown after login, announcing a benefit received for another app. It
 * reads a serialized BenefitBean from the "param_benefit" extra and looks up that app's names and
 * icon in Global.ihAppInfo. It then shows a title, a validity range from today to the benefit's
 * expiry, and the app icon. If the bean or app info is missing, the views keep their layout
 * defaults. Both buttons just log and close.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 登录后拿到福利的弹框
 */

public class BenefitReceivedActivity extends FragmentActivity {

    private String TAG = BenefitReceivedActivity.class.getSimpleName();

    /**
     * Extras of the launching intent, kept for the activity's lifetime. It is null when the intent
     * had none.
     */
    private Bundle mBundle;

    @Override
    public @Nullable
    void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.myTransparent);
        setContentView(R.layout.benefit_received_after_login_dialog);

        // From API 28, content is drawn fullscreen and into the short-edge cutout area.
        if (Build.VERSION.SDK_INT >= 28) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
            //适配刘海屏
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        final ImageView appIconIv = (ImageView) findViewById(R.id.appIconIV);
        final TextView titleTv = (TextView) findViewById(R.id.titleTv);

        mBundle = getIntent().getExtras();

        if (mBundle != null) {
            // Unchecked cast: the extra is expected to hold a BenefitBean.
            BenefitBean benefitBean = (BenefitBean) mBundle.getSerializable("param_benefit");
            // All three conditions must hold, including a non-null app info map, before anything
            // is filled.
            if (benefitBean != null && Global.ihAppInfo != null && Global.ihAppInfo.containsKey(benefitBean.getAppid())) {
                AppInfoBean.AppInfo appInfo = Global.ihAppInfo.get(benefitBean.getAppid());
                // Dates use yyyy-MM-dd. The range starts at the current time, and the end takes
                // expire_ts as seconds, cast to long before multiplying by 1000, so 2,000,000,000
                // becomes 2,000,000,000,000 ms.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String content;
                //设置标题
                if (Global.LANGUAGE == IHLanguageType.ZH) {
                    content = getString(R.string.one_key_login_dialog_title);
                    // The title format gets one argument: the app name and benefit name joined
                    // with no separator, both in the chosen language.
                    titleTv.setText(String.format(content, appInfo.getName_cn() + benefitBean.getName_cn()));
                } else {
                    content = getString(R.string.one_key_login_dialog_title);
                    titleTv.setText(String.format(content, appInfo.getName_en() + benefitBean.getName_en()));
                }
                //设置开始到结束时间
                ((TextView) findViewById(R.id.startEndTimeTv)).setText(String.format(getString(R.string.one_key_login_start_end_time),
                        sdf.format(new Date(System.currentTimeMillis())),
                        sdf.format(new Date((long) benefitBean.getExpire_ts() * 1000L))));

                //设置App的图标
                Glide.with(this).load(appInfo.getIcon_thumb().getUrl()).into(appIconIv);

            }
        }

        // Close and OK both just finish; they differ only in the event code they log.
        findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountHelp.getInstance().logActionData("1001310", "");
                finish();
            }
        });

        findViewById(R.id.okBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountHelp.getInstance().logActionData("1001309", "");
                finish();
            }
        });
    }
}
