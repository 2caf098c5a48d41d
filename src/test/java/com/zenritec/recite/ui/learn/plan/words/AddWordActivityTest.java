package com.zenritec.recite.ui.learn.plan.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.zenritec.recite.HostCamera;
import com.zenritec.recite.LearnSteps;
import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.PracticeSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.bookdetail.WordBookDetailActivity;
import com.zenritec.recite.ui.collect.WordListActivity;
import com.zenritec.recite.ui.helper.snaprec.PhotoCropActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

/**
 * Own words from the learn tab's word lists: typed text becomes the preview's words, a word the dictionary lacks is
 * corrected on its own page, and the words submitted are in the list on the server and on its page; a photo of a word
 * list gives the words it shows as the text to add.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class AddWordActivityTest extends StandInTestBase {

    @After
    public void blankCamera() {
        HostCamera.sees();
    }

    @Test
    public void typedWordsGoIntoTheWordList() {
        WordBookDetailActivity book = wordList("13900004001");
        AddWordActivity add = addWord(book);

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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo's pages show it (ImageDecoder)
    public void aPhotoOfAWordListGivesItsWords() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HostCamera.sees("stubs/standin/data/pictures/word-list-1.png");
        AddWordActivity add = addWord(wordList("13900004002"));
        PlanSteps.tap(add, R.id.iv_photo);
        PhotoCropActivity photo = PracticeSteps.open(PhotoCropActivity.class, PlanSteps.next());
        PlanSteps.tap(photo, R.id.iv_snap);
        PlanSteps.tap(photo, R.id.btn_confirm); // the picture taken is scanned
        assertEquals(true, SignInSteps.await(() -> photo.isFinishing() ? true : null));
        shadowOf(add).receiveResult(photo.getIntent(), shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        assertEquals("weather\nriver\nmountain\nwindow\ngarden", ((EditText) add.findViewById(R.id.edit_txt)).getText().toString());
    }

    /** A user with a plan opens the learn tab's word lists and the first list's page. */
    private static WordBookDetailActivity wordList(String phone) {
        TabMainActivity tabs = PracticeSteps.planUser(phone, "1,6,9,3,2,4,0");
        WordListActivity lists = PracticeSteps.open(WordListActivity.class, PracticeSteps.entrance(tabs, "Learn entrance collect"));
        PlanSteps.tap(lists, R.id.rl_item);
        return PracticeSteps.open(WordBookDetailActivity.class, PlanSteps.next());
    }

    /** The empty list's add button. */
    private static AddWordActivity addWord(WordBookDetailActivity book) {
        PlanSteps.tap(book, "Add word");
        return PracticeSteps.open(AddWordActivity.class, PlanSteps.next());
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
