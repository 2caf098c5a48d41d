/*
 * Builds one DubShowAdapter row by hand for a single VideoDubbing and checks the date text the
 * adapter binds from the dub's upload time, which is given in seconds.
 */
package com.zenritec.recite.ui.mine.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.pwrd.baseadapter.BGARecyclerViewHolder;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;

import app.learn.model.VideoDubbing;

/** The rows of the user's dub list (MyDubShowActivity): the dub's word and its upload day. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class DubShowAdapterTest {

    @Before
    public void noNetwork() {
        // Swallows RxJava errors that have no subscriber, so they cannot fail the test.
        RxJavaPlugins.setErrorHandler(e -> { });
    }

    @Test
    public void anUploadTimeInSecondsShowsItsDay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The adapter's constructor takes this RecyclerView; it gets a layout manager even though
        // no layout pass is ever run.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        DubShowAdapter adapter = new DubShowAdapter(list);
        VideoDubbing dub = new VideoDubbing();
        dub.setWord("apple");
        dub.setUpload_time(1700049600L); // 2023-11-15 12:00 UTC, in seconds
        List<VideoDubbing> dubs = new ArrayList<>();
        dubs.add(dub);
        adapter.setData(dubs);
        // Creating and binding the holder directly tests the binding without measuring or laying
        // out the list; getItemViewType(0) picks the view type of the only item.
        BGARecyclerViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        // tv_date is looked up in the bound row's own view, not in the activity.
        assertEquals("2023.11.15", ((TextView) row.itemView.findViewById(R.id.tv_date)).getText().toString());
    }
}
