/*
 * Builds the root screen of the privacy center, which PrivacyActivity adds first. It sets the
 * privacy_center title, hides the back arrow, shows a 关闭 text button that finishes the whole host
 * activity, and sets the status bar white.
 */
package com.zenritec.library.ProtectPrivacy.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenritec.recite.R;
import com.zenritec.library.accountsdk.utils.StatusBarUtil;

public class PrivacyCenterFragment extends Fragment {

    public PrivacyCenterFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_privacy_center, container, false);
        TextView titleTV = rootView.findViewById(R.id.tv_title);
        TextView tvRightText = rootView.findViewById(R.id.tv_right_text);

        int privacy_center= 0;
        privacy_center=R.string.privacy_center;
        titleTV.setText(privacy_center);
        View backView = rootView.findViewById(R.id.iv_back);
        // Hidden because this is the bottom screen; the user leaves through the right-hand button
        // instead.
        backView.setVisibility(View.GONE);

        tvRightText.setText("关闭");
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity also removes any fragments stacked over this one.
                getActivity().finish();
            }
        });
        StatusBarUtil.setColorNoTranslucentWithSkin(getActivity(), getResources().getColor(android.R.color.white));
        return rootView;
    }
}
