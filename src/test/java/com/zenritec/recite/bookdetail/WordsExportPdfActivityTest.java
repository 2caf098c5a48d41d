package com.zenritec.recite.bookdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.PracticeSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.tabmain.TabMainActivity;
import com.zenritec.recite.utils.UserSession;

import standin.MineState;

/**
 * A member exports the plan's words to learn from the word list: the chosen words go to the stand-in, which makes the
 * PDF of them (the template the page opens on: the fourth, 手抄词表, for a middle-school plan); the app downloads it and opens it in the PDF viewer. Nothing chosen, nothing exports.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class WordsExportPdfActivityTest extends StandInTestBase {

    @Test
    public void theChosenWordsComeAsAPdf() throws Exception {
        SignInSteps.signIn("13900004101");
        MineState.member(UserSession.getInstance().getUuid()); // nobody pays here: the membership is set on the stand-in
        TabMainActivity tabs = PlanSteps.knownUserWithPlan("13900004101", PracticeSteps.BOOK);
        PlanSteps.tap(tabs, "Word list");
        WordBookDetailActivity book = PracticeSteps.open(WordBookDetailActivity.class, PlanSteps.next());
        PlanSteps.tap(book, "待学习");
        PlanSteps.tap(book, R.id.img_edit_word);
        View page = page(book, "待学习");
        PlanSteps.tap(page.findViewById(R.id.tv_icon_export));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // no word chosen yet
        PlanSteps.tap(page.findViewById(R.id.tv_select_all));
        PlanSteps.tap(page.findViewById(R.id.tv_icon_export));

        WordsExportPdfActivity export = PracticeSteps.open(WordsExportPdfActivity.class, PlanSteps.next());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PlanSteps.tap(export, R.id.tv_export);
        PdfViewActivity viewer = PracticeSteps.open(PdfViewActivity.class, PlanSteps.next());

        assertEquals("单词表", viewer.getIntent().getStringExtra(PdfViewActivity.EXTRA_TITLE));
        String pdf = new String(Files.readAllBytes(Paths.get(viewer.getIntent().getStringExtra(PdfViewActivity.EXTRA_PDF_PATH))),
                StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-") && pdf.contains(hex("初中英语核心词  手抄词表"))); // the book, the template shown
        for (String word : PracticeSteps.bookWords()) assertTrue(word, pdf.contains("(" + word + ") Tj"));
        assertTrue(pdf.contains(hex("n. 苹果")));
    }

    /** The word list's page of that tab (each tab a fragment of the pager). */
    private static View page(WordBookDetailActivity book, String tab) {
        for (Fragment f : book.getSupportFragmentManager().getFragments()) {
            if (f instanceof WordBookDetailFragment
                    && tab.equals(((BookDetailTab) f.requireArguments().getSerializable("tab_info")).getTabName())) {
                return f.requireView();
            }
        }
        throw new AssertionError("no page " + tab);
    }

    /** A text as the PDF's Chinese font shows it: UCS-2 code units in hex. */
    private static String hex(String text) {
        StringBuilder out = new StringBuilder("<");
        for (char c : text.toCharArray()) out.append(String.format("%04X", (int) c));
        return out.append('>').toString();
    }
}
