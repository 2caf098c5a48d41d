/*
 * Drives the assistant's article feature through the UI. The first test goes from the main tabs to
 * the assistant's function list, then to the word picker and the auto-selected word list. It ends
 * at the H5 reader, whose URL and served HTML are checked against the words picked. The second
 * test goes from the picker's list into video brushing and back again. Views are found by
 * recursive walks of the view tree (wordRow, webView), and each wait's supplier gives null until
 * the view or state it needs is there; configured holds each step until the page has hidden its
 * state view.
 */
package com.zenritec.recite.contextarticle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.bookdetail.WordBookListAdapter;
import com.zenritec.recite.ui.ai.activity.AiAsstActivity;
import com.zenritec.recite.ui.learn.videobrush.VideoBrushWordActivity;
import com.zenritec.recite.ui.listen.service.CommonPlayerService;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

import app.word.WordItem;
import app.word.store.LearnWordCache;
import standin.SharedServer;

/** The assistant's AI article: words picked from the current plan's book, the article written from them and opened. */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class NormalContextArticleActivityTest extends StandInTestBase {

    @Test
    public void anArticleOfTheRecommendedWordsIsWrittenAndOpens() throws Exception {
        TabMainActivity tabs = PlanSteps.knownUserWithPlan("13900031301", "1001");
        PlanSteps.tap(tabs, R.id.lav_ai);
        AiAsstActivity assistant = PlanSteps.open(AiAsstActivity.class, PlanSteps.next());
        RecyclerView functions = assistant.findViewById(R.id.rv_asst);
        // The supplier gives null while the assistant's list has fewer than five rows, so the wait
        // ends once index 4, the fifth function, is laid out.
        View article = SignInSteps.await(() -> functions.getChildCount() > 4 ? functions.getChildAt(4) : null); // function 5
        PlanSteps.tap(article);
        NormalContextArticleActivity picker = PlanSteps.open(NormalContextArticleActivity.class, PlanSteps.next());
        // wordRow skips lists with no rows, so this wait lasts until the picker's word list has
        // rows bound.
        SignInSteps.await(() -> wordRow(picker.getWindow().getDecorView())); // the book's words are loaded
        // Tapping auto-select before the config has come would ask for nothing, so the state view
        // must be gone first.
        configured(picker);
        PlanSteps.tap(picker, R.id.tv_auto_select);
        IntelligentWordListCustomActivity words = PlanSteps.open(IntelligentWordListCustomActivity.class, PlanSteps.next());
        // A copy taken before the manual tap, so the check below uses the words the cache held
        // when the list opened, whatever later steps do to the cache.
        List<WordItem> chosen = new ArrayList<>(LearnWordCache.INSTANCE.getNewWords());
        configured(words);
        PlanSteps.tap(words, R.id.tv_manual_select);

        // the system creates the page's player service when the page binds it
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), CommonPlayerService.class),
                Robolectric.buildService(CommonPlayerService.class).create().get().onBind(new Intent()));
        // The bind stub above has to be registered before the reader binds the player service.
        ContextArticleDetailActivityH5 reader = PlanSteps.open(ContextArticleDetailActivityH5.class, PlanSteps.next());
        WebView page = SignInSteps.await(() -> webView(reader.getWindow().getDecorView()));
        // The shadow gives the last URL the WebView was asked to load; the wait covers a load that
        // is posted after the view shows.
        String url = SignInSteps.await(() -> shadowOf(page).getLastLoadedUrl());
        // Only the prefix up to "?id=" is fixed; the article's id follows it.
        assertTrue(url, url.startsWith(SharedServer.get().url() + "h5/app/ai-article/index.html?id="));
        String html;
        // The article page is fetched from the shared server over a real connection, so the checks
        // run on the served HTML rather than on anything the WebView renders.
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Without this, the loop below would pass on an empty or very small selection.
        assertTrue(chosen.size() >= 3); // the article is written from the words sent
        for (WordItem w : chosen) assertTrue(html, html.contains(w.getWord().getWord()));
    }

    /** Back from video brushing at the list's first word: that word is opened in the pick's list. */
    @Test
    public void backFromBrushingTheFirstWordOpensItInTheList() {
        TabMainActivity tabs = PlanSteps.knownUserWithPlan("13900031306", "1001");
        PlanSteps.tap(tabs, R.id.lav_ai);
        AiAsstActivity assistant = PlanSteps.open(AiAsstActivity.class, PlanSteps.next());
        RecyclerView functions = assistant.findViewById(R.id.rv_asst);
        PlanSteps.tap(SignInSteps.await(() -> functions.getChildCount() > 4 ? functions.getChildAt(4) : null));
        NormalContextArticleActivity picker = PlanSteps.open(NormalContextArticleActivity.class, PlanSteps.next());
        // The wait returns the word list itself; its adapter is kept so the rows' state can be
        // read after returning from brushing.
        RecyclerView list = (RecyclerView) SignInSteps.await(() -> wordRow(picker.getWindow().getDecorView()));
        WordBookListAdapter words = (WordBookListAdapter) list.getAdapter();
        // The loop below climbs from the list to the nearest ancestor that holds a tv_video_brush
        // view, so the button tapped belongs to this list's page and not to another pager page.
        View page = list;
        while (PlanSteps.find(page, v -> v.getId() == R.id.tv_video_brush) == null) page = (View) page.getParent();
        PlanSteps.tap(PlanSteps.find(page, v -> v.getId() == R.id.tv_video_brush)); // the list's own tab
        VideoBrushWordActivity brush = PlanSteps.open(VideoBrushWordActivity.class, PlanSteps.next());
        brush.onBackPressed(); // at the first word
        // Row 0 of the adapter's data is the first word, the one brushing was left at, so it is
        // the row expected to be expanded.
        assertTrue(words.getData().get(0).isExpanded());
    }

    /** The page's config has come (it hides its state view then): before it, the pick and the article ask for nothing. */
    private static void configured(CustomBaseActivity page) {
        // The supplier returns null, not false, while the state view is not GONE, so the wait goes
        // on; it returns true once the view is gone.
        SignInSteps.await(() -> page.findViewById(R.id.center_state_layout).getVisibility() == View.GONE ? true : null);
    }

    /**
     * Depth-first search, parent before children, for the first shown RecyclerView with at least
     * one child view; it returns null otherwise, so callers can wait on it.
     */
    private static View wordRow(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getChildCount() > 0) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = wordRow(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The same depth-first walk as wordRow, returning the first WebView that is shown, or null.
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
