/*
 * Hosts the life word library screen: initView fills the title bar, wires its buttons and shows a
 * single LifeWordFragment in fragment_container. The title bar switches between a normal mode
 * (back arrow and two right buttons) and a batch mode (only the left "取消" text). Each switch also
 * passes a page status to the fragment: -1 for normal and 2 for batch. onCancelClick lets the
 * fragment leave batch mode by clicking that cancel text.
 */
package com.zenritec.recite.ui.learn.wordlibrary;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.helper.FragmentSwitcher;
import com.zenritec.recite.ui.learn.plan.DalviRixActivity;
import com.zenritec.recite.ui.learn.wordlibrary.bean.Operational;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.dialog.BottomSelectorDialog;
import app.dialog.item.DialogItem;
import com.zenritec.recite.widget.dialog.LifeWordTipDilaog;

import java.util.LinkedList;
import java.util.List;

/**
 * 生活词库
 */
public class LifeWordLibActivity extends BaseActivity implements Operational {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    /**
     * Holds the fragment added under LifeWordFragment's simple class name. The title-bar listeners
     * look the fragment up through fragmentMap with that same key, so it must be added before any
     * of them runs.
     */
    FragmentSwitcher fragmentNavigator;

    /**
     * Mirrors the current mode: -1 for normal and 2 for batch, set next to each setPageStatus
     * call.
     */
    int selectMode = -1;

    @Override
    public final int getContentViewResId() {
        return R.layout.activity_life_word;
    }


    @Override
    public final void initView(Bundle savedInstanceState) {
        mTitleBar.setTitle(getResources().getString(R.string.life_lib));
        mTitleBar.setLeftText("取消");
        // Cancel leaves batch mode: the fragment goes back to status -1 and the normal title-bar
        // buttons return.
        mTitleBar.setLeftTextClickListener(view -> {
            ((LifeWordFragment)fragmentNavigator.fragmentMap.get(LifeWordFragment.class.getSimpleName()).fragment).setPageStatus(-1);
            mTitleBar.setLeftImageVisibility(View.VISIBLE);
            mTitleBar.setRightFirstVisibility(View.VISIBLE).setRightSecondVisibility(View.VISIBLE);
            mTitleBar.setLeftTextVisibility(View.GONE);
            selectMode = -1;
        });
        mTitleBar.setRightFirstImageResource(R.drawable.add_lifeword_resource);
        mTitleBar.setRightFirstClickListener(view -> {
            LifeWordTipDilaog dilaog = LifeWordTipDilaog.newInstance(1);
            // Only a confirmed tip dialog opens DalviRixActivity, passing display type 8.
            dilaog.setOnConfirmListener(() -> DalviRixActivity.startWithDisplayType(this, 8));
            dilaog.show(getSupportFragmentManager());
        });

        mTitleBar.setTitleRightImageResource(R.drawable.icon_help);
        mTitleBar.setTitleRightClickListener(v -> {
            LifeWordTipDilaog.newInstance(0).show(getSupportFragmentManager());
        });

        // The cancel text starts hidden and is shown only while batch mode is on.
        mTitleBar.setLeftTextVisibility(View.GONE);
        mTitleBar.setRightSecondImageResource(R.drawable.icon_more_lifeword);
        mTitleBar.setRightSecondClickListener(v -> {
            List<DialogItem> items = new LinkedList<>();
            DialogItem item = DialogItem.createWithDivider("批量操作", R.color.color_373c4a, 3);
            items.add(item);
            // Only the batch-operation entry reacts. It hides the normal buttons, shows the cancel
            // text and puts the fragment in status 2.
            BottomSelectorDialog.newInstance(items, (selectorDialog, item1, index) -> {
                if (item1.equals("批量操作")) {
                    mTitleBar.setLeftImageVisibility(View.GONE);
                    mTitleBar.setRightFirstVisibility(View.GONE).setRightSecondVisibility(View.GONE);
                    mTitleBar.setLeftTextVisibility(View.VISIBLE);

                    ((LifeWordFragment)fragmentNavigator.fragmentMap.get(LifeWordFragment.class.getSimpleName()).fragment).setPageStatus(2);
                    selectMode = 2;
                }
            }).show(getSupportFragmentManager());
        });


        mTitleBar.setLeftImageClickListener(v -> {
            onBackPressed();
        });

        fragmentNavigator = new FragmentSwitcher(this, getSupportFragmentManager(), R.id.fragment_container);
        // The activity's intent extras become the fragment's arguments.
        Bundle bundle = getIntent().getExtras();
        fragmentNavigator.addFragment(LifeWordFragment.class.getSimpleName(), LifeWordFragment.class, bundle);
        fragmentNavigator.showFragment(LifeWordFragment.class.getSimpleName());

    }

    @Override
    public final void initData() {

    }

    @Override
    public void onCancelClick() {
        // Clicking the cancel text runs the listener set in initView, so batch mode is left
        // exactly as when the user taps it.
        mTitleBar.getLeftTextView().performClick();
    }
}
