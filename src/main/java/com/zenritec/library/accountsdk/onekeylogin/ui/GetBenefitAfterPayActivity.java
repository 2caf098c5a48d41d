/*
 * Shows a dialog-style screen with up to two benefit cards, each built from a BenefitBean passed
 * in the launching intent and the matching app entry in Global.ihAppInfo. For each card, the
 * title, remaining days and icon are filled in. Tapping the card's label opens the benefit URL in
 * a web view, and tapping its get button opens, installs or browses to the related app. Every tap
 * is reported through AccountHelp.logActionData before it acts, and the close icon logs and then
 * finishes. Cards whose app id is missing from Global.ihAppInfo keep their layout defaults and get
 * no click handlers.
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
import com.zenritec.library.accountsdk.OperationHelp;
import com.zenritec.recite.R;
import com.zenritec.library.accountsdk.bean.IHLanguageType;
import com.zenritec.library.accountsdk.bean.operation.AppInfoBean;
import com.zenritec.library.accountsdk.bean.ui.CustomTitle;
import com.zenritec.library.accountsdk.onekeylogin.IHAuthLoginManager;
import com.zenritec.library.accountsdk.onekeylogin.bean.BenefitBean;
import com.zenritec.library.accountsdk.utils.L;
import com.zenritec.library.accountsdk.utils.Utils;

import org.json.JSONObject;

public class GetBenefitAfterPayActivity extends FragmentActivity {
    private String TAG = GetBenefitAfterPayActivity.class.getSimpleName();
    private Bundle mBundle;
    /**
     * Holds the bean of the card being filled; it is reassigned to the second entry, so the click
     * handlers use final copies instead of this field.
     */
    private BenefitBean bean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout is inflated with it.
        setTheme(R.style.myTransparent);
        setContentView(R.layout.benefit_received_after_pay_dialog);
        ImageView iconIv1=(ImageView)findViewById(R.id.imageView1);
        // From API 28, the window is laid out full screen and may extend into the short-edge
        // display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(layoutParams);
        }
        mBundle = getIntent().getExtras();
        if (mBundle != null) {

            // The extra is expected to be an Object[] of BenefitBean; only indices 0 and 1 are
            // read, and any further entries are ignored.
            Object[] bs=(Object[])mBundle.getSerializable("param_benefit");
            if(bs!=null&&bs.length>0){
                   bean=(BenefitBean)bs[0];
                   // The containsKey check guarantees that the lookup below finds an entry; when
                   // the app id is unknown, the first card is left untouched and has no handlers.
                   if (Global.ihAppInfo != null && Global.ihAppInfo.containsKey(bean.getAppid())) {
                       // The remaining-days text divides the seconds left until getExpire_ts() by
                       // 86400 using integer division, so 244800 s left (2 days 20 hours) shows as
                       // 2.
                       AppInfoBean.AppInfo info = Global.ihAppInfo.get(bean.getAppid());
                       // A final copy is needed because the field bean is replaced by the second
                       // entry below, while these listeners must still act on the first.
                       final BenefitBean firstBean = bean;
                       // The title is the app name and the benefit name joined by a space, using
                       // the Chinese names only when Global.LANGUAGE is ZH.
                       final String beanName;
                       if (Global.LANGUAGE == IHLanguageType.ZH) {
                           beanName = info.getName_cn() + " " + bean.getName_cn();
                       } else {
                           beanName = info.getName_en() + " " + bean.getName_en();
                       }

                       ((TextView)findViewById(R.id.titleTv1)).setText(beanName);

                       ((TextView)findViewById(R.id.timeTv1)).setText(String.format(getString(R.string.one_key_login_expire_day),
                               (int) (bean.getExpire_ts() - System.currentTimeMillis() / 1000) / 60 / 60 / 24));
                       // Glide loads the icon thumbnail asynchronously, tied to this activity's
                       // lifecycle.
                       Glide.with(this).load(info.getIcon_thumb().getUrl()).into(iconIv1);

                       findViewById(R.id.label1).setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View view) {
                               // The click is logged with the app id before the web view opens the
                               // benefit URL with the parameters from generateUrlParam(info)
                               // appended.
                               postLogEvent(info.getAppid());
                               OperationHelp.getInstance().showWebView(GetBenefitAfterPayActivity.this, firstBean.getUrl()+IHAuthLoginManager.generateUrlParam(info), new CustomTitle(beanName), 1);
                           }
                       });

                       findViewById(R.id.getTv1).setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View view) {
                               handleSelectedApp(firstBean,info);
                           }
                       });
                   }

                // A second card is filled only when the array holds at least two beans; otherwise
                // its whole layout is hidden.
                if(bs.length > 1) {

                    // From here on, bean refers to the second entry, which the first card's
                    // listeners never see because they captured firstBean.
                    bean = (BenefitBean) bs[1];

                    // Same lookup and filling as for the first card, applied to the views suffixed
                    // with 2.
                    if (Global.ihAppInfo != null && Global.ihAppInfo.containsKey(bean.getAppid())) {
                        AppInfoBean.AppInfo info = Global.ihAppInfo.get(bean.getAppid());
                        final BenefitBean secondBean = bean;
                        final String beanName;
                        if (Global.LANGUAGE == IHLanguageType.ZH) {
                            beanName = info.getName_cn() + " " + bean.getName_cn();
                        } else {
                            beanName = info.getName_en() + " " + bean.getName_en();
                        }

                        ((TextView)findViewById(R.id.titleTv2)).setText(beanName);

                        ((TextView)findViewById(R.id.timeTv2)).setText(String.format(getString(R.string.one_key_login_expire_day),
                                (int) (bean.getExpire_ts() - System.currentTimeMillis() / 1000) / 60 / 60 / 24));
                        Glide.with(this).load(info.getIcon_thumb().getUrl()).into((ImageView)findViewById(R.id.imageView2));

                        findViewById(R.id.label2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                postLogEvent(info.getAppid());
                                OperationHelp.getInstance().showWebView(GetBenefitAfterPayActivity.this, secondBean.getUrl()+IHAuthLoginManager.generateUrlParam(info), new CustomTitle(beanName), 1);
                            }
                        });

                        findViewById(R.id.getTv2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                handleSelectedApp(secondBean,info);
                            }
                        });
                    }
                }else{
                    findViewById(R.id.cardLayout2).setVisibility(View.GONE);
                }
            }

        }

        findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closing is logged before the activity finishes, and this handler is attached
                // even when no bundle or beans were supplied.
                AccountHelp.getInstance().logActionData("1001304", "");
                finish();
            }
        });
    }

    /**
     * 点击后上报日志
     */
    private void postLogEvent(int appid) {
        // An app id of 0 is left out, so the logged payload is then an empty JSON object; JSON
        // errors are only logged and never rethrown.
        try {
            JSONObject params = new JSONObject();
            if (appid != 0) {
                params.put("appid", appid);
            }
            AccountHelp.getInstance().logActionData("1001302", params.toString());
        } catch (Exception e) {
            L.e(e.toString());
        }
    }

    /**
     * Picks a target in order: the installed app via its scheme, else the app market with the
     * configured Android channel, else the app URL in a browser; a null bean does nothing.
     */
    private void handleSelectedApp(BenefitBean bean, AppInfoBean.AppInfo appInfo){
        if (bean != null) {
            L.v("handleSelectedApp:" + bean.getName_cn());
            //判断是否安装App
            boolean isInstalledApp = Utils.isAppInstalled(appInfo.getApp_scheme());
            // The install state is reported before any navigation starts.
            createHandEvent(bean.getAppid(), isInstalledApp);
            if (isInstalledApp) {
                Utils.gotoApp(appInfo.getApp_scheme());
            } else if (!appInfo.getAndroid_channel().isEmpty()) {
                Utils.gotoMarket(appInfo.getApp_scheme(), appInfo.getAndroid_channel());
            } else {
                //加载打开链接
                Utils.gotoBrower(appInfo.getApp_url());
            }
        }
    }
    /**
     * 上报应用是否已安装
     *
     * @param appid 应用id
     * @param isInstalledApp 是否已安装
     */
    private void createHandEvent(int appid, boolean isInstalledApp) {
        try {
            JSONObject params = new JSONObject();
            // For app id 12 not installed, the logged payload is {"appid":12,"isInstall":0}.
            params.put("appid", appid);
            if (isInstalledApp) {
                params.put("isInstall", 1);
            } else {
                params.put("isInstall", 0);
            }
            AccountHelp.getInstance().logActionData("1001303", params.toString());
        } catch (Exception e) {
            L.e(e.toString());
        }
    }
}
