package com.zenritec.recite.ui.learn.videobrush;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.PracticeSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.bookdetail.WordBookDetailActivity;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

/** Video-brush from the plan's word list: the words to learn play as a list of word videos with their meanings. */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class VideoBrushWordActivityTest extends StandInTestBase {

    @Test
    public void theWordsToLearnListTheirVideos() {
        TabMainActivity tabs = PracticeSteps.planUser("13900003014", "1,6,9,3,2,4,0");
        PlanSteps.tap(tabs, "Word list");
        WordBookDetailActivity book = PracticeSteps.open(WordBookDetailActivity.class, PlanSteps.next());
        PlanSteps.tap(book, "待学习");
        PlanSteps.tap(book, "Video brush");
        assertEquals(Arrays.asList("n.苹果", "1/30", "0"), liked(PracticeSteps.open(VideoBrushWordActivity.class, PlanSteps.next()), true));

        PlanSteps.tap(book, "Video brush"); // the user's like is kept: the word's video has one now
        assertEquals("1", liked(PracticeSteps.open(VideoBrushWordActivity.class, PlanSteps.next()), false).get(2));
    }

    /** The first word's video as shown (its meaning, position, likes), then liked by the user when like is set. */
    private static List<String> liked(VideoBrushWordActivity videos, boolean like) {
        List<String> texts = PracticeSteps.shown(videos, Arrays.asList("n.苹果"));
        List<String> shown = Arrays.asList(texts.contains("n.苹果") ? "n.苹果" : texts.toString(),
                text(videos, R.id.tv_progress), text(videos, R.id.tv_like));
        if (like) {
            SignInSteps.tap(videos, R.id.tv_like);
            SignInSteps.await(() -> text(videos, R.id.tv_like).equals(shown.get(2)) ? null : ""); // the like counted
        }
        return shown;
    }

    private static String text(VideoBrushWordActivity videos, int id) {
        return ((TextView) videos.findViewById(id)).getText().toString();
    }
}
