/*
 * Bottom dialog for choosing word filters: five toggle labels, each tied to one label string, plus
 * an on/off switch. initView restores the selection and switch state from the arguments and syncs
 * each toggle with the set. Every toggle click flips its view and adds or removes its string, so
 * the set and the views stay in step. Confirm dismisses the dialog and hands the set and the
 * switch state to the registered callback.
 */
package com.zenritec.recite.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.LearnStatusTextView;
import com.zenritec.recite.widget.ShSwitchView;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils;

import java.util.function.BiConsumer;

import java.util.HashSet;

/**
 * 单词筛选的弹框
 *
 */
public class AddWordFilterDialog extends BaseDialog {
    @BindView(R.id.tv_six_grade)
    public LearnStatusTextView sixStatus;
    @BindView(R.id.tv_high_school)
    public LearnStatusTextView highStatus;
    @BindView(R.id.tv_postgraduate)
    public LearnStatusTextView postStatus;
    @BindView(R.id.tv_fourth_grade)
    public LearnStatusTextView fourthStatus;
    @BindView(R.id.tv_aboard)
    public LearnStatusTextView aboardStatus;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.switcher)
    public ShSwitchView switchView;
    /**
     * Holds the strings of the enabled toggles. Because it is a set, repeated adds leave a single
     * entry.
     */
    public HashSet<String> selectedFilters=new HashSet<>();
    public BiConsumer<HashSet<String>,Boolean> onConfirmClick;

    @Override
    public void initView() {
        super.initView();
        boolean isSwitchOn=false;
        if(getArguments()!=null){
            // Without arguments, the switch starts off and the selection starts empty.
            isSwitchOn=getArguments().getBoolean("isSwitchOn",false);
            try {
                // A missing or empty set leaves the current selection alone. A cast failure is
                // swallowed by the empty catch and has the same result.
                HashSet<String> filters = (HashSet<String>) getArguments().getSerializable("filterSet");
                if (!CollectionUtils.isEmpty(filters)) {
                    selectedFilters.clear();
                    selectedFilters.addAll(filters);
                }
            }catch (Exception e){

            }

        }
        // Each toggle shows as on only when its exact string is in the set. Other strings from the
        // arguments stay in the set and are passed on at confirm, but no toggle shows them.
        highStatus.setWidgetEnabled(selectedFilters.contains("高中"));
        fourthStatus.setWidgetEnabled(selectedFilters.contains("四级"));
        sixStatus.setWidgetEnabled(selectedFilters.contains("六级"));
        postStatus.setWidgetEnabled(selectedFilters.contains("考研"));
        aboardStatus.setWidgetEnabled(selectedFilters.contains("出国"));
        switchView.setOn(isSwitchOn);
    }

    @Override
    public void setDisplay() {
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        // The window takes the full screen width, wraps its content height, sits at the bottom and
        // dims what lies behind it by 40%.
        lp.width = ScreenUtils.getScreenWidth(LearnApp.getContext());
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(lp);
    }

    @Override
    public int getAnimId() {
        return R.style.bottom_dialog_anim;
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.layout_word_add_filter;
    }

    public void setOnConfirmClick(BiConsumer<HashSet<String>,Boolean> onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
    }

    @OnClick({R.id.tv_six_grade,R.id.tv_high_school,
                R.id.tv_fourth_grade,R.id.tv_postgraduate,
                R.id.tv_aboard,R.id.tv_confirm})
     public void onClick(View view){
          switch (view.getId()){
              case  R.id.tv_aboard:
                    // Flips the view first, then reads the new state back, so the set follows what
                    // the view now shows. The other four cases repeat this with their own string.
                    aboardStatus.setWidgetEnabled(!aboardStatus.isWidgetEnabled());
                    if(aboardStatus.isWidgetEnabled()){
                        selectedFilters.add("出国");
                    }else{
                        selectedFilters.remove("出国");
                    }
                    break;
              case R.id.tv_postgraduate:
                  postStatus.setWidgetEnabled(!postStatus.isWidgetEnabled());
                  if(postStatus.isWidgetEnabled()){
                      selectedFilters.add("考研");
                  }else{
                      selectedFilters.remove("考研");
                  }
                  break;
              case  R.id.tv_six_grade:
                  sixStatus.setWidgetEnabled(!sixStatus.isWidgetEnabled());
                  if(sixStatus.isWidgetEnabled()){
                      selectedFilters.add("六级");
                  }else{
                      selectedFilters.remove("六级");
                  }
                  break;
              case R.id.tv_fourth_grade:
                  fourthStatus.setWidgetEnabled(!fourthStatus.isWidgetEnabled());
                  if(fourthStatus.isWidgetEnabled()){
                      selectedFilters.add("四级");
                  }else{
                      selectedFilters.remove("四级");
                  }
                  break;
              case R.id.tv_high_school:
                  highStatus.setWidgetEnabled(!highStatus.isWidgetEnabled());
                  if(highStatus.isWidgetEnabled()){
                      selectedFilters.add("高中");
                  }else{
                      selectedFilters.remove("高中");
                  }
                  break;
              case R.id.tv_confirm:
                  // Dismisses before the callback runs. The callback gets this same set object,
                  // not a copy, so changes the receiver makes show up in this field.
                  dismissSelf();
                  if(onConfirmClick!=null){
                      onConfirmClick.accept(selectedFilters,switchView.isOn());
                  }
                  break;
          }
    }
}
