/*
 * Covers the reading assistant's document list. Each test signs a user in and opens the list
 * through the app's link. The first test adds a typed text and an imported file, refreshes the
 * list, and checks the quota tip and the order of names. It then renames one document and deletes
 * the other through each row's popup menu. The second test scans a camera picture and checks the
 * editor's text. The helpers read rows from the RecyclerView and find popup items by walking every
 * window root the framework holds.
 */
package com.zenritec.recite.ui.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.zenritec.recite.HostCamera;
import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.PracticeSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.helper.snaprec.PhotoCropActivity;

import urlhandler.UrlDispatcher;

/**
 * The reading assistant's documents against the stand-in, opened by the app's openReadingAssistant link: a typed text
 * and an imported text file are added, listed (the last added first) with the quota tip, one is renamed and the other
 * deleted.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class ReadHelperDocsTest extends StandInTestBase {
    /**
     * Its first 44 characters become the typed document's name, which the order check further down
     * relies on.
     */
    static final String TYPED = "Tom goes to the library after school. He reads a book about birds and fish.";

    @Test
    public void typedAndImportedDocumentsAreListedRenamedAndDeleted() throws Exception {
        FileHelperListActivity list = open("13900005201");
        await(list, "免费用户可保存3篇文档，还可添加3篇");

        PlanSteps.tap(list, list.getString(R.string.read_resource_input_txt));
        AddReadResourceActivity typed = PracticeSteps.open(AddReadResourceActivity.class, PlanSteps.next());
        ((EditText) typed.findViewById(R.id.edit_txt)).setText(TYPED);
        PlanSteps.tap(typed, R.id.btn_submit);
        // The editor finishes once the upload has gone through, so its finishing marks the added
        // document.
        assertNotNull(SignInSteps.await(() -> typed.isFinishing() ? "" : null));

        File story = new File(Environment.getExternalStorageDirectory(), "Download/fox.txt");
        story.getParentFile().mkdirs();
        Files.write(story.toPath(), "The fox sees grapes. They are too high for him.".getBytes(StandardCharsets.UTF_8));
        // The permission is granted before the import tap, so the list goes straight to the file
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PlanSteps.tap(list, list.getString(R.string.read_resource_load));
        Intent pick = PlanSteps.next();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picker's answer is handed back directly as a file Uri pointing at the story written
        // above.
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(story)));
        AddReadResourceActivity imported = PracticeSteps.open(AddReadResourceActivity.class, PlanSteps.next());
        assertNotNull(SignInSteps.await(() -> imported.isFinishing() ? "" : null));

        // Cycling through pause and resume is expected to reload the list, after which two of the
        // three slots are used.
        PlanSteps.controller(list).pause().resume();
        await(list, "免费用户可保存3篇文档，还可添加1篇");
        // The last added comes first. The typed name is TYPED cut to "Tom goes to the library
        // after school. He rea", trimmed, plus ".txt".
        assertEquals(List.of("fox.txt", TYPED.substring(0, 44).trim() + ".txt"), names(list));

        tapMenu(list, 0, "重命名");
        EditText name = (EditText) PlanSteps.id(list, R.id.tv_input);
        // The rename field shows the name without its .txt ending; once confirmed, the list shows
        // the new name with ".txt" added.
        assertEquals("fox", name.getText().toString());
        name.setText("The Fox and the Grapes");
        PlanSteps.tap(list, R.id.tv_rightBtn);
        assertNotNull(SignInSteps.await(() -> names(list).contains("The Fox and the Grapes.txt") ? "" : null));

        // Row 1 is still the typed document, because the rename kept the fox file on top.
        tapMenu(list, 1, "删除");
        assertNotNull(SignInSteps.await(() -> names(list).equals(List.of("The Fox and the Grapes.txt")) ? "" : null));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo's pages show it (ImageDecoder)
    public void aPhotosTextOpensInTheEditor() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HostCamera.sees("stubs/standin/data/pictures/word-list-1.png");
        try {
            FileHelperListActivity list = open("13900005204");
            PlanSteps.tap(list, list.getString(R.string.read_resource_snap));
            PhotoCropActivity photo = PracticeSteps.open(PhotoCropActivity.class, PlanSteps.next());
            PlanSteps.tap(photo, R.id.iv_snap);
            PlanSteps.tap(photo, R.id.btn_confirm); // the picture taken is scanned, its text shown
            SignInSteps.await(() -> photo.findViewById(R.id.tv_edit));
            PlanSteps.tap(photo, R.id.tv_edit);
            // One second of idle time lets the editor fill in the scanned text before it is read.
            PracticeSteps.idle(Duration.ofSeconds(1));
            assertEquals("weather\nriver\nmountain\nwindow\ngarden",
                    ((EditText) photo.findViewById(R.id.edit_txt)).getText().toString());
        } finally {
            HostCamera.sees();
        }
    }

    /** The signed-in phone's reading assistant, opened by the app's link. */
    static FileHelperListActivity open(String phone) {
        SignInSteps.signIn(phone);
        // Start intents left over from sign-in are cleared, so PlanSteps.next gives the one the
        // link started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        UrlDispatcher.route(RuntimeEnvironment.getApplication(), "wanmeiwcw://opennative/openReadingAssistant", null);
        return PracticeSteps.open(FileHelperListActivity.class, PlanSteps.next());
    }

    /**
     * Waits until the activity shows the text; the work is done by PlanSteps.text.
     */
    static void await(Activity activity, String text) {
        PlanSteps.text(activity, text);
    }

    /** The names of the listed documents, top first. */
    static List<String> names(FileHelperListActivity list) {
        List<String> out = new ArrayList<>();
        // Only rows attached to the RecyclerView are read, and a child without tv_file_name is
        // skipped.
        for (int i = 0; i < list.mRecyclerView.getChildCount(); i++) {
            TextView name = list.mRecyclerView.getChildAt(i).findViewById(R.id.tv_file_name);
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    /** A row's more button, then the item of its menu (a popup window over the list). */
    static void tapMenu(FileHelperListActivity list, int row, String item) throws Exception {
        // The popup menu opens in its own window, outside the activity's view tree, so its item is
        // searched for among all the window roots.
        PlanSteps.tap(list.mRecyclerView.getChildAt(row).findViewById(R.id.img_more));
        // WindowManagerGlobal keeps every window's root view in the private mViews list, which is
        // read by reflection and copied so the loop doesn't depend on that list changing
        // underneath it.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        View found = null;
        // The first shown root holding a view with the item's text wins, and later roots are
        // skipped.
        for (Object root : new ArrayList<>((List<?>) views.get(global))) {
            if (found == null && ((View) root).isShown()) found = find((View) root, item);
        }
        assertTrue("no menu item " + item, found != null);
        PlanSteps.tap(found);
    }

    /**
     * Searches depth-first and returns the first TextView whose text equals the string;
     * contentEquals compares styled text by its characters.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
