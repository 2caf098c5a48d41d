/*
 * Follows a course from the course tab's H5 page to a lesson's word list. The test fetches the
 * page's HTML itself, finds the link to the named course with a regex, and hands that link to the
 * WebView's client as a tap would. From there the syllabus, the lesson's parts and the key-word
 * list are checked by their texts. click climbs to the clickable row and clears the throttle
 * first; webView finds the shown WebView.
 */
package com.zenritec.recite.course.syllabus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

import standin.SharedServer;
import throttle.ClickThrottle;

/**
 * A signed-in user's course tab loads the stand-in's course page; the page's link to a course opens its syllabus, a
 * lesson there shows its parts, and the key-word part its words.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class CourseSyllabusActivityTest extends StandInTestBase {

    @Test
    public void theCoursePageLinksToACourseWhoseLessonShowsItsParts() throws Exception {
        SignInSteps.signIn("13900031001"); // a new phone: its profile first
        TabMainActivity tabs = PlanSteps.open(TabMainActivity.class, SignInSteps.signIn("13900031001"));
        View courseTab = tabs.findViewById(R.id.tab_course);
        SignInSteps.await(() -> courseTab.getVisibility() == View.VISIBLE ? "" : null); // no identity: the course tab
        SignInSteps.tap(tabs, R.id.tab_course);
        WebView page = SignInSteps.await(() -> webView(tabs.getWindow().getDecorView()));
        String url = SignInSteps.await(() -> shadowOf(page).getLastLoadedUrl());
        // Only the prefix up to source=tab is fixed.
        assertTrue(url, url.startsWith(SharedServer.get().url() + "h5/app/app-course/index.html?source=tab"));

        // The capture is the href of the anchor whose text is exactly the course's name, taken
        // from HTML fetched over the connection, not from the WebView.
        Matcher link = Pattern.compile("href=\"([^\"]+)\">日常英语口语入门<").matcher(get(url));
        assertTrue(link.find());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link.group(1)); // the page's link tapped
        Activity syllabus = PlanSteps.open(CourseSyllabusActivity.class, PlanSteps.next());
        View lesson = PlanSteps.text(syllabus, "Hello!");
        PlanSteps.text(syllabus, "Nice to meet you");
        click(lesson);

        Activity parts = PlanSteps.open(CourseLessonActivity.class, PlanSteps.next());
        View words = PlanSteps.text(parts, "核心词汇");
        PlanSteps.text(parts, "句子跟读");
        androidx.recyclerview.widget.RecyclerView rows = parts.findViewById(R.id.rv_lessons);
        // The report part is the last row, so the list is scrolled there to bind that row before
        // its text is looked for.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        PlanSteps.text(parts, "课堂报告");
        click(words);
        Activity wordList = PlanSteps.open(CourseWordListActivity.class, PlanSteps.next());
        PlanSteps.text(wordList, "goodbye");
    }

    /** A user's tap on the row that holds the view. */
    private static void click(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // The loop above climbs to the nearest ancestor with a click listener. The throttle's last
        // click time is then zeroed and the main looper advanced 1.1 s, so an earlier click cannot
        // block this one.
        ClickThrottle.lastClickTime = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
    }

    /**
     * Reads the whole response body as UTF-8.
     */
    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Depth-first search for the first shown WebView, returning null when there is none, so await
     * keeps waiting.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView && view.isShown()) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
