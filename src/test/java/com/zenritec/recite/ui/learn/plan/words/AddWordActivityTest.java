package com.zenritec.recite.ui.learn.plan.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.zenritec.recite.LearnSteps;
import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.PracticeSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.bookdetail.WordBookDetailActivity;
import com.zenritec.recite.ui.collect.WordListActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

import app.navigation.ActivityLauncher;

/**
 * Own words from the learn tab's word lists: typed text becomes the preview's words, a word the dictionary lacks is
 * corrected on its own page, and the words submitted are in the list on the server and on its page.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class AddWordActivityTest {

    @Before
    public void noCrashReports() {
        RxJavaPlugins.setErrorHandler(e -> { });
        ActivityLauncher.LAST_LAUNCH_TIME = 0;
    }

    @After
    public void freshInstall() {
        PracticeSteps.close();
    }

    @Test
    public void typedWordsGoIntoTheWordList() {
        TabMainActivity tabs = PracticeSteps.planUser("13900004001", "1,6,9,3,2,4,0");
        WordListActivity lists = PracticeSteps.open(WordListActivity.class, PracticeSteps.entrance(tabs, "Learn entrance collect"));
        PlanSteps.tap(lists, R.id.rl_item);
        WordBookDetailActivity book = PracticeSteps.open(WordBookDetailActivity.class, PlanSteps.next());
        PlanSteps.tap(book, "Add word");
        AddWordActivity add = PracticeSteps.open(AddWordActivity.class, PlanSteps.next());

        submit(add, "123 你好"); // no English word in it: the server's message
        String message = "未识别到英文单词，请检查后重新输入";
        assertEquals(message, SignInSteps.await(() -> message.equals(ShadowToast.getTextOfLatestToast()) ? message : null));

        submit(add, "Apples banana libary accurate Banana");
        PreviewWordListActivity preview = PracticeSteps.open(PreviewWordListActivity.class, PlanSteps.next());
        List<String> words = Arrays.asList("apple", "banana", "accurate", "已匹配3个词");
        assertTrue(PracticeSteps.shown(preview, words).containsAll(words));

        PlanSteps.tap(preview, "Modify word"); // libary: not in the dictionary, corrected
        ModifyAddWordAct modify = PracticeSteps.open(ModifyAddWordAct.class, PlanSteps.next());
        PlanSteps.tap(modify, R.id.iv_edit_word);
        ((EditText) PlanSteps.id(modify, R.id.edit_text)).setText("library");
        PlanSteps.tap(modify, R.id.tv_rightBtn);
        assertEquals(true, SignInSteps.await(() -> modify.isFinishing() ? true : null));
        PlanSteps.controller(preview).pause().resume(); // the preview comes back

        assertTrue(PracticeSteps.shown(preview, Arrays.asList("library", "已匹配4个词")).contains("library"));
        PlanSteps.tap(preview, "Submit");
        PlanSteps.controller(book).newIntent(PlanSteps.next()); // back to the list's page, refreshed
        assertEquals("已添加到单词本", ShadowToast.getTextOfLatestToast());
        words = Arrays.asList("apple", "banana", "accurate", "library");
        assertTrue(PracticeSteps.shown(book, words).containsAll(words));
        assertEquals(words, listed());
    }

    private static void submit(AddWordActivity add, String text) {
        ((EditText) add.findViewById(R.id.edit_txt)).setText(text);
        PlanSteps.tap(add, "Submit");
    }

    /** The words of the user's word list on the server. */
    private static List<String> listed() {
        List<String> out = new ArrayList<>();
        JsonObject list = LearnSteps.serverUser().getAsJsonObject("words").getAsJsonArray("lists").get(0).getAsJsonObject();
        for (JsonElement w : list.getAsJsonArray("words")) out.add(w.getAsJsonObject().get("word").getAsString());
        return out;
    }
}
