package com.zenritec.recite.ui.learnnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.zenritec.recite.DeviceClock;
import com.zenritec.recite.LearnSteps;
import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.ui.learnnew.review.api.ReviewChallengeResponse;
import com.zenritec.recite.ui.learnnew.review.challenge.ReviewChallengeViewModel;
import com.zenritec.recite.ui.learnnew.review.upload.UploadReviewChallengeData;
import com.zenritec.recite.ui.tabmain.TabMainActivity;


/**
 * The review's summary lists the words just reviewed (their result rows of the review's flow) and asks for the day's
 * challenge; the challenge's start and end reports move the day's status on.
 */
@RunWith(DeviceClock.StandInRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class ReviewChallengeTest extends StandInTestBase {

    @Before
    public void firstLaunchSignedOut() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void theReviewsSummaryListsItsWordsAndTheChallengesReportsMoveItsStatus() {
        TabMainActivity tabs = LearnSteps.withPlan("13900052201", "初中英语核心词");
        LearnSteps.tap(tabs, "Learn start recite: 10");
        LearnActivity learn = PlanSteps.open(LearnActivity.class, PlanSteps.next());
        LearnSteps.tap(learn, "close_video");
        LearnSteps.session(learn, ReviewActivityTest.answers(), "完成");

        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + DeviceClock.DAY); // the phone a day later
        tabs = PlanSteps.open(TabMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), TabMainActivity.class));
        LearnSteps.tap(tabs, "Learn start review: 10");
        ReviewActivity review = PlanSteps.open(ReviewActivity.class, PlanSteps.next());
        LearnSteps.tap(review, "close_video");
        LearnSteps.tap(review, "Sv error retry");
        LearnSteps.session(review, ReviewActivityTest.answers(), "完成");
        ReviewSummaryFragment summary = summary(review);
        assertFalse(summary.wordList.isEmpty()); // the words just reviewed (it closed on an empty list before)
        for (app.review.model.ReviewingResultWord w : summary.wordList) assertTrue(LearnActivityTest.GROUP.contains(w.getWord()));
        ReviewChallengeViewModel challenge = summary.challengeViewModel;
        assertEquals(Integer.valueOf(0), SignInSteps.await(() -> status(challenge)));

        UploadReviewChallengeData.INSTANCE.uploadStartChallenge();
        SignInSteps.await(() -> day().has("begun") ? "" : null);
        challenge.checkChallengeInfo();
        assertEquals(Integer.valueOf(1), SignInSteps.await(() -> Integer.valueOf(1).equals(status(challenge)) ? 1 : null));
        assertFalse(challenge.getChallengeResponse().getValue().getCanChallenge()); // begun: not offered again
        UploadReviewChallengeData.INSTANCE.uploadEndChallengeWithOffline();
        SignInSteps.await(() -> day().has("finished") ? "" : null);
    }

    private static ReviewSummaryFragment summary(ReviewActivity review) {
        for (Fragment f : review.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReviewSummaryFragment) return (ReviewSummaryFragment) f;
        }
        return null;
    }

    private static Integer status(ReviewChallengeViewModel challenge) {
        ReviewChallengeResponse response = challenge.getChallengeResponse().getValue();
        return response == null ? null : response.getStatus();
    }

    /** The user's challenge of the day on the stand-in (the phone's day). */
    private static JsonObject day() {
        JsonObject days = LearnSteps.serverUser().getAsJsonObject("challenges");
        return days == null || days.size() == 0 ? new JsonObject() : days.getAsJsonObject(days.keySet().iterator().next());
    }
}
