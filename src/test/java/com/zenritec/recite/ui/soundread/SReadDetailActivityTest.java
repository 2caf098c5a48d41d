package com.zenritec.recite.ui.soundread;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.listen.service.CommonPlayerService;
import com.zenritec.recite.ui.mine.activity.EditUserInfoActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

import standin.SharedServer;
import throttle.ClickThrottle;

/**
 * A primary-school pupil (no course for that identity) gets the read tab: it lists today's article and the others;
 * today's article opens on its page.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class SReadDetailActivityTest extends StandInTestBase {

    @Test
    public void thePupilsReadTabListsArticlesAndTodaysOpens() {
        EditUserInfoActivity profile = PlanSteps.open(EditUserInfoActivity.class, SignInSteps.signIn("13900031101"));
        SignInSteps.tap(profile, R.id.container_identity);
        DialogFragment identity = SignInSteps.await(() -> dialog(profile));
        click(identity.requireView().findViewById(R.id.tv_rightBtn)); // the first identity: 小学生
        TabMainActivity tabs = PlanSteps.open(TabMainActivity.class, SignInSteps.signIn("13900031101"));
        View readTab = tabs.findViewById(R.id.tab_read);
        SignInSteps.await(() -> readTab.getVisibility() == View.VISIBLE ? "" : null);
        SignInSteps.tap(tabs, R.id.tab_read);
        // today's row (the hot materials show the same title, with its page link)
        View today = SignInSteps.await(() -> find(tabs.getWindow().getDecorView(), "A Day at the Library", R.id.tv_read_bottom));
        PlanSteps.text(tabs, "Breakfast Around the World");

        click(today);
        Intent article = SignInSteps.await(SReadDetailActivityTest::readerStarted);
        // the system creates the reader's player service when the page binds it
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), CommonPlayerService.class),
                Robolectric.buildService(CommonPlayerService.class).create().get().onBind(new Intent()));
        Activity reader = PlanSteps.open(SReadDetailActivity.class, article);
        WebView page = SignInSteps.await(() -> webView(reader.getWindow().getDecorView()));
        assertEquals(SharedServer.get().url() + "h5/app/article/index.html?id=5001",
                SignInSteps.await(() -> shadowOf(page).getLastLoadedUrl()));
    }

    /** The reader's page view is set up so that an HTTPS article loads no plain-HTTP scripts. */
    @Test
    public void theReadersPageLoadsNoHttpScriptsIntoHttpsPages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BridgeWebView view = new BridgeWebView(activity);
        BridgeWebUtil.createCachedWebView(activity, view, null);
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, view.getSettings().getMixedContentMode());
    }

    /** The cached page view keeps the default cache; the no-cache one loads without it. */
    @Test
    public void theCachedPageViewCachesAndTheNoCacheOneDoesNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BridgeWebView cached = new BridgeWebView(activity);
        BridgeWebView noCache = new BridgeWebView(activity);
        BridgeWebUtil.createCachedWebView(activity, cached, null);
        BridgeWebUtil.createNoCacheWebView(activity, noCache, null);
        assertEquals(WebSettings.LOAD_DEFAULT, cached.getSettings().getCacheMode());
        assertEquals(WebSettings.LOAD_NO_CACHE, noCache.getSettings().getCacheMode());
    }

    /** The reader's start among what the app started (a notice's web page may come first). */
    private static Intent readerStarted() {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && SReadDetailActivity.class.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    private static DialogFragment dialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(R.id.tv_rightBtn) != null) {
                return (DialogFragment) f; // the identity choice, not a loading dialog
            }
        }
        return null;
    }

    /** A user's tap on the view or the row that holds it. */
    private static void click(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        ClickThrottle.lastClickTime = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
    }

    private static WebView webView(View view) {
        if (view instanceof WebView && view.isShown()) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The shown text, in a row that also holds the view of the sibling id (any row: NO_ID). */
    private static View find(View view, String text, int siblingId) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())
                && (siblingId == View.NO_ID || ((View) view.getParent()).findViewById(siblingId) != null)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text, siblingId);
            if (found != null) return found;
        }
        return null;
    }
}
