/*
 * Hosts the life-word screen and logs one show event when initData runs, choosing the source from
 * the FROM_KEY intent extra. The jingang, personal and home keys each log their own source
 * parameter; any other value, including a missing extra, logs the plain event.
 */
package com.zenritec.recite.ui.learn.wordlibrary;

import android.os.Bundle;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;

import app.analytics.TrackingHelper;

public class LifeWordActivity extends BaseActivity {

    public static final String FROM_KEY = "from_key";
    public static final String FROM_JINGANG = "from_jingang";
    public static final String FROM_PERSONAL = "from_personal";
    public static final String FROM_HOME = "from_home";

    @Override
    public int getContentViewResId() {
        return R.layout.activity_life_word;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        String fromKey = getIntent().getStringExtra(FROM_KEY);
        if (FROM_JINGANG.equals(fromKey)) {
            EventLogger.trackWithParam("source","jingang","lifestorage_show");
        } else if (FROM_PERSONAL.equals(fromKey)) {
            EventLogger.trackWithParam("source","personal","lifestorage_show");
        } else if (FROM_HOME.equals(fromKey)) {
            EventLogger.trackWithParam("source","home","lifestorage_show");
        } else {
            TrackingHelper.uploadEvent3("lifestorage_show");
        }
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

}
