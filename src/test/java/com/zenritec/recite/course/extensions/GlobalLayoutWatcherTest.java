package com.zenritec.recite.course.extensions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.zenritec.recite.ShadowNativeSearch;

import kotlin.Unit;

/** The watcher that reports a view's size once the size has settled. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class GlobalLayoutWatcherTest {

    /** A view whose size never changes is reported once, not again on each later pass. */
    @Test
    public void aSettledSizeIsReportedOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(120, 80));
        List<Integer> widths = new ArrayList<>();
        new GlobalLayoutWatcher(view, (w, h) -> {
            widths.add(w);
            return Unit.INSTANCE;
        }).register();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(120), widths);
    }
}
