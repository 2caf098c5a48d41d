package com.zenritec.recite.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.nio.file.Files;
import java.util.Arrays;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.zenritec.recite.HostGallery;
import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.db.media.Media;
import com.zenritec.recite.ui.mine.activity.FeedBackActivity;
import com.zenritec.recite.ui.mine.activity.FeedBackDetailActivity;
import com.zenritec.recite.ui.mine.activity.Feedback2Activity;
import com.zenritec.recite.ui.mine.activity.MediaPickerActivity;
import com.zenritec.recite.ui.mine.activity.PreviewImageActivity;

import app.navigation.ActivityLauncher;
import com.torlalin.enviornment.rxbus.RxBus;
import events.MediaSelectedEvent;
import app.question.PlanWord;
import standin.SharedServer;
import standin.StandInServer;
import urlhandler.UrlDispatcher;

/**
 * Feedback, kept on the stand-in for the user: the feedback form (the app's "suggest" link) with its screenshot, the
 * content error report with its picture, a feedback's detail by its link (the reply the data set's notices give a
 * user's first feedback), a screenshot whose upload failed, uploaded again on submit, and a picked file that is no picture.
 */
@RunWith(StandInTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the form compresses the picked picture before its upload (Bitmap)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class FeedbackTest extends StandInTestBase {
    private static final String PICTURE = "stubs/standin/data/pictures/word-list-1.png";

    @Test
    public void writtenFeedbackIsKeptForTheUser() {
        String user = MineSteps.signIn("13900003301");
        UrlDispatcher.route(RuntimeEnvironment.getApplication(), "wanmeiwcw://opennative/suggest", null);
        Feedback2Activity feedback = MineSteps.open(Feedback2Activity.class);
        MineSteps.tap(feedback.findViewById(R.id.tv_submit));
        assertEquals("问题描述为必填项!", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.edit_feedback_content)).setText("The review list skips a word");
        MineSteps.tap(feedback.findViewById(R.id.tv_submit));
        MineSteps.waitUntil("answer", () -> "提交成功啦，感谢有你".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = MineSteps.mine(user).getAsJsonObject("feedback");
        assertEquals("The review list skips a word",
                sent.entrySet().iterator().next().getValue().getAsJsonObject().get("advice_contents").getAsString());
    }

    @Test
    public void aContentReportKeepsItsWordAndPicture() throws Exception {
        String user = MineSteps.signIn("13900003312");
        ActivityLauncher.openFeedback(RuntimeEnvironment.getApplication(), 3, new PlanWord(new question.Word("accurate"))); // as the lookup card's menu opens it
        FeedBackActivity report = MineSteps.open(FeedBackActivity.class);
        assertEquals("accurate", ((TextView) report.findViewById(R.id.tv_word)).getText().toString());
        assertFalse(report.findViewById(R.id.tv_submit).isEnabled()); // nothing typed yet
        PlanSteps.tap(item(report.findViewById(R.id.rv_1), 0)); // the question type: the word
        ((EditText) report.findViewById(R.id.edit_feedback_content)).setText("The example is of another word");
        pick(report, R.id.rv_3);
        MineSteps.waitUntil("the picture", () -> report.imageAdapter.getData().size() == 1);
        MineSteps.tap(report.findViewById(R.id.tv_submit));
        PlanSteps.text(report, "小贴士"); // the code's tip once the report is kept

        JsonObject kept = MineSteps.mine(user).getAsJsonObject("feedback").getAsJsonObject("1");
        assertEquals(Arrays.asList("accurate", "3", "300", "3000", "The example is of another word"), Arrays.asList(kept.get("word").getAsString(),
                kept.get("sourceTypeCode").getAsString(), kept.get("questionTypeCode").getAsString(), kept.get("contentTypeCode").getAsString(),
                kept.get("content").getAsString()));
        try (InputStream served = new URL(kept.getAsJsonArray("imageUrls").get(0).getAsString()).openStream()) {
            assertTrue(Arrays.equals(Files.readAllBytes(new File(PICTURE).toPath()), served.readAllBytes())); // the picture as picked
        }
    }

    /** A report with no text and two pictures, one taken off again: the one left can still be sent. */
    @Test
    public void aReportWithAPictureLeftCanStillBeSent() {
        MineSteps.signIn("13900003315");
        ActivityLauncher.openFeedback(RuntimeEnvironment.getApplication(), 3, new PlanWord(new question.Word("accurate")));
        FeedBackActivity report = MineSteps.open(FeedBackActivity.class);
        pick(report, R.id.rv_3);
        pick(report, R.id.rv_3);
        MineSteps.waitUntil("the pictures", () -> report.imageAdapter.getData().size() == 2);
        PlanSteps.tap(item(report.findViewById(R.id.rv_3), 0).findViewById(R.id.btn_delete));
        assertEquals(1, report.imageAdapter.getData().size());
        assertTrue(report.findViewById(R.id.tv_submit).isEnabled());
    }

    @Test
    public void aFeedbackWithItsScreenshotOpensByItsLinkWithTheReply() {
        String user = MineSteps.signIn("13900003313");
        Feedback2Activity feedback = openFeedback();
        pick(feedback, R.id.upload_img_recycler);
        MineSteps.waitUntil("the upload", () -> status(feedback) == 2);
        submit(feedback, "The plan card counts twice");
        String picture = MineSteps.mine(user).getAsJsonObject("feedback").getAsJsonObject("1").getAsJsonArray("img").get(0).getAsString();

        UrlDispatcher.route(RuntimeEnvironment.getApplication(), "wanmeiwcw://opennative/openMessageDetail?feedbackId=1", null);
        FeedBackDetailActivity detail = MineSteps.open(FeedBackDetailActivity.class);
        PlanSteps.text(detail, "The plan card counts twice");
        assertEquals("建议", ((TextView) detail.findViewById(R.id.tv_back_type)).getText().toString());
        RecyclerView pictures = detail.findViewById(R.id.rv_1);
        assertEquals(picture, ((com.zenritec.recite.ui.mine.adapter.FeedBackDetailImgAdapter) pictures.getAdapter()).images.get(0).getPicUrl());
        assertEquals("感谢你的反馈！我们已经收到，核实后会尽快修正。", ((TextView) detail.findViewById(R.id.tv_our_replay)).getText().toString());
    }

    @Test
    public void aScreenshotWhoseUploadFailedIsUploadedAgainOnSubmit() {
        String user = MineSteps.signIn("13900003314");
        Feedback2Activity feedback = openFeedback();
        StandInServer server = SharedServer.get();
        StandInServer.Handler upload = server.route("POST", "/content/upimg", call -> standin.Reply.status(502, "bad gateway"));
        try {
            pick(feedback, R.id.upload_img_recycler);
            MineSteps.waitUntil("the failed upload", () -> status(feedback) == 3);
            assertEquals("网络连接异常，请检查后重试", ShadowToast.getTextOfLatestToast());
        } finally {
            server.route("POST", "/content/upimg", upload); // the network is back
        }
        submit(feedback, "The timer stops in the review");
        assertEquals(2, status(feedback));
        assertEquals(1, MineSteps.mine(user).getAsJsonObject("feedback").getAsJsonObject("1").getAsJsonArray("img").size());
    }

    /** A picked file that is no picture: compressing it fails, the form's loading dialog closes and nothing is added. */
    @Test
    public void aPickedFileThatIsNoPictureClosesTheLoading() throws Exception {
        MineSteps.signIn("13900003316");
        Feedback2Activity feedback = openFeedback();
        File notAPicture = File.createTempFile("note", ".jpg");
        Files.write(notAPicture.toPath(), "no picture".getBytes());
        Media media = new Media();
        media.url = Uri.fromFile(notAPicture).toString();
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            RxBus.getDefault().post(new MediaSelectedEvent(Feedback2Activity.FEEDBACK_SOURCE, media)); // as the picker's preview hands it over
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals(new ArrayList<Throwable>(), errors);
        assertNull(feedback.getShowLoadingDialog());
        assertEquals(-1, status(feedback));
    }

    /** The feedback form, as the "suggest" link opens it, for a user who lets the app read the pictures. */
    private static Feedback2Activity openFeedback() {
        UrlDispatcher.route(RuntimeEnvironment.getApplication(), "wanmeiwcw://opennative/suggest", null);
        return MineSteps.open(Feedback2Activity.class);
    }

    /** The screen's add tile, the app's picker on the gallery's picture, its preview's 确定. */
    private static void pick(Activity screen, int pictures) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        HostGallery.add(new File(PICTURE));
        Robolectric.setupContentProvider(HostGallery.class, MediaStore.AUTHORITY); // this test's media store (HostGallery sets it up with its first picture)
        PlanSteps.tap(item(screen.findViewById(pictures), -1));
        MediaPickerActivity picker = MineSteps.open(MediaPickerActivity.class);
        MineSteps.waitUntil("the gallery", () -> picker.adapter.getDataSize() > 0);
        PlanSteps.tap(picker, R.id.image);
        PreviewImageActivity preview = MineSteps.open(PreviewImageActivity.class);
        PlanSteps.tap(preview, "确定");
    }

    /** The upload state of the form's picture (-1 before it is there). */
    private static int status(Feedback2Activity feedback) {
        return feedback.uploadImageAdapter.getData().isEmpty() ? -1 : feedback.uploadImageAdapter.getData().get(0).uploadStatus;
    }

    /** The list's item at the position (from its end when negative), laid out on the screen. */
    private static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(position < 0 ? list.getChildCount() + position : position);
    }

    private static void submit(Feedback2Activity feedback, String text) {
        ((EditText) feedback.findViewById(R.id.edit_feedback_content)).setText(text);
        MineSteps.tap(feedback.findViewById(R.id.tv_submit));
        MineSteps.waitUntil("answer", () -> "提交成功啦，感谢有你".equals(ShadowToast.getTextOfLatestToast()));
    }
}
