package com.zenritec.recite.ui.soundread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenritec.recite.LearnSteps;
import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.PracticeSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.listen.service.CommonPlayerService;
import com.zenritec.recite.widget.dialog.SReadNotesDialog;

import app.article.RemarkSummary;
import app.navigation.ActivityLauncher;

/**
 * Notes on an article's paragraphs: the page's note button (its bridge call) opens the editor for a paragraph without
 * notes and the paragraph's notes once it has some; the writer edits a note, any reader likes it.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class ArticleNotesTest extends StandInTestBase {

    @Test
    public void aNoteIsAddedEditedAndLiked() throws Exception {
        SignInSteps.signIn("13900052101");
        SReadDetailActivity reader = openArticle();
        pageCall(reader, "onNoteClick", "{\"order\":2}");
        EditNoteActivity editor = PlanSteps.open(EditNoteActivity.class, PlanSteps.next());
        editor.editContent.setText("   ");
        assertFalse(editor.tvSave.isEnabled()); // a blank note can't be published
        editor.editContent.setText("Quiet rooms help me read.");
        PlanSteps.tap(editor.tvSave);
        JsonObject note = SignInSteps.await(() -> notes().size() == 1 ? notes().get(0).getAsJsonObject() : null);
        assertEquals(2, note.get("order").getAsInt());
        SignInSteps.await(() -> count(reader, 2) == 1 ? "" : null); // the article again, with the paragraph's count

        pageCall(reader, "onNoteClick", "{\"order\":2}");
        SignInSteps.await(() -> inNotes("Quiet rooms help me read."));
        PlanSteps.tap(notes(R.id.ll_appraise_container));
        SignInSteps.await(() -> "1".contentEquals(((TextView) notes(R.id.tv_appraise_count)).getText()) ? "" : null);
        assertTrue(LearnSteps.serverUser().getAsJsonObject("read").getAsJsonArray("applauds").contains(note.get("id")));

        assertTrue(notes(R.id.img_operate).isShown()); // the writer's menu: its 编辑 opens the editor on the note
        ActivityLauncher.openEditNote(reader, 2, note.get("id").getAsLong(), 5001, note.get("article_id").getAsLong(), 2, "Quiet rooms help me read.");
        EditNoteActivity edit = PlanSteps.open(EditNoteActivity.class, PlanSteps.next());
        assertEquals("Quiet rooms help me read.", edit.editContent.getText().toString());
        edit.editContent.setText("Quiet rooms help me read longer.");
        PlanSteps.tap(edit.tvSave);
        SignInSteps.await(() -> notes().get(0).getAsJsonObject().get("content").getAsString().endsWith("longer.") ? "" : null);
        SignInSteps.await(() -> inNotes("Quiet rooms help me read longer."));
    }

    /** Another reader sees the note without its writer's menu and likes it, then takes the like back. */
    @Test
    public void anotherReaderLikesANoteButCantEditIt() throws Exception {
        SignInSteps.signIn("13900052102");
        SReadDetailActivity writer = openArticle();
        pageCall(writer, "onNoteClick", "{\"order\":1}");
        EditNoteActivity editor = PlanSteps.open(EditNoteActivity.class, PlanSteps.next());
        editor.editContent.setText("Libraries lend books.");
        PlanSteps.tap(editor.tvSave);
        SignInSteps.await(() -> notes().size() == 1 ? "" : null);
        PracticeSteps.close();

        SignInSteps.signIn("13900052103");
        SReadDetailActivity reader = openArticle();
        assertEquals(1, count(reader, 1));
        pageCall(reader, "onNoteClick", "{\"order\":1}");
        SignInSteps.await(() -> inNotes("Libraries lend books."));
        assertFalse(notes(R.id.img_operate).isShown());
        PlanSteps.tap(notes(R.id.ll_appraise_container));
        SignInSteps.await(() -> "1".contentEquals(((TextView) notes(R.id.tv_appraise_count)).getText()) ? "" : null);
        PlanSteps.tap(notes(R.id.ll_appraise_container));
        SignInSteps.await(() -> "0".contentEquals(((TextView) notes(R.id.tv_appraise_count)).getText()) ? "" : null);
        assertEquals(0, LearnSteps.serverUser().getAsJsonObject("read").getAsJsonArray("applauds").size());
    }

    /** "A Day at the Library" opened as a link opens it, its page loaded. */
    private static SReadDetailActivity openArticle() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityLauncher.openSReadDetail(RuntimeEnvironment.getApplication(), "5001", 5);
        Intent article = PlanSteps.next();
        // the system creates the reader's player service when the page binds it
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), CommonPlayerService.class),
                Robolectric.buildService(CommonPlayerService.class).create().get().onBind(new Intent()));
        SReadDetailActivity reader = PlanSteps.open(SReadDetailActivity.class, article);
        SignInSteps.await(() -> webView(reader.getWindow().getDecorView()) != null
                && shadowOf(webView(reader.getWindow().getDecorView())).getLastLoadedUrl() != null ? "" : null);
        return reader;
    }

    /** Calls a bridge handler as the page's note button does (no script runs in this host). */
    private static void pageCall(Activity reader, String handler, String data) throws Exception {
        Object port = shadowOf(webView(reader.getWindow().getDecorView())).getJavascriptInterface("AndroidJsBridge");
        Method send = port.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(port, handler, data, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The paragraph's note count the reader's level holds (from the article's answer). */
    private static int count(SReadDetailActivity reader, int order) {
        if (reader.currentLevelArticle == null || reader.currentLevelArticle.getRemarks() == null) return -1;
        for (RemarkSummary r : reader.currentLevelArticle.getRemarks()) {
            if (r.getOrder() == order) return r.getRemark_count();
        }
        return -1;
    }

    /** The shown note with that text in the paragraph's notes (the dialog shown last). */
    private static View inNotes(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof SReadNotesDialog && d.isShowing() ? find(d.getWindow().getDecorView(), text) : null;
    }

    /** The view of that id in the paragraph's notes (the dialog shown last). */
    private static View notes(int id) {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(id);
    }

    private static JsonArray notes() {
        JsonObject read = LearnSteps.serverUser().getAsJsonObject("read");
        return read != null && read.has("notes") ? read.getAsJsonArray("notes") : new JsonArray();
    }

    private static WebView webView(View view) {
        if (view instanceof WebView && view.isShown()) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
