/*
 * Horizontal view that lets the user pick between two AbilityMode options, one with mode 1 and one
 * with mode 4, and change the picked one's apply scope through a ModeScopeDialog. Clicks arrive
 * through onViewClicked, update currentSelect and that ability's applyScope, then call
 * selectContainer, which recolours both rows and reports currentSelect to the UpdateModeListener.
 * currentSelect must be set before a modify row is clicked, because showApplyScopeDialog reads
 * currentSelect.applyScope. setActivity must also be called first, or the dialog and the all-mode
 * row do nothing.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.core.os.BundleKt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.db.bean.AbilityMode;
import com.zenritec.recite.widget.dialog.ModeScopeDialog;
import com.torlalin.enviornment.utils.ViewUtils;

/**
 * 计划修改时的单多词模式选择
 *
 */
public class PlanModeSettingView extends LinearLayout {

    @BindView(R.id.txt_single_mode)
    public TextView mTxtSingleMode;
    @BindView(R.id.tv_single_modify)
    public ImageView mTvSingleModify;
    @BindView(R.id.single_modify_container)
    public LinearLayout mSingleModifyContainer;
    @BindView(R.id.single_container)
    public RelativeLayout mSingleContainer;
    @BindView(R.id.txt_all_mode)
    public TextView mTxtAllMode;
    @BindView(R.id.tv_all_modify)
    public ImageView mTvAllModify;
    @BindView(R.id.all_mode_modify_container)
    public LinearLayout mAllModeModifyContainer;
    @BindView(R.id.all_mode_container)
    public RelativeLayout mAllModeContainer;

    /**
     * Mode 1 is the value selectContainer callers and setCurrentSelect test to tell the two
     * options apart.
     */
    public AbilityMode singleModeAbility = new AbilityMode(1,1);
    /**
     * Any mode other than 1 is treated as this option's row.
     */
    public AbilityMode allModeAbility = new AbilityMode(4,1);
    public BaseActivity activity;
    /**
     * Null until setCurrentSelect or a row click sets it; setCurrentSelect may store an outside
     * object rather than one of the two fields above.
     */
    public AbilityMode currentSelect ;
    @BindView(R.id.txt_single_apply_scope)
    public TextView mTxtSingleApplyScope;
    @BindView(R.id.txt_all_apply_scope)
    public TextView mTxtAllApplyScope;
    public UpdateModeListener updateModeListener;

    /**
     * Resets all four labels to the normal colour and clears both selected states, then highlights
     * the row passed in; any view other than mAllModeContainer highlights the single row. It
     * leaves currentSelect unchanged and only reports it.
     */
    public final void selectContainer(View pickContainer) {
        mTxtSingleMode.setTextColor(getResources().getColor(R.color.color_word_item_cn));
        mTxtAllMode.setTextColor(getResources().getColor(R.color.color_word_item_cn));
        mTxtSingleApplyScope.setTextColor(getResources().getColor(R.color.color_word_item_cn));
        mTxtAllApplyScope.setTextColor(getResources().getColor(R.color.color_word_item_cn));
        mAllModeContainer.setSelected(false);
        mSingleContainer.setSelected(false);
        ViewUtils.setGone(mSingleModifyContainer,mAllModeModifyContainer);
        if(mAllModeContainer == pickContainer){
            mAllModeContainer.setSelected(true);
            mTxtAllMode.setTextColor(getResources().getColor(R.color.color_primary));
            mTxtAllApplyScope.setTextColor(getResources().getColor(R.color.color_primary));
        }else{
            mSingleContainer.setSelected(true);
            mTxtSingleMode.setTextColor(getResources().getColor(R.color.color_primary));
            mTxtSingleApplyScope.setTextColor(getResources().getColor(R.color.color_primary));
        }
        // The listener is optional; without it the choice changes only on screen.
        if(null != updateModeListener){
            updateModeListener.updateSelect(currentSelect);
        }
    }

    /**
     * Inflating before ButterKnife.bind matters, since the binding looks up the inflated child ids
     * and throws on any missing one.
     */
    public PlanModeSettingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs,0);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_plan_mode_setting,this);
        setOrientation(LinearLayout.HORIZONTAL);
        ButterKnife.bind(this, this);
    }

    /**
     * Seeds the dialog with currentSelect.applyScope under the key scope; the callback writes the
     * chosen scope into the ability that owns clickView and makes it current.
     */
    public final void showApplyScopeDialog(View clickView){
        if(null == activity){
            return;
        }
        ModeScopeDialog modeScopeDialog = new ModeScopeDialog();
        int mode = currentSelect.applyScope;
        ModeScopeDialog.ModeListener modeListener = new ModeScopeDialog.ModeListener() {
            @Override
            public void selectScope(int scope) {
                if(clickView == mSingleModifyContainer){
                    singleModeAbility.applyScope = scope;
                    currentSelect = singleModeAbility;
                }else if(clickView == mAllModeModifyContainer){
                    allModeAbility.applyScope = scope;
                    currentSelect = allModeAbility;
                }
                // For example, picking scope 2 from the all-mode modify row sets
                // allModeAbility.applyScope to 2, makes it current, and highlights
                // mAllModeContainer since its mode is 4; any other clickView leaves currentSelect
                // as it was.
                selectContainer(currentSelect.mode == 1 ? mSingleContainer : mAllModeContainer);
            }
        };
        Bundle bundle = BundleKt.bundleOf(new kotlin.Pair<>("scope", mode));
        modeScopeDialog.listener = modeListener;
        modeScopeDialog.setArguments(bundle);
        modeScopeDialog.show(activity.getSupportFragmentManager());
    }

    /**
     * The argument must not be null. Its scope is copied into the local ability of the same mode
     * so later dialog picks start from it (mode 4 with scope 3 sets allModeAbility.applyScope to
     * 3), but the caller's object stays current until the next click.
     */
    public void setCurrentSelect(AbilityMode currentSelect) {
        this.currentSelect = currentSelect;
        if(this.currentSelect.mode == 1){
            singleModeAbility.applyScope = this.currentSelect.applyScope;
        }else{
            allModeAbility.applyScope = this.currentSelect.applyScope;
        }
        selectContainer(this.currentSelect.mode == 1 ? mSingleContainer : mAllModeContainer);
    }

    public AbilityMode getCurrentSelect() {
        return currentSelect;
    }

    public void setDisplay(boolean display){
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.activity = null ;
    }

    @OnClick({R.id.single_modify_container,R.id.single_container, R.id.all_mode_modify_container, R.id.all_mode_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.single_modify_container:
            case R.id.all_mode_modify_container:
                showApplyScopeDialog(view);
                break;
            case R.id.single_container:
                // Scope 1 replaces any scope picked earlier for this option.
                singleModeAbility.applyScope = 1;
                currentSelect = singleModeAbility;
                selectContainer(mSingleContainer);
                break;
            case R.id.all_mode_container:
                if(null == activity){
                    return;
                }
                allModeAbility.applyScope = 1;
                currentSelect = allModeAbility;
                selectContainer(mAllModeContainer);
                break;
        }
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setUpdateModeListener(UpdateModeListener updateModeListener) {
        this.updateModeListener = updateModeListener;
    }

    public interface UpdateModeListener{
        void updateSelect(AbilityMode mode);
    }
}
