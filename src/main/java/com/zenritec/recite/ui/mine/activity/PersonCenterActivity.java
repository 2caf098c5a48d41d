/*
 * Hosts HomeFragment as the single tab of a TabSwitcher in R.id.fl_fragment_layout and passes on
 * the "learn_status" intent extra. It also sets zoom-and-fade transitions for entering and
 * leaving.
 */
package com.zenritec.recite.ui.mine.activity;

import android.os.Bundle;

import app.navigation.TabSwitcher;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.tabmain.HomeFragment;

public class PersonCenterActivity extends BaseActivity {
    public int learnStatus; //学习状态
    public TabSwitcher fragmentSwitcher;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_person_center;
    }

    @Override
    public void initView(Bundle savedInstanceState) {


    }

    @Override
    public void initData() {
        // A missing extra becomes 0, which is forwarded to the fragment under the same key.
        learnStatus = this.getIntent().getIntExtra("learn_status", 0);
        fragmentSwitcher = new TabSwitcher(this, getSupportFragmentManager(), R.id.fl_fragment_layout);
        Bundle bundle = new Bundle();
        bundle.putInt("learn_status", learnStatus);
        // The same tag string is used to add the tab and then to select it.
        fragmentSwitcher.addTab("MediaDetailFragment", HomeFragment.class, bundle);
        fragmentSwitcher.selectTab("MediaDetailFragment");
    }


    @Override
    public void activityInAnimation() {
        // Entry uses the enter zoom/alpha pair, and activityOutAnimation uses the close pair.
        overridePendingTransition(R.anim.anim_enter_zoom_alpha_in, R.anim.anim_enter_zoom_alpha_out);
    }

    @Override
    public void activityOutAnimation() {
        overridePendingTransition(R.anim.anim_close_zoom_alpha_in, R.anim.anim_close_zoom_alpha_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutType() {
        return 1;
    }
}
