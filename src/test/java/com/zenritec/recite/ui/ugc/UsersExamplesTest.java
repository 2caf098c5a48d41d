package com.zenritec.recite.ui.ugc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.zenritec.recite.LearnSteps;
import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.learnnew.LearnActivity;
import com.zenritec.recite.ui.learnnew.learn.CreateExampleUgcActivity;
import com.zenritec.recite.ui.learnnew.widget.SentenceUsefulTextView;
import com.zenritec.recite.ui.search.SearchWordActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

import app.navigation.ActivityLauncher;
import standin.SharedServer;

/**
 * What users do with each other's examples and mnemonics on the word card, against the stand-in server: one phone
 * writes an example and a mnemonic for a word (as its own install of the app sends them), another likes both on the
 * word's card and finds them in its useful lists, opens the writer's user card and likes it; the writer edits the
 * example and deletes the mnemonic from its own lists. A root card of the learn tab's second floor is unlocked with
 * points; the learn card's more examples list the word's, one marked useful; the code's branches that rest on the
 * answers: an example without its id, too few points.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class UsersExamplesTest extends StandInTestBase {
    private static final String EXAMPLE = "An accurate clock keeps good time.", MNEMONIC = "准确要用心记";

    @Test
    public void anotherUsersExampleAndMnemonicLikedOnTheCardShowInTheUsefulLists() {
        write("13900004901");
        SearchWordActivity card = card("13900004902", "accurate");
        tapInRow(card, EXAMPLE, R.id.tv_sentence_useful);
        LearnSteps.tap(card, "助记");
        tapInRow(card, MNEMONIC, R.id.iv_appraise_container);
        assertNotNull(SignInSteps.await(() -> "1".contentEquals(((TextView) row(card, MNEMONIC).findViewById(R.id.tv_appraise_count)).getText()) ? "" : null));

        Activity lists = ownLists(card);
        LearnSteps.tap(lists, "有用的助记");
        assertNotNull(PlanSteps.text(lists, MNEMONIC));
        LearnSteps.tap(lists, "例句");
        LearnSteps.tap(lists, "有用的例句");
        assertNotNull(PlanSteps.text(lists, EXAMPLE));
    }

    @Test
    public void theWriterEditsTheExampleAndDeletesTheMnemonicFromTheOwnLists() {
        Activity lists = ownLists(write("13900004903"));
        LearnSteps.tap(lists, "我发表的助记");
        tapInRow(lists, MNEMONIC, R.id.iv_more);
        tapMenu(1); // the row's menu: edit, delete
        LearnSteps.tap(lists, "Right btn");
        assertNotNull(SignInSteps.await(() -> LearnSteps.serverUser().getAsJsonObject("words").getAsJsonArray("inspirations").size() == 0 ? "" : null));

        LearnSteps.tap(lists, "例句");
        tapInRow(lists, EXAMPLE, R.id.iv_more);
        tapMenu(0);
        CreateExampleUgcActivity edit = PlanSteps.open(CreateExampleUgcActivity.class, PlanSteps.next());
        edit.editExampleEn.setText("An accurate watch keeps good time.");
        PlanSteps.tap(edit.tvSave);
        assertNotNull(SignInSteps.await(() -> "发表成功".equals(ShadowToast.getTextOfLatestToast()) ? "" : null));
        assertNotNull(PlanSteps.text(lists, "An accurate watch keeps good time."));
    }

    @Test
    public void theWritersCardOpensFromTheExampleAndTakesALike() {
        write("13900004904", "abandon");
        SearchWordActivity card = card("13900004905", "abandon");
        tapInRow(card, EXAMPLE, R.id.user_image);
        assertNotNull(SignInSteps.await(() -> LearnSteps.texts(card).contains("这个用户很懒，什么都没有留下") ? "" : null));
        LearnSteps.tap(card, "ll_appraise_container");
        assertNotNull(SignInSteps.await(() -> LearnSteps.serverUser().getAsJsonObject("words").has("cardThumbs") ? "" : null));
    }

    @Test
    public void aRootCardUnlocksForPoints() {
        LearnSteps.tap(rootCard("13900004906", 40), "ll_unlock_one");
        assertNotNull(SignInSteps.await(() -> LearnSteps.serverUser().getAsJsonObject("words").has("cards") ? "" : null));
        assertEquals(1, LearnSteps.serverUser().getAsJsonObject("words").getAsJsonObject("cards").getAsJsonArray("acquired").size());
    }

    @Test
    public void tooFewPointsShowTheServersMessage() {
        LearnSteps.tap(rootCard("13900004907", 10), "ll_unlock_one");
        assertNotNull(SignInSteps.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("星钻不足") ? "" : null));
        assertNull(LearnSteps.serverUser().getAsJsonObject("words").get("cards"));
    }

    @Test
    public void anExampleWithoutItsIdIsNotMarkedUseful() {
        SearchWordActivity card = card("13900004908", "accurate");
        SentenceUsefulTextView useful = new SentenceUsefulTextView(card);
        useful.bindData("accurate", null, 0, false);
        useful.toggleThumb();
        assertEquals("例句id空，不可点赞", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreExamplesOnTheLearnCardListTheWordsExamplesAndMarkOneUseful() {
        write("13900004909", "abandon");
        TabMainActivity tabs = LearnSteps.withPlan("13900004910", "初中英语核心词");
        LearnSteps.tap(tabs, "Learn start recite: 10");
        LearnActivity learn = PlanSteps.open(LearnActivity.class, PlanSteps.next());
        LearnSteps.tap(learn, "close_video");
        LearnSteps.tap(learn, "放弃；抛弃"); // the group's first word, abandon
        LearnSteps.tap(learn, "iv_close"); // its root card fell
        LearnSteps.tap(learn, "More sentence");
        tapInRow(learn, EXAMPLE, R.id.tv_sentence_useful);
        assertNotNull(SignInSteps.await(() -> LearnSteps.serverUser().getAsJsonObject("words").has("exampleThumbs")
                && LearnSteps.serverUser().getAsJsonObject("words").getAsJsonArray("exampleThumbs").size() == 1 ? "" : null));
    }

    /** The phone signs in and writes an example and a mnemonic for accurate, as its install of the app sends them. */
    private static TabMainActivity write(String phone) {
        return write(phone, "accurate");
    }

    private static TabMainActivity write(String phone, String word) {
        TabMainActivity tabs = tabs(phone);
        PlanSteps.post("user-word-example/add", "application/json",
                "{\"word\":\"" + word + "\",\"example_en\":\"" + EXAMPLE + "\",\"example_cn\":\"准确的钟走时好。\"}");
        PlanSteps.post("user-additional/create-inspiration", "application/x-www-form-urlencoded",
                "req=" + java.net.URLEncoder.encode("{\"word\":\"" + word + "\",\"contents\":\"" + MNEMONIC + "\"}", java.nio.charset.StandardCharsets.UTF_8));
        return tabs;
    }

    /** The phone signed in (a known user) and the app launched to the learn tab (the start sync brings the dictionary). */
    private static TabMainActivity tabs(String phone) {
        SignInSteps.signIn(phone);
        SignInSteps.signIn(phone);
        Intent next = PlanSteps.launch();
        Activity screen = PlanSteps.open(classOf(next), next);
        while (!(screen instanceof TabMainActivity)) {
            next = PlanSteps.next();
            screen = PlanSteps.open(classOf(next), next);
        }
        return (TabMainActivity) screen;
    }

    /** The word's card, from the learn tab's search. */
    private static SearchWordActivity card(String phone, String word) {
        TabMainActivity tabs = tabs(phone);
        PlanSteps.tap(tabs, R.id.search_word_container);
        SearchWordActivity lookup = PlanSteps.open(SearchWordActivity.class, PlanSteps.next());
        EditText edit = lookup.findViewById(R.id.search_bar_edit);
        edit.requestFocus();
        edit.setText(word.substring(0, 4));
        PlanSteps.tap(lookup, word);
        PlanSteps.id(lookup, R.id.tv_explain);
        return lookup;
    }

    /** The own lists (MyUGCListActivity, as the personal-mnemonic link opens them). */
    private static Activity ownLists(Activity from) {
        ActivityLauncher.openMyUgc(from);
        return PlanSteps.open(MyUGCListActivity.class, PlanSteps.next());
    }

    /**
     * A signed-in phone with these points (a test sets them, as the points page's records keep them) on the learn
     * tab's root cards: the grid, its first card big, its tap: the unlock sheet.
     */
    private static TabMainActivity rootCard(String phone, int points) {
        TabMainActivity tabs = tabs(phone);
        givePoints(points);
        PlanSteps.drag(PlanSteps.id(tabs, R.id.refresh_layout), 500);
        PlanSteps.tap(tabs, "词根");
        PlanSteps.tap(tabs, R.id.switch_word_card);
        View page = PlanSteps.text(tabs, "共27张");
        while (page.findViewById(R.id.grid_rv) == null) page = (View) page.getParent();
        RecyclerView grid = page.findViewById(R.id.grid_rv);
        assertNotNull(SignInSteps.await(() -> grid.isShown() && grid.getChildCount() > 2 ? "" : null));
        PlanSteps.tap(grid.getChildAt(0));
        LearnSteps.tap(tabs, "flip_anim_layout");
        assertNotNull(SignInSteps.await(() -> LearnSteps.texts(tabs).contains("消耗30星钻") ? "" : null));
        return tabs;
    }

    /** Adds a points record to the signed-in user's kept points (MineRoutes' records, reached through reflection: the server's JSON classes are its own). */
    private static void givePoints(int points) {
        try {
            Object store = SharedServer.get().getClass().getField("store").get(SharedServer.get());
            Object user = store.getClass().getMethod("user", String.class).invoke(store,
                    com.zenritec.recite.utils.UserSession.getInstance().getUuid());
            Object mine = store.getClass().getMethod("child", user.getClass(), String.class).invoke(null, user, "mine");
            java.lang.reflect.Method record = Class.forName("standin.MineRoutes", true, store.getClass().getClassLoader())
                    .getDeclaredMethod("record", user.getClass(), String.class, int.class);
            record.setAccessible(true);
            record.invoke(null, mine, "test", points);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Rows back from the end that find scrolls the shown lists to: one more a try (other users' rows may follow). */
    private static int back;

    /** The list row (the recycler view's child) showing the text, waited for: the list scrolled until it shows. */
    private static View row(Activity activity, String text) {
        back = 0;
        View shown = SignInSteps.await(() -> {
            java.util.List<View> windows = windows(); // the activity's, then the dialogs' (更多例句 is one)
            windows.add(0, activity.getWindow().getDecorView());
            for (int i = 0; i < 2 * windows.size(); i++) {
                if (i == windows.size()) back++; // then scrolled
                View found = find(windows.get(i % windows.size()), text, i >= windows.size());
                if (found != null) return found;
            }
            return null;
        });
        assertNotNull(text + " is not shown", shown);
        while (!(shown.getParent() instanceof RecyclerView)) shown = (View) shown.getParent();
        return shown;
    }

    /** The shown text view with that text (the shown lists scrolled back from their end first, if asked). */
    private static View find(View v, String text, boolean scroll) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (scroll && v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            ((RecyclerView) v).scrollToPosition(Math.max(0, ((RecyclerView) v).getAdapter().getItemCount() - back));
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text, scroll);
            if (found != null) return found;
        }
        return null;
    }

    /** The shown windows' views (dialogs and popups too). */
    private static java.util.List<View> windows() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            return new java.util.ArrayList<>((java.util.List<View>) views.get(global));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A user's tap on the n-th row of the popup menu shown (CommonPopupWindow's list). */
    private static void tapMenu(int n) {
        RecyclerView menu = SignInSteps.await(() -> {
            for (View v : windows()) {
                View list = v.findViewById(R.id.recycler_view);
                if (v.isShown() && list instanceof RecyclerView && v.findViewById(R.id.iv_icon) != null) return (RecyclerView) list;
            }
            return null;
        });
        assertNotNull("no menu shown", menu);
        PlanSteps.tap(menu.getChildAt(n));
    }

    private static void tapInRow(Activity activity, String text, int id) {
        PlanSteps.tap(row(activity, text).findViewById(id));
    }

    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
