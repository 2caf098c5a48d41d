/*
 * Offers a choice between two word scopes and reports the chosen code, 0 or 1, to a ModeListener.
 * onViewCreated binds the views, sets their labels, reads the starting code from the "scope"
 * argument and marks it through selectScope. A click on either option marks it, notifies the
 * listener if one is set, and dismisses the dialog. The dialog's selectScope only updates the
 * views, while the listener method of the same name passes the choice on.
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
 * 单词范围（未学单词 / 全部单词）弹框
 */
public class ModeScopeDialog extends BaseDialog {


    @BindView(2131297803)
    public SelectItemView mScopeAll;
    @BindView(2131297804)
    public SelectItemView mScopeNotLearned;
    @BindView(R.id.title)
    public TextView mTitle;

    // 0: 未学单词；其他值（1）: 全部单词
    public int scope;

    /**
     * Optional; when it is null, a click still marks the option and dismisses.
     */
    public ModeListener listener;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131493057, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        mScopeNotLearned.setText("\u672a\u5b66\u5355\u8bcd");
        mScopeAll.setText("\u5168\u90e8\u5355\u8bcd\uff08\u5305\u62ec\u5df2\u5b66\u548c\u672a\u5b66\uff09");

        // With no bundle or no key, scope stays 0, so the not-learned option starts selected.
        if(getArguments() != null  ){
            scope = getArguments().getInt("scope");
        }

        selectScope(scope);
    }


    @OnClick({2131297804, 2131297803})
    public void onViewClicked(View view) {
        int scope;
        // Each case marks the option before notifying, and the default case returns so unknown ids
        // skip dismissal.
        switch (view.getId()) {
            case 2131297804:
                scope = 0;
                selectScope(scope);
                if (listener != null) {
                    listener.selectScope(scope);
                }
                break;
            case 2131297803:
                scope = 1;
                selectScope(scope);
                if (listener != null) {
                    listener.selectScope(scope);
                }
                break;
            default:
                return;
        }
        dismissSelf();
    }

    /**
     * Only 0 selects mScopeNotLearned; 1, or any other value such as 4, selects mScopeAll.
     */
    public final void selectScope(int scope) {
        if (scope == 0) {
            mScopeNotLearned.setSelected(true);
            mScopeAll.setSelected(false);
        } else {
            mScopeNotLearned.setSelected(false);
            mScopeAll.setSelected(true);
        }
    }

    public interface ModeListener {
        void selectScope(int scope);
    }
}
