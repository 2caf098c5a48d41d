/*
 * Builds the account-information screen that PrivacyActivity stacks over its content container.
 * Each time the view is created, row text and enabled state are set from two checks: whether
 * AccountHelp reports a current uid, and whether MetaDataUtil's app ID equals "4". The toolbar
 * back arrow and the hardware back key both call backTask, so both close the screen the same way.
 */
package com.zenritec.library.ProtectPrivacy.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenritec.recite.R;
import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;
import com.zenritec.library.accountsdk.utils.StatusBarUtil;

/**
 * 账号信息Fragment
 */
public class ManageInfoFragment extends Fragment {

    /**
     * With exactly one back-stack entry, the whole activity is finished. Otherwise only this
     * fragment is removed, which exposes the fragment added beneath it in the same container.
     */
    public void backTask() {
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() == 1) {
            getActivity().finish();
        } else {
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    public ManageInfoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_manage_info, container, false);
        TextView titleTV = rootView.findViewById(R.id.tv_title);
        TextView tvLogoutTV = rootView.findViewById(R.id.logoutTv);
        TextView tvModifyInfoTV = rootView.findViewById(R.id.modifyInfoTv);
        TextView permissionTV = rootView.findViewById(R.id.deleteInfoTv);
        View viewBack = rootView.findViewById(R.id.iv_back);
        viewBack.setVisibility(View.VISIBLE);
        viewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backTask();
            }
        });
        // TextUtils.isEmpty treats both null and "" as logged out. In that case the modify and
        // logout rows are disabled, greyed to #aaaaaa and given need-login text, while the
        // delete-info row stays enabled.
        if (TextUtils.isEmpty(AccountHelp.getInstance().getCurrentUid())) {
            rootView.findViewById(R.id.modifyInfoLayout).setEnabled(false);
            rootView.findViewById(R.id.logoutLayout).setEnabled(false);
            tvLogoutTV.setTextColor(Color.parseColor("#aaaaaa"));
            tvModifyInfoTV.setTextColor(Color.parseColor("#aaaaaa"));
            // 应用ID为4时使用另一套文案
            if (TextUtils.equals(MetaDataUtil.getAppId(), "4"))
                tvModifyInfoTV.setText(R.string.modify_info_need_login_word);
            else
                tvModifyInfoTV.setText(R.string.modify_info_need_login);
            tvLogoutTV.setText(R.string.logout_need_login);
        }
        // 应用ID为4时使用另一套文案
        int privacy_center= 0;
        // Only the label changes with the app ID; the delete row is shown whether or not a user is
        // logged in.
        if (TextUtils.equals(MetaDataUtil.getAppId(), "4")) {
            privacy_center=R.string.delete_info_title_word;
        }else {
            privacy_center=R.string.delete_info_title;
        }
        permissionTV.setText(privacy_center);

        // 应用ID为4时使用另一套文案
        if (TextUtils.equals(MetaDataUtil.getAppId(), "4")) {
            titleTV.setText(R.string.manage_info_title_word);
            // Logged-in users get the normal modify title here. For logged-out users this is
            // skipped, so the need-login text set above stays.
            if (!TextUtils.isEmpty(AccountHelp.getInstance().getCurrentUid()))
                tvModifyInfoTV.setText(R.string.modify_info_title_word);
        } else {
            titleTV.setText(R.string.manage_info_title);
            if (!TextUtils.isEmpty(AccountHelp.getInstance().getCurrentUid()))
                tvModifyInfoTV.setText(R.string.modify_info_title);
        }
        // The status bar is reset to white on each view creation, since every stacked fragment
        // shares the one activity window.
        StatusBarUtil.setColorNoTranslucentWithSkin(getActivity(), getResources().getColor(android.R.color.white));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode and hold focus, or its key listener never
        // receives the back key. This runs on every resume because another view may have taken
        // focus meanwhile.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 监听到返回按钮点击事件
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    backTask();
                    return true;
                }
                return false;
            }
        });
    }
}
