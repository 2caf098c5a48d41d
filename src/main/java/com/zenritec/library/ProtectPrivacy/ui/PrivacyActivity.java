/*
 * Hosts the privacy center. On first creation it places PrivacyCenterFragment in R.id.content, and
 * its public View-taking handlers each do one of three things: open a web page through
 * OperationHelp, add another fragment over the same container, or pass an IHPrivacyCenterType to
 * IHPrivacyManager's info-management callback and finish. Fragments are added, never replaced, so
 * each new screen sits on top of the earlier ones. The intent extras are forwarded as arguments to
 * the manage, access and download fragments only.
 */
package com.zenritec.library.ProtectPrivacy.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zenritec.library.ProtectPrivacy.IHPrivacyManager;
import com.zenritec.recite.R;
import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.OperationHelp;
import com.zenritec.library.accountsdk.ainterface.IHPrivacyCenterType;
import com.zenritec.library.accountsdk.bean.ui.CustomTitle;

public class PrivacyActivity extends FragmentActivity {

    /**
     * Set in onCreate so every click handler adds its fragment through the same manager and
     * container.
     */
    FragmentManager mFragmentManager;
    /**
     * Intent extras, which may be null; this exact bundle becomes the arguments of the manage,
     * access and download fragments.
     */
    private Bundle mBundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTheme(android.R.style.Theme_Material_NoActionBar);

        // From Android P on, the window is laid out full screen and layout is kept out of any
        // display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //全面屏
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN //全屏
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            getWindow().setAttributes(lp);
        }
        this.setContentView(R.layout.activicy_privacy);
        mBundle = getIntent().getExtras();
        Fragment fragment = new PrivacyCenterFragment();
        mFragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores its fragments itself, so adding here
        // again would stack a duplicate PrivacyCenterFragment.
        if (savedInstanceState == null) {
            // commitAllowingStateLoss lets the commit go through even after state is saved, at the
            // cost of the change being lost on restore.
            mFragmentManager.beginTransaction().add(R.id.content, fragment).commitAllowingStateLoss();
        }
    }

    public void onKidsPrivacyPolicyClick(View view) {
        String webUrl = AccountHelp.getInstance().privacyKidsURL();
        OperationHelp.getInstance().showWebView(this, webUrl, new CustomTitle("儿童隐私保护指引"), 1);
    }

    public void onUserProtocolClick(View view) {
        String webUrl = AccountHelp.getInstance().termsURL();
        OperationHelp.getInstance().showWebView(this, webUrl, new CustomTitle("用户协议"), 1);
    }

    public void onPrivacyPolicyClick(View view) {
        String webUrl = AccountHelp.getInstance().privacyURL();
        OperationHelp.getInstance().showWebView(this, webUrl, new CustomTitle(getString(R.string.privacy_policy)), 1);
    }

    public void onComplainClick(View view) {
    }

    public void onFeedbackClick(View view) {
        String webUrl = AccountHelp.getInstance().feedbackURLWithExtra(null);
        OperationHelp.getInstance().showWebView(this, webUrl, new CustomTitle("意见反馈"), 1);
    }

    public void onManageInfoClick(View view){
        Fragment fragment = new ManageInfoFragment();
        fragment.setArguments(mBundle);
        // Added, not replaced, so the privacy center stays underneath and shows again when
        // ManageInfoFragment removes itself.
        mFragmentManager.beginTransaction().add(R.id.content, fragment).commitAllowingStateLoss();
    }

    /**
     * The activity finishes whether or not a callback is set. When one is set, the host receives
     * ManageUserInfo and handles the request itself.
     */
    public void onModifyInfoClick(View view){
        // 回调不为空时交给外部处理
        if (IHPrivacyManager.getInstance().getInfoManagementCallback() != null) {
            IHPrivacyManager.getInstance().getInfoManagementCallback().IHPrivacyCenterBlock(IHPrivacyCenterType.ManageUserInfo);
        }
        this.finish();
    }

    public void onLogoutClick(View view){
         String webUrl = AccountHelp.getInstance().removeAccountURLWithExtra(null);
         OperationHelp.getInstance().showWebView(this, webUrl, new CustomTitle(getString(R.string.logout_title)), 1);
    }

    public void onDeleteInfoClick(View view){
        String webUrl = AccountHelp.getInstance().feedbackURLWithExtra(null);
        OperationHelp.getInstance().showWebView(this, webUrl, new CustomTitle(getString(R.string.delete_info_title)), 1);
    }



    // 申请访问个人信息
    public void onAccessInfoClick(View view) {
        Fragment fragment = new AccessInfoFragment();
        fragment.setArguments(mBundle);
        mFragmentManager.beginTransaction().add(R.id.content, fragment).commitAllowingStateLoss();
    }

    public void onDownloadInfoClick(View view) {
        Fragment fragment = new DownloadInfoFragment();
        fragment.setArguments(mBundle);
        mFragmentManager.beginTransaction().add(R.id.content, fragment).commitAllowingStateLoss();
    }

    /**
     * Same pattern as onModifyInfoClick, sending ShowUserInfo; onLearnHistoryClick below sends
     * ShowLearnHistory.
     */
    public void onAccountInfoClick(View view){
        if (IHPrivacyManager.getInstance().getInfoManagementCallback() != null) {
            IHPrivacyManager.getInstance().getInfoManagementCallback().IHPrivacyCenterBlock(IHPrivacyCenterType.ShowUserInfo);
        }
        this.finish();
    }

    public void onLearnHistoryClick(View view) {
        if (IHPrivacyManager.getInstance().getInfoManagementCallback() != null) {
            IHPrivacyManager.getInstance().getInfoManagementCallback().IHPrivacyCenterBlock(IHPrivacyCenterType.ShowLearnHistory);
        }
        this.finish();
    }

    /**
     * Unlike the manage, access and download screens, this fragment gets no arguments.
     */
    public void onAuthorizationManagementClick(View view){
        Fragment fragment = new
                AuthorizeManagementFragment();
        mFragmentManager.beginTransaction().add(R.id.content, fragment).commitAllowingStateLoss();
    }

    public void onInformationManagementClick(View view){
        Fragment fragment = new InfoManagementFragment();
        mFragmentManager.beginTransaction().add(R.id.content, fragment).commitAllowingStateLoss();
    }
}
