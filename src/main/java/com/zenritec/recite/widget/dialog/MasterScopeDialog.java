/*
 * Presents two selectable options for a mastery scope and reports the chosen code to a
 * ScopeListener. onViewCreated binds the views, reads the starting code from the "scope" argument
 * and shows it through selectScope. A click marks the new option, passes its code to the listener
 * if one is set, and dismisses the dialog.
 */
package com.zenritec.recite.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.zenritec.recite.R;

import com.zenritec.recite.widget.SelectItemView;
import com.zenritec.recite.widget.dialog.common.BaseDialog;

/**
 * 掌握程度弹框
 */
public class MasterScopeDialog extends BaseDialog {


    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(2131297803)
    public SelectItemView mScopeAll;
    @BindView(2131297805)
    public SelectItemView mScopeSingle;

    // 1: 认掌握度为100；其他值（4）: 认、听、说掌握度均为100
    public int scope;

    /**
     * Null unless a caller assigns it; clicks then still select and dismiss but report nothing.
     */
    public ScopeListener listener;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131493055, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before the setText calls and selectScope, which all use bound
        // fields.
        ButterKnife.bind(this, view);

        mScopeSingle.setText("\u8ba4\u638c\u63e1\u5ea6100\u7684\u5355\u8bcd");
        mScopeAll.setText("\u8ba4\uff0c\u542c\uff0c\u8bf4\u638c\u63e1\u5ea6\u5747\u4e3a100\u7684\u5355\u8bcd");

        // With no bundle or no key, scope stays 0, which selectScope treats like 4 by marking the
        // all-option.
        if(getArguments() != null  ){
            scope = getArguments().getInt("scope");
        }

        selectScope(scope);
    }


    @OnClick({2131297805, 2131297803})
    public void onViewClicked(View view) {
        int id = view.getId();
        int scope;
        // Each branch marks the option before the listener reacts and before dismissal.
        if (id == 2131297805) {
            scope = 1;
            selectScope(scope);
            if (listener != null) {
                listener.updateScope(scope);
            }
        } else if (id == 2131297803) {
            scope = 4;
            selectScope(scope);
            if (listener != null) {
                listener.updateScope(scope);
            }
        } else {
            // Any other id returns before dismissSelf, leaving the dialog open.
            return;
        }
        dismissSelf();
    }


    /**
     * Any value other than 1, such as 0 or 4, selects mScopeAll, and exactly one option is
     * selected after each call.
     */
    public final void selectScope(int scope) {
        if (scope == 1) {
            mScopeSingle.setSelected(true);
            mScopeAll.setSelected(false);
        } else {
            mScopeSingle.setSelected(false);
            mScopeAll.setSelected(true);
        }
    }

    public interface ScopeListener {
        void updateScope(int scope);
    }
}
