package com.zenritec.recite.ui.learnnew.oblelin.snap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zenritec.recite.HostCamera;
import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.PracticeSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.learnnew.oblelin.details.SnapCorrectionDetailsActivity;
import com.zenritec.recite.ui.learnnew.oblelin.landing.ObleLinLandingActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

/**
 * The photo check of a handwritten word list (the learn tab's 拍照批改): a photographed word sheet is uploaded, checked
 * as it streams in, and its details list the words written wrong and right; a picture with no words on it shows the
 * server's message.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class ObleLinActivityTest extends StandInTestBase {

    @Before
    public void cameraAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void close() {
        HostCamera.sees();
    }

    @Test
    public void aPhotographedSheetIsCheckedAndAPictureWithoutWordsShowsTheMessage() {
        TabMainActivity tabs = PracticeSteps.planUser("13900006031", "1,13,6,9,3,2,4,0");
        ObleLinLandingActivity landing = PracticeSteps.open(ObleLinLandingActivity.class, PracticeSteps.entrance(tabs, "Learn entrance photo picture"));
        PlanSteps.tap(landing, "免费试用");
        ObleLinActivity snap = PracticeSteps.open(ObleLinActivity.class, PracticeSteps.next(ObleLinActivity.class));
        PracticeSteps.shown(snap, List.of("Word check 1: food")); // the demo pictures show first
        snap.onBackPressed();

        HostCamera.sees("stubs/standin/data/pictures/word-check-2.png");
        PlanSteps.tap(snap, R.id.iv_snap);
        PlanSteps.tap(snap, "Snap correct success details");
        SnapCorrectionDetailsActivity details = PracticeSteps.open(SnapCorrectionDetailsActivity.class, PracticeSteps.next(SnapCorrectionDetailsActivity.class));
        assertEquals(Arrays.asList("待加强单词，点击可查看详情", "student", "n. 学生", "library", "n. 图书馆", "正确单词", "school", "n. 学校"),
                PracticeSteps.shown(details, List.of("school")).subList(0, 8)); // the rows the screen shows

        PlanSteps.tap(details, R.id.bottom_snap_again); // 再拍一张: the camera again
        HostCamera.sees(); // a blank sheet
        PlanSteps.tap(snap, R.id.iv_snap);
        List<String> shown = PracticeSteps.shown(snap, List.of("Snap correct fail title"));
        assertEquals(shown.toString(), "没有识别到单词，请拍摄完整、清晰的单词表", shown.get(shown.indexOf("Snap correct fail title") + 1));
    }
}
