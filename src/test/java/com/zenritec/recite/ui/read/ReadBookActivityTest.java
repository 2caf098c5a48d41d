package com.zenritec.recite.ui.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.zip.DeflaterOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.tabmain.ReadFragment;

import throttle.ClickThrottle;

/**
 * The local reader: a PDF on the phone's storage, picked in the file list, becomes a book through the file service;
 * the book list downloads its text and the reader opens it. Nothing in the app hosts the book list (ReadFragment), so
 * the test hosts it.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = {ShadowNativeSearch.class, ShadowRetrofitPlatform.class}, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class ReadBookActivityTest extends StandInTestBase {

    @Test
    public void aPickedPdfBecomesABookTheReaderOpens() throws Exception {
        TextView page = openTheBook("13900031211", "fox", "The Fox and the Grapes", 30);
        assertNotNull(page);
        assertTrue(page.getText().toString(), page.getText().toString().startsWith("The Fox and the Grapes\nLine 1: "));
    }

    @Test
    public void aOneLineBookIsShownOnOnePage() throws Exception {
        TextView page = openTheBook("13900031212", "grapes", "Sour grapes", 0);
        assertNotNull("no page shown", page);
        assertTrue(page.getText().toString(), page.getText().toString().startsWith("Sour grapes"));
    }

    /** Signs in, picks the PDF <name>.pdf in the file list, downloads the book and opens it: the reader's page. */
    private static TextView openTheBook(String phone, String name, String title, int lines) throws Exception {
        SignInSteps.signIn(phone);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE); // the user allows the storage
        File pdf = new File(Environment.getExternalStorageDirectory(), "Download/" + name + ".pdf");
        pdf.getParentFile().mkdirs();
        Files.write(pdf.toPath(), pdf(title, lines));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ReadFragment()).commitNow();
        click(host.findViewById(com.zenritec.recite.R.id.empty_view));
        Activity files = Robolectric.buildActivity(FileSelectorActivity.class, PlanSteps.next()).setup().get();
        click(SignInSteps.await(() -> find(files.getWindow().getDecorView(), name + ".pdf")));
        SignInSteps.await(() -> files.isFinishing() ? "" : null); // the file service made it a book

        View book = SignInSteps.await(() -> find(host.getWindow().getDecorView(), name));
        int toasts = ShadowToast.shownToastCount();
        click(book);
        SignInSteps.await(() -> ShadowToast.shownToastCount() > toasts ? "" : null);
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
        click(book);
        Activity reader = Robolectric.buildActivity(ReadBookActivity.class, PlanSteps.next()).setup().get();
        return SignInSteps.await(() -> (TextView) find(reader.getWindow().getDecorView(), null));
    }

    /** A PDF of a title and numbered lines, its page's text deflated as PDF writers do. */
    private static byte[] pdf(String title, int lines) throws Exception {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 72 720 Td (" + title + ") Tj");
        for (int i = 1; i <= lines; i++) text.append(" 0 -20 Td (Line ").append(i).append(": a fox saw some grapes high on a vine.) Tj");
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(stream)) {
            out.write(text.append(" ET").toString().getBytes(StandardCharsets.ISO_8859_1));
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(("%PDF-1.4\n1 0 obj\n<< /Length " + stream.size() + " /Filter /FlateDecode >>\nstream\n").getBytes(StandardCharsets.ISO_8859_1));
        stream.writeTo(file);
        file.write("\nendstream\nendobj\ntrailer\n<<>>\n%%EOF\n".getBytes(StandardCharsets.ISO_8859_1));
        return file.toByteArray();
    }

    /** A user's tap on the list row or view that takes it. */
    private static void click(View view) {
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        ClickThrottle.lastClickTime = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
    }

    /** The shown text view reading text; for null, the reader's page (the text of the book). */
    private static View find(View view, String text) {
        boolean page = text == null && view instanceof com.zenritec.recite.widget.reader.ReaderTextView && ((TextView) view).length() > 0;
        if (view.isShown() && (page || view instanceof TextView && ((TextView) view).getText().toString().equals(text))) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
