/*
 * Shows a full-screen, dimmed tip dialog whose texts and card size depend on an integer type
 * passed to newInstance. newInstance stores the type in the argument bundle. onCreateView reads it
 * back, binds the views through ButterKnife, fills the texts and sizes the container, and
 * setDisplay makes the window fill the screen. The generated binding routes clicks into
 * onViewClicked, which dismisses the dialog and, for the confirm view only, calls the
 * ActionListener set through setOnConfirmListener. The listener must be set before that click to
 * receive it.
 */
package com.zenritec.recite.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlalin.enviornment.utils.WindowUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.zenritec.recite.R;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.ui.learn.plan.DalviRixActivity;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class LifeWordTipDilaog extends BaseDialog {


    @BindView(R.id.title)
    public TextView mTitle;

    @BindView(2131298628)
    public TextView mTxt;
    @BindView(2131297319)
    public LinearLayout llContanier;

    /**
     * Receives onConfirm after the confirm view is clicked; it stays null unless
     * setOnConfirmListener is called, and then the click only dismisses.
     */
    public LifeWordTipDilaog.ActionListener listener;

    // 由 newInstance 传入，决定弹框的文案与尺寸
    public int type;

    @Override
    public void setDisplay() {
        // Stretches the dialog window to the full screen in both directions and dims what lies
        // behind it by 0.4. It then makes the status bar transparent and turns off light-bar mode,
        // so the dialog layout covers the whole screen.
        android.view.WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(params);
        WindowUtils.transparentStatusBar(getDialog().getWindow());
        WindowUtils.setLightStatusBar(getDialog().getWindow(),false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131493090, container);
        // With no bundle or no "type" key, type stays 0, so the dialog falls back to the taller
        // variant.
        if(getArguments() != null){
            type = getArguments().getInt("type",0);
        }
        // Binding must run before any bound field is used below; until then mTitle, mTxt, mKnow
        // and llContanier are null.
        ButterKnife.bind(this,view);
        RelativeLayout.LayoutParams layoutParams;
        // Only 0 picks this variant. Any other value, for example newInstance(2), takes the else
        // branch: the card is 271dp high and the text has 17dp right padding, instead of 427dp and
        // 31dp.
        if(type == 0){
            mTitle.setText(LearnApp.instance.getString(2131755263));
            mTxt.setText(LearnApp.instance.getString(2131755268));
            mKnow.setText(LearnApp.instance.getString(2131755267));
             // The container's existing layout params are changed in place to 38dp side margins,
             // vertical centring and a fixed height.
             layoutParams = (RelativeLayout.LayoutParams) llContanier.getLayoutParams();
            layoutParams.setMargins(ScreenUtils2.dp2pxWithContext(getContext(), 38f), 0, ScreenUtils2.dp2pxWithContext(getContext(), 38f), 0);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.height = ScreenUtils2.dp2pxWithContext(getContext(), 427f);
            mTxt.setPadding(ScreenUtils2.dp2pxWithContext(getContext(), 24f),0,ScreenUtils2.dp2pxWithContext(getContext(), 31f),0);
        }else{
            mTitle.setText(LearnApp.instance.getString(2131755264));
            mTxt.setText(LearnApp.instance.getString(2131755266));
            mKnow.setText(LearnApp.instance.getString(2131755265));
            layoutParams = (RelativeLayout.LayoutParams) llContanier.getLayoutParams();
            layoutParams.setMargins(ScreenUtils2.dp2pxWithContext(getContext(), 38f), 0, ScreenUtils2.dp2pxWithContext(getContext(), 38f), 0);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.height = ScreenUtils2.dp2pxWithContext(getContext(), 271f);
            mTxt.setPadding(ScreenUtils2.dp2pxWithContext(getContext(), 24f),0,ScreenUtils2.dp2pxWithContext(getContext(), 17f),0);

        }

        // Setting the params again makes the container pick up the changed margins, rule and
        // height.
        llContanier.setLayoutParams(layoutParams);
        // A back press or a tap outside the dialog content both cancel it.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        return view;
    }

    @BindView(2131298368)
    public TextView mKnow;




    // 点击 llContanier 不做处理
    @OnClick({2131298368, 2131297739, 2131297319})
    public void onViewClicked(View view) {
        // The confirm view calls dismissSelf before notifying the listener, so onConfirm runs
        // after the dismiss request has been made.
        int id = view.getId();
        if (id == 2131298368) {
            dismissSelf();
            if(listener != null){
                listener.onConfirm();

            }
        }
        else if (id == 2131297739) {
            dismissSelf();
        }
    }

    public void setOnConfirmListener(LifeWordTipDilaog.ActionListener listener) {
        this.listener = listener;
    }

    /**
     * The type travels in the argument bundle rather than a field, so the fragment's saved
     * arguments restore it when the dialog is recreated.
     */
    public static LifeWordTipDilaog newInstance(int type) {
        LifeWordTipDilaog logoutDialog = new LifeWordTipDilaog();
        Bundle args = new Bundle();
        args.putInt("type", type);

        logoutDialog.setArguments(args);
        return logoutDialog;
    }

    public interface ActionListener {
        void onConfirm();
    }
}
