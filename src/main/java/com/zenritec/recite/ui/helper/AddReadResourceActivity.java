/*
 * Hosts one of two fragments in the fl_fragment_container view, picked in initView by the integer
 * "type" extra of the launching intent. Type 1, also used when the extra is missing, adds and
 * selects the text-editing fragment with no arguments. Type 2 adds and selects the import fragment
 * and hands it the "uri" extra in a bundle. Any other type adds no tab.
 */
package com.zenritec.recite.ui.helper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import app.navigation.TabSwitcher;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.helper.fragment.EditTextFragment;
import com.zenritec.recite.ui.helper.fragment.ImportTextFragment;

public class AddReadResourceActivity extends BaseActivity {
    public TabSwitcher navigator;
    public Uri uri;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_add_read_resource;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", 1);
        Parcelable uriNullable = intent.getParcelableExtra("uri");
        if (uriNullable != null) {
            // uri stays null when no "uri" extra was sent, and type 2 then puts that null into the
            // bundle.
            uri = (Uri) uriNullable;
        }
        navigator = new TabSwitcher(this, getSupportFragmentManager(),R.id.fl_fragment_container);
        if (type == 1) {
            navigator.addTab(EditTextFragment.TAG, EditTextFragment.class, null);
            navigator.selectTab(EditTextFragment.TAG);
        }else if (type == 2){
            Bundle bundle = new Bundle();
            bundle.putParcelable("uri", uri);
            navigator.addTab(ImportTextFragment.TAG, ImportTextFragment.class, bundle);
            navigator.selectTab(ImportTextFragment.TAG);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
