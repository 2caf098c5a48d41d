package com.zenritec.recite.ui.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.SharedServer;

import com.zenritec.recite.LearnSteps;
import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.PracticeSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.bookdetail.WordBookDetailActivity;
import com.zenritec.recite.bookdetail.WordBookDetailFragment;
import com.zenritec.recite.bookdetail.BookDetailTab;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

/**
 * The learn tab's word lists against the stand-in: a list made on the create screen gets the words collected from the
 * plan's word list; a shared list's token on another phone's clipboard brings the shared-book popup and a copy of the
 * list with its words; words marked known are kept as mastered and leave the plan's word list. A name the user's lists
 * have already is refused with the server's message beside it; a token of no list shows the server's message.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class WordListsTest extends StandInTestBase {
    static final String ENTRANCES = "1,6,9,3,2,4,0";

    @Test
    public void aNewListGetsTheWordsCollectedIntoIt() {
        TabMainActivity tabs = PracticeSteps.planUser("13900004801", ENTRANCES);
        create(lists(tabs), "MyWords");
        assertTrue(SignInSteps.await(() -> names().contains("MyWords") ? true : null));
        collect(tabs, "MyWords", "apple", "banana");
        assertEquals(Arrays.asList("apple", "banana"), SignInSteps.await(() -> words("MyWords").size() == 2 ? words("MyWords") : null));
    }

    @Test
    public void aNameTheUserHasAlreadyIsRefused() {
        TabMainActivity tabs = PracticeSteps.planUser("13900004802", ENTRANCES);
        AddCollectActivity add = create(lists(tabs), "我的生词本"); // the first list's name
        TextView alert = add.findViewById(R.id.tv_alert);
        String refused = "单词本名称已存在"; // the server's message, shown beside the name
        assertEquals(refused, SignInSteps.await(() -> refused.contentEquals(alert.getText()) ? refused : null));
        assertFalse(add.isFinishing());
        assertEquals(1, names().size());
    }

    @Test
    public void aSharedListComesToAnotherPhoneFromTheClipboard() {
        TabMainActivity tabs = PracticeSteps.planUser("13900004803", ENTRANCES);
        collect(tabs, "我的生词本", "apple", "banana");
        PlanSteps.tap(lists(tabs), R.id.rl_item);
        WordBookDetailActivity book = PracticeSteps.open(WordBookDetailActivity.class, PlanSteps.next());
        PracticeSteps.shown(book, Arrays.asList("apple", "banana")); // the list's words have come
        PlanSteps.tap(book, R.id.img_word_store_menu_left);
        tapInPopup("分享"); // the list menu's share
        String token = SignInSteps.await(() -> {
            for (TextView t : shownTexts()) {
                if (t.getText().toString().matches("w\\$\\w+\\$w")) return t.getText().toString();
            }
            return null;
        });
        PracticeSteps.close();

        clipboard(token);
        PracticeSteps.planUser("13900004804", ENTRANCES);
        assertTrue(PracticeSteps.tapInDialog("稍后再说")); // the shared-book popup: the list and its sharer
        assertEquals(Arrays.asList("apple", "banana"), words("我的生词本", 1));
    }

    @Test
    public void aTokenOfNoListShowsTheServersMessage() {
        clipboard("w$nosuchlist$w");
        PracticeSteps.planUser("13900004805", ENTRANCES);
        assertEquals("分享的单词本不存在", SignInSteps.await(() -> "分享的单词本不存在".equals(ShadowToast.getTextOfLatestToast())
                ? ShadowToast.getTextOfLatestToast() : null));
        assertEquals(1, names().size());
    }

    @Test
    public void wordsMarkedKnownLeaveThePlansWordList() {
        TabMainActivity tabs = PracticeSteps.planUser("13900004806", ENTRANCES);
        View page = editPlanWords(tabs, "apple", "banana");
        PlanSteps.tap(page.findViewById(R.id.tv_confirm)); // 标熟
        assertTrue(PracticeSteps.tapInDialog("Right btn")); // the confirm dialog's yes (the code gives it no text)
        assertEquals("标为熟词成功", SignInSteps.await(() -> "标为熟词成功".equals(ShadowToast.getTextOfLatestToast())
                ? ShadowToast.getTextOfLatestToast() : null));
        List<String> shown = PracticeSteps.texts(page);
        assertFalse(shown.contains("apple") || shown.contains("banana"));
        List<String> mastered = new ArrayList<>();
        for (JsonElement w : LearnSteps.serverUser().getAsJsonArray("master")) {
            mastered.add(w.getAsJsonObject().get("word").getAsString());
        }
        assertEquals(Arrays.asList("apple", "banana"), mastered);

        PracticeSteps.close(); // a fresh install of the phone: its start sync brings them back as known
        WordBookDetailActivity book = planWords(PracticeSteps.planUser("13900004806", ENTRANCES));
        View todo = page(book, "待学习"), known = page(book, "已标熟");
        SignInSteps.await(() -> word(todo, "orange"));
        assertTrue(word(todo, "apple") == null && word(todo, "banana") == null);
        assertTrue(SignInSteps.await(() -> word(known, "apple") != null && word(known, "banana") != null ? true : null));
    }

    @Test
    public void aUserWithNoListsSeesTheEmptyPage() throws ReflectiveOperationException {
        TabMainActivity tabs = PracticeSteps.planUser("13900004807", ENTRANCES);
        names(); // the server has made the user's first list
        Object store = SharedServer.get().getClass().getField("store").get(SharedServer.get());
        Object user = store.getClass().getMethod("user", String.class).invoke(store, UserSession.getInstance().getUuid());
        Object words = user.getClass().getMethod("getAsJsonObject", String.class).invoke(user, "words");
        Object lists = words.getClass().getMethod("getAsJsonArray", String.class).invoke(words, "lists");
        lists.getClass().getMethod("remove", int.class).invoke(lists, 0); // and the user has none left
        WordListActivity page = lists(tabs);
        View state = SignInSteps.await(() -> {
            View empty = page.findViewById(R.id.sv_empty_tip), error = page.findViewById(R.id.sv_desc);
            return empty != null && empty.isShown() ? empty : error != null && error.isShown() ? error : null;
        });
        assertEquals(R.id.sv_empty_tip, state.getId());
    }

    /** The learn tab's word lists. */
    private static WordListActivity lists(TabMainActivity tabs) {
        return PracticeSteps.open(WordListActivity.class, PracticeSteps.entrance(tabs, "Learn entrance collect"));
    }

    /** The create screen with the name typed and confirmed. */
    private static AddCollectActivity create(WordListActivity lists, String name) {
        PlanSteps.tap(lists, R.id.tv_create);
        AddCollectActivity add = PracticeSteps.open(AddCollectActivity.class, PlanSteps.next());
        ((EditText) add.findViewById(R.id.et_collect_title)).setText(name);
        PlanSteps.tap(add, "Certain");
        return add;
    }

    /** The plan's word list (its 待学习 page) in edit mode with the words chosen. */
    private static View editPlanWords(TabMainActivity tabs, String... words) {
        WordBookDetailActivity book = planWords(tabs);
        PlanSteps.tap(book, "待学习");
        PlanSteps.tap(book, R.id.img_edit_word);
        View page = page(book, "待学习");
        View shown = page;
        for (String w : words) { // the row's card takes the tap, once the page has loaded it
            View row = SignInSteps.await(() -> word(shown, w));
            while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
            PlanSteps.tap(row.findViewById(R.id.card_root));
        }
        return page;
    }

    /** The plan's word list (the plan card's "Word list"). */
    private static WordBookDetailActivity planWords(TabMainActivity tabs) {
        PlanSteps.tap(tabs, "Word list");
        return PracticeSteps.open(WordBookDetailActivity.class, PlanSteps.next());
    }

    /** The word list's page of that tab. */
    private static View page(WordBookDetailActivity book, String tab) {
        for (Fragment f : book.getSupportFragmentManager().getFragments()) {
            if (f instanceof WordBookDetailFragment
                    && tab.equals(((BookDetailTab) f.requireArguments().getSerializable("tab_info")).getTabName())) {
                return f.requireView();
            }
        }
        return null;
    }

    /** The words chosen in the plan's word list collected into the list of that name (the collect dialog). */
    private static void collect(TabMainActivity tabs, String list, String... words) {
        View page = editPlanWords(tabs, words);
        PlanSteps.tap(page.findViewById(R.id.tv_delete)); // the collect button of this mode
        assertTrue(PracticeSteps.tapInDialog(list));
        SignInSteps.await(() -> words(list).size() == words.length ? true : null);
    }

    /** The shown row's word of that spelling. */
    private static View word(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == R.id.tv_word_en && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = word(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static List<TextView> shownTexts() {
        List<TextView> out = new ArrayList<>();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) collectTexts(d.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collectTexts(View view, List<TextView> out) {
        if (view instanceof TextView) out.add((TextView) view);
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            collectTexts(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }

    /** A user's tap on the text in a shown popup window (the list menu: its window is the anchor's, not the screen's). */
    private static void tapInPopup(String text) {
        View found = SignInSteps.await(() -> {
            try {
                Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
                java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
                views.setAccessible(true);
                for (Object v : new ArrayList<>((List<?>) views.get(global))) {
                    List<TextView> texts = new ArrayList<>();
                    if (((View) v).isShown()) collectTexts((View) v, texts);
                    for (TextView t : texts) if (t.isShown() && text.contentEquals(t.getText())) return t;
                }
                return null;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        PlanSteps.tap(found);
    }

    private static void clipboard(String text) {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", text));
    }

    /** The names of the signed-in user's lists on the server. */
    private static List<String> names() {
        List<String> out = new ArrayList<>();
        for (JsonElement l : lists()) out.add(l.getAsJsonObject().get("word_list_name").getAsString());
        return out;
    }

    private static List<String> words(String list) {
        return words(list, 0);
    }

    /** The words of the user's list of that name on the server (the n-th of that name). */
    private static List<String> words(String list, int n) {
        List<String> out = new ArrayList<>();
        for (JsonElement l : lists()) {
            JsonObject o = l.getAsJsonObject();
            if (!o.get("word_list_name").getAsString().equals(list) || n-- > 0) continue;
            for (JsonElement w : o.getAsJsonArray("words")) out.add(w.getAsJsonObject().get("word").getAsString());
            break;
        }
        return out;
    }

    private static List<JsonElement> lists() {
        List<JsonElement> out = new ArrayList<>();
        JsonObject words = LearnSteps.serverUser().getAsJsonObject("words");
        if (words != null && words.has("lists")) words.getAsJsonArray("lists").forEach(out::add);
        return out;
    }
}
