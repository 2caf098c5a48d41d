package com.zenritec.recite.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.cache.DataAccess;
import com.zenritec.recite.ui.SplashActivity;
import com.zenritec.recite.ui.guide.GuideActivity;
import com.zenritec.recite.ui.learn.wordmnemonic.detail.EditInspirationActivity;
import com.zenritec.recite.ui.learnnew.learn.CreateExampleUgcActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;
import com.zenritec.recite.widget.img.CollectImageView;

import throttle.ClickThrottle;

/**
 * The word lookup of a signed-in user against the stand-in server, from the learn tab's search bar: the user's
 * launch syncs the dictionary patch, so typed English finds the server's words and opens their card; Chinese is looked
 * up online; what the user collects and writes (a collected word, an example, an own mnemonic in the editor) is kept by
 * the server and shows when the word is opened again.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class WordLookupTest extends StandInTestBase {
    /**
     * Every controller built by start, in the order the screens were opened, kept for teardown.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    /**
     * Set by openLookup and needed by openLookupAgain, so openLookupAgain works only after
     * openLookup has run in the same test.
     */
    private TabMainActivity tabs;

    /** The screens opened here close once the app's sync is done; StandInTestBase then leaves a fresh install's state. */
    @After
    public void closeScreens() {
        // The lambda answers null while DataAccess reports a sync and an empty string afterwards,
        // so the screens close only once the sync is over.
        SignInSteps.await(() -> DataAccess.INSTANCE.isSyncing() ? null : "");
        // Each screen is paused, stopped and destroyed in turn.
        for (ActivityController<? extends Activity> screen : opened) screen.pause().stop().destroy();
    }

    @Test
    public void anEnglishWordTypedOpensItsCardWithPhoneticAndMeaning() {
        SearchWordActivity lookup = openLookup("13900002901");
        // Types a prefix of the server's word; the listed row is then tapped by its full text.
        type(lookup, "accur");
        tapText(lookup, "accurate");
        assertEquals("adj. 准确的", shownText(lookup, R.id.tv_explain));
        // Only part of the phonetic line is checked, so any other text around the phonetic does
        // not matter.
        assertTrue(shownText(lookup, R.id.txt_phonetic).contains("ˈækjərət"));
    }

    @Test
    public void aChineseMeaningFindsItsWord() {
        SearchWordActivity lookup = openLookup("13900002902");
        // Chinese input; tapping the meaning's row puts the English word into the search bar.
        type(lookup, "准确");
        tapText(lookup, "准确的");
        assertEquals("adj. 准确的", shownText(lookup, R.id.tv_explain));
        assertEquals("accurate", ((EditText) lookup.findViewById(R.id.search_bar_edit)).getText().toString());
    }

    @Test
    public void aWordNoDataHasShowsNotFound() {
        SearchWordActivity lookup = openLookup("13900002903");
        type(lookup, "accurx");
        ((EditText) lookup.findViewById(R.id.search_bar_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignInSteps.await(() -> lookup.fragmentSwitcher.getCurrentFragment() instanceof SearchEmptyFragment ? "" : null);
        assertNotNull(shownText(lookup, R.id.tv_not_found));
    }

    @Test
    public void aCollectedWordIsCollectedWhenOpenedAgain() {
        SearchWordActivity lookup = card(openLookup("13900002904"), "accurate");
        CollectImageView star = lookup.findViewById(R.id.collect);
        tap(star);
        // Waits for the star to show as collected before the page is finished.
        assertNotNull(SignInSteps.await(() -> star.getCollectedState() ? "" : null));

        lookup.finish();
        CollectImageView again = card(openLookupAgain(), "accurate").findViewById(R.id.collect);
        assertNotNull(SignInSteps.await(() -> again.isEnabled() && again.getCollectedState() ? "" : null));
    }

    @Test
    public void aWrittenExampleShowsWhenTheWordIsOpenedAgain() {
        SearchWordActivity lookup = card(openLookup("13900002905"), "abandon");
        // Tapping the create-example text starts CreateExampleUgcActivity, which open then expects
        // to be the next screen the app started.
        tap(SignInSteps.await(() -> find(lookup.getWindow().getDecorView(), R.id.tv_crate_example)));
        CreateExampleUgcActivity write = open(CreateExampleUgcActivity.class);
        write.editExampleEn.setText("Never abandon your dreams.");
        write.editExampleCn.setText("永远不要放弃你的梦想。");
        tap(write.tvSave);
        // Waits for the editor to finish after Save, before the lookup is closed.
        assertNotNull(SignInSteps.await(() -> write.isFinishing() ? "" : null));

        lookup.finish();
        SearchWordActivity again = card(openLookupAgain(), "abandon");
        // The climb to the enclosing RecyclerView starts from the create-example view, so that
        // view is expected to sit inside the examples list.
        View list = SignInSteps.await(() -> find(again.getWindow().getDecorView(), R.id.tv_crate_example));
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        RecyclerView examples = (RecyclerView) list;
        // the own example, wherever other users' examples of the word put it in the list
        for (int i = examples.getAdapter().getItemCount() - 1; i >= 0 && findText(examples, "Never abandon your dreams.") == null; i--) {
            // Scrolls from the last item toward the first and stops once the example is on screen,
            // because only bound rows can be found.
            examples.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(SignInSteps.await(() -> findText(examples, "Never abandon your dreams.")));
    }

    @Test
    public void theWordsMnemonicsShowOnItsCard() {
        SearchWordActivity lookup = card(openLookup("13900002906"), "accurate");
        // The derivation line must match the server's mnemonic exactly.
        assertEquals("ac-（向）+ cur（关心）+ -ate（形容词）→ 用心做的 → 准确的", shownText(lookup, R.id.tv_derivation));
    }

    @Test
    public void anOwnMnemonicWrittenInTheEditorShowsWhenTheWordIsOpenedAgain() {
        SearchWordActivity lookup = card(openLookup("13900002907"), "accurate");
        // Taps the 助记 text; the mnemonic list is then found through its "Suffix title" text.
        tapText(lookup, "助记");
        View list = SignInSteps.await(() -> findText(lookup.getWindow().getDecorView(), "Suffix title"));
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        RecyclerView mnemonics = (RecyclerView) list;
        // the add row, wherever other users' mnemonics of the word put it in the list
        for (int i = mnemonics.getAdapter().getItemCount() - 1; i >= 0 && findText(lookup.getWindow().getDecorView(), "Add") == null; i--) {
            // Uses the same backward scroll as for the examples, until an "Add" text shows
            // anywhere in the window.
            mnemonics.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        tapText(lookup, "Add");
        EditInspirationActivity editor = open(EditInspirationActivity.class);
        // The editor's word field must read "accurate" before any text is typed, so the mnemonic
        // is written for that word.
        assertNotNull(SignInSteps.await(() -> "accurate".equals(editor.wordTv.getText().toString()) ? "" : null));
        editor.editText.setText("用心去做才准确");
        tap(editor.saveTv);
        assertNotNull(SignInSteps.await(() -> editor.isFinishing() ? "" : null));

        lookup.finish();
        SearchWordActivity again = card(openLookupAgain(), "accurate");
        // Found on the reopened card without any scrolling, so the own mnemonic has to be among
        // the rows already shown.
        assertNotNull(SignInSteps.await(() -> findText(again.getWindow().getDecorView(), "用心去做才准确")));
    }

    /**
     * Signs the phone in (a new phone's first sign-in opens its profile; signed in again it is a known one), launches
     * the app as the user does next time (the start sync brings the dictionary patch) and opens the learn tab's search.
     */
    private SearchWordActivity openLookup(String phone) {
        // If the sign-in does not lead to TabMainActivity (a new phone opens its profile), the
        // phone signs in again, now as a known one.
        if (!next(SignInSteps.signIn(phone)).getComponent().getClassName().equals(TabMainActivity.class.getName())) {
            next(SignInSteps.signIn(phone));
        }
        // A fresh launch from the splash screen, so the start sync runs for a signed-in user.
        Activity screen = start(SplashActivity.class, new Intent());
        while (!(screen instanceof TabMainActivity)) {
            // The guide is skipped the way a user skips it; any other screen simply leads on to
            // the next one.
            if (screen instanceof GuideActivity) SignInSteps.tap(screen, R.id.img_skip);
            Intent next = next(null);
            // If the launch stalls, the message lists every shown text of the screen it stopped
            // on.
            assertNotNull("the launch stops at " + screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()), next);
            screen = start(classOf(next), next);
        }
        tabs = (TabMainActivity) screen;
        return openLookupAgain();
    }

    /** The screen the app opens: the one given, else the next it starts within the time a start sync takes. */
    private static Intent next(Intent opened) {
        // Makes up to ten waits for the next started activity; an intent that was passed in is
        // returned at once.
        for (int wait = 0; wait < 10 && opened == null; wait++) {
            opened = SignInSteps.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
        // Null if ten waits found no started activity.
        return opened;
    }

    private SearchWordActivity openLookupAgain() {
        // Waits for the learn tab's search container before tapping it.
        assertNotNull(SignInSteps.await(() -> tabs.findViewById(R.id.search_word_container)));
        SignInSteps.tap(tabs, R.id.search_word_container);
        return open(SearchWordActivity.class);
    }

    /** Types the word and opens its card from the list. */
    private static SearchWordActivity card(SearchWordActivity lookup, String word) {
        // Only the first four letters are typed, so the list must offer the full word as a match:
        // "accurate" types "accu" and "abandon" types "aban".
        type(lookup, word.substring(0, 4));
        tapText(lookup, word);
        // Returns once the card's explanation is shown.
        SignInSteps.await(() -> shownText(lookup, R.id.tv_explain));
        return lookup;
    }

    private static void type(SearchWordActivity lookup, String text) {
        EditText edit = lookup.findViewById(R.id.search_bar_edit);
        // The bar is focused first, as it would be when a user types, before the text is set.
        edit.requestFocus();
        edit.setText(text);
    }

    private static void tapText(Activity activity, String text) {
        View shown = SignInSteps.await(() -> findText(activity.getWindow().getDecorView(), text));
        // Fails and names the text if it never shows.
        assertNotNull(text + " is not shown", shown);
        while (!shown.isClickable()) shown = (View) shown.getParent();
        tap(shown);
    }

    /** A user's tap, more than the app's one-second click throttle after the last one. */
    private static void tap(View view) {
        // The same throttle reset as for a user's next tap: the last click time is zeroed and the
        // clock moves 1100 ms.
        ClickThrottle.lastClickTime = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
    }

    private static String shownText(Activity activity, int id) {
        TextView text = SignInSteps.await(() -> (TextView) find(activity.getWindow().getDecorView(), id));
        // Null when the wait gives back no view.
        return text == null ? null : text.getText().toString();
    }

    private <T extends Activity> T open(Class<T> cls) {
        Intent next = next(null);
        // The screen the app started must be the one the test expects before it is built.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent);
        // Recorded before setup, so the @After method closes this screen too.
        opened.add(screen);
        return screen.setup().get();
    }

    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Loads the intent's target class; asSubclass throws ClassCastException for a class
            // that is not an activity.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown text view with that id (the first one that is a text view), or null. */
    private static View find(View v, int id) {
        // A hidden view hides its whole subtree from the search.
        if (!v.isShown()) return null;
        // Returns the first match in depth-first order; a view with the id that is not a TextView
        // is skipped and its children are searched.
        if (v.getId() == id && v instanceof TextView) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    private static String texts(View v) {
        if (!v.isShown()) return "";
        // Each shown text is followed by a space, with parents coming before their children.
        String own = v instanceof TextView ? ((TextView) v).getText() + " " : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) own += texts(((ViewGroup) v).getChildAt(i));
        return own;
    }

    private static View findText(View v, String text) {
        if (!v.isShown()) return null;
        // The text is trimmed before an exact comparison, so "Add " matches "Add" but "Add more"
        // does not.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
