/*
 * Shows the information-management menu and adjusts it to the login state and the app id metadata.
 * With no current user id, the access and download entries are disabled and greyed, with "need
 * login" wording. For app id "4" the download entry is hidden whether or not a user is logged in,
 * and the titles use the "_word" strings. Back navigation goes through backTask.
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

public class InfoManagementFragment extends Fragment {

    public InfoManagementFragment() {

    }

    /**
     * Finishes the activity when its back stack holds exactly one entry; otherwise removes only
     * this fragment.
     */
    public void backTask() {
        //如果是最后一个就finish
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() == 1) {
            getActivity().finish();
        } else {
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_info_management, container, false);
        TextView title = contentView.findViewById(R.id.tv_title);
        TextView accessTitleTextView = contentView.findViewById(R.id.accessTitleTv);
        TextView downloadTitleTextView = contentView.findViewById(R.id.downloadTitleTv);
        TextView manageInfoTitleTextView = contentView.findViewById(R.id.manageTitleTv);
        View downloadLayout = contentView.findViewById(R.id.downloadInfoLayout);
        View backImageView = contentView.findViewById(R.id.iv_back);
        title.setText(R.string.info_management);
        backImageView.setVisibility(View.VISIBLE);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backTask();
            }
        });

        // TextUtils.isEmpty treats both a null and an empty uid as logged out.
        if (TextUtils.isEmpty(AccountHelp.getInstance().getCurrentUid())) {

            // Only the visit and download layouts are disabled; the manage entry is left as the
            // layout defines it.
            contentView.findViewById(R.id.visitInfoLayout).setEnabled(false);
            downloadLayout.setEnabled(false);
            if(TextUtils.equals(MetaDataUtil.getAppId(),"4")){
                accessTitleTextView.setText(R.string.access_title_need_login_word);
                manageInfoTitleTextView.setText(R.string.manage_info_title_word);
                downloadLayout.setVisibility(View.GONE);
            }else{
                accessTitleTextView.setText(R.string.access_title_need_login);
                downloadLayout.setVisibility(View.VISIBLE);
                downloadTitleTextView.setText(R.string.download_title_need_login);
            }
            // The grey color is applied in both app id branches, including to the download title
            // that app id "4" hides.
            accessTitleTextView.setTextColor(Color.parseColor("#aaaaaa"));
            downloadTitleTextView.setTextColor(Color.parseColor("#aaaaaa"));

        }else{
            // When logged in with any other app id, the labels and visibility keep their layout
            // defaults.
            if(TextUtils.equals(MetaDataUtil.getAppId(),"4")){
                downloadLayout.setVisibility(View.GONE);
                accessTitleTextView.setText(R.string.access_title_word);
                manageInfoTitleTextView.setText(R.string.manage_info_title_word);
            }
        }
        StatusBarUtil.setColorNoTranslucentWithSkin(getActivity(), getResources().getColor(android.R.color.white));
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focusing the root view lets its key listener catch back; a key-up of back runs backTask
        // and is consumed.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    backTask();
                    return true;
                }
                return false;
            }
        });
    }
}
