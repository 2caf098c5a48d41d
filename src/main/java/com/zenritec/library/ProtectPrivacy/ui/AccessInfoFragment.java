/*
 * Shows the access-information page: a header with a title and back arrow, plus two labels whose
 * wording is picked from the app id metadata. The back arrow and the hardware back key both go
 * through backTask, which either finishes the host activity or removes just this fragment.
 */
package com.zenritec.library.ProtectPrivacy.ui;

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
import com.zenritec.library.accountsdk.utils.MetaDataUtil;
import com.zenritec.library.accountsdk.utils.StatusBarUtil;

public class AccessInfoFragment extends Fragment {

    public AccessInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Finishes the activity when its fragment back stack holds exactly one entry; with zero or
     * several entries it only removes this fragment in a new transaction.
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
        View contentView = inflater.inflate(R.layout.fragment_access_info, container, false);
        TextView title = contentView.findViewById(R.id.tv_title);
        TextView historyTextView = contentView.findViewById(R.id.historyTv);
        TextView accountTextView = contentView.findViewById(R.id.accountTv);
        View backImageView = contentView.findViewById(R.id.iv_back);
        title.setText(R.string.access_title);
        backImageView.setVisibility(View.VISIBLE);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backTask();
            }
        });

        // When the app id metadata equals "4", both labels use the "_word" string variants; any
        // other id, or a null one (TextUtils.equals accepts null), gets the default strings.
        if(TextUtils.equals(MetaDataUtil.getAppId(),"4")){
            historyTextView.setText(R.string.history_title_word);
            accountTextView.setText(R.string.account_info_title_word);
        }else{
            historyTextView.setText(R.string.history_title);
            accountTextView.setText(R.string.account_info_title);
        }
        StatusBarUtil.setColorNoTranslucentWithSkin(getActivity(), getResources().getColor(android.R.color.white));
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode and hold focus, or its key listener would
        // not receive the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting on ACTION_UP alone makes one back press run backTask once; returning
                // false lets every other key pass on to default handling.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    backTask();
                    return true;
                }
                return false;
            }
        });
    }
}
