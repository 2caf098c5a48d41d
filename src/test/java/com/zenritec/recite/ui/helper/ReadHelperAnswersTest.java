/*
 * Drives two reading-assistant refusals that depend on the server's answers. In the first, a user
 * is signed in and three text documents are posted straight to the upload endpoint, which fills
 * the free quota. The list is then opened by link, and tapping the add-text entry must raise the
 * quota toast and start no screen. In the second, Chinese-only text is submitted from the editor;
 * the server's message must be toasted while the editor stays open.
 */
package com.zenritec.recite.ui.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.PracticeSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;

/**
 * The reading assistant's branches that rest on the stand-in's answers: the quota (get-limit) spent stops an add with
 * its toast, and a text without English (the upload's code 220) shows the server's message on the still open screen.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class ReadHelperAnswersTest extends StandInTestBase {

    @Test
    public void spentQuotaStopsTheAdd() {
        SignInSteps.signIn("13900005202");
        // Each body is a hand-built multipart form with boundary b, holding a type field of 2 and
        // a file a.txt whose text changes with i; three passes use up all three free slots.
        for (int i = 1; i <= 3; i++) { // three documents the user added on another install
            PlanSteps.post("api/hread/doclist/upload", "multipart/form-data; boundary=b", "--b\r\nContent-Disposition: form-data; "
                    + "name=\"type\"\r\n\r\n2\r\n--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.txt\"\r\n\r\n"
                    + "Story number " + i + ".\r\n--b--\r\n");
        }
        // open signs the same phone in and routes the reading-assistant link, so the list loads
        // with the three uploads already on the server.
        FileHelperListActivity list = ReadHelperDocsTest.open("13900005202");
        // The tip has to show zero slots left before the add is tried, so the toast below is
        // caused by the quota.
        PlanSteps.text(list, "免费用户可保存3篇文档，还可添加0篇");
        PlanSteps.tap(list, list.getString(R.string.read_resource_input_txt));
        assertEquals("免费用户最多保存3篇文档，删除后可继续添加", ShadowToast.getTextOfLatestToast());
        // No screen is started: the add stops before the editor, whereas the same tap in the next
        // test opens AddReadResourceActivity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void textWithoutEnglishShowsTheServersMessage() {
        FileHelperListActivity list = ReadHelperDocsTest.open("13900005203");
        PlanSteps.tap(list, list.getString(R.string.read_resource_input_txt));
        AddReadResourceActivity typed = PracticeSteps.open(AddReadResourceActivity.class, PlanSteps.next());
        ((EditText) typed.findViewById(R.id.edit_txt)).setText("今天天气很好");
        PlanSteps.tap(typed, R.id.btn_submit);
        assertNotNull(SignInSteps.await(() -> "未识别到英文内容，请检查后重新上传".equals(ShadowToast.getTextOfLatestToast()) ? "" : null));
        // The editor stays open after the refusal, so the typed text can still be changed and sent
        // again.
        assertFalse(typed.isFinishing());
    }
}
