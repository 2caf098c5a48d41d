package com.zenritec.recite.ui.learnnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.zenritec.recite.ChallengeSteps;
import com.zenritec.recite.DeviceClock;
import com.zenritec.recite.LearnSteps;
import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.ui.learnnew.review.api.ReviewChallengeResponse;
import com.zenritec.recite.ui.learnnew.review.challenge.ReviewChallengeViewModel;
import com.zenritec.recite.utils.UserSettings;

import app.review.model.ReviewingResultWord;

/**
 * The review's summary offers the day's challenge: its start opens the challenge review of the overdue words, whose
 * summary ends it on the end page; the stand-in keeps the day's challenge finished and offers it no more that day.
 */
@RunWith(DeviceClock.StandInRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class ReviewChallengeTest extends StandInTestBase {

    @Before
    public void firstLaunchSignedOut() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void theSummarysOfferStartsTheChallengeReviewOfTheOverdueWordsAndEndsOnItsPage() {
        ReviewActivity review = ChallengeSteps.reviewOfferingChallenge("13900572001");
        ReviewSummaryFragment summary = summary(review);
        assertEquals(true, SignInSteps.await(() -> Boolean.TRUE.equals(summary.challengeResult) ? true : null)); // offered
        ReviewChallengeResponse offer = summary.challengeViewModel.getChallengeResponse().getValue();
        assertEquals(Integer.valueOf(0), offer.getStatus());
        assertEquals(Integer.valueOf(30), offer.getAwardValue()); // data/challenge.json's award
        List<String> reviewed = words(summary);

        LearnSteps.tap(review, "完成"); // the offer: the summary's button opens the challenge's start
        LearnSteps.tap(review, "Start"); // begun, the overdue words saved as the extra review
        ReviewActivity challenge = PlanSteps.open(ReviewActivity.class, PlanSteps.next());
        assertTrue(challenge.challengeReview && review.isFinishing());
        assertEquals(true, SignInSteps.await(() -> day().has("begun") ? true : null));
        LearnSteps.sessionUntil(challenge, ChallengeSteps.meanings(), "完成");
        ReviewSummaryFragment end = summary(challenge);
        List<String> overdue = words(end);
        int limit = UserSettings.getInstance().getReviewCountLimit();
        assertTrue(overdue.size() >= (limit == Integer.MAX_VALUE ? 50 : limit) / 2); // as many as the offer asked for
        for (String w : overdue) assertFalse(w, reviewed.contains(w)); // beyond today's list
        assertEquals(true, SignInSteps.await(() -> day().has("finished") ? true : null)); // the summary reports its end

        LearnSteps.tap(challenge, "完成");
        assertEquals(true, SignInSteps.await(() -> end.endFragment != null && end.endFragment.isVisible() ? true : null)); // the end page
        LearnSteps.tap(challenge, "End");
        assertEquals(true, SignInSteps.await(() -> challenge.isFinishing() ? true : null)); // closed

        ReviewChallengeViewModel again = end.challengeViewModel; // the day's challenge asked again
        again.refreshChallengeState();
        ReviewChallengeResponse done = SignInSteps.await(() -> again.getChallengeResponse().getValue());
        assertEquals(Integer.valueOf(2), done.getStatus());
        assertFalse(done.getCanChallenge()); // not offered again
    }

    private static ReviewSummaryFragment summary(ReviewActivity review) {
        for (Fragment f : review.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReviewSummaryFragment) return (ReviewSummaryFragment) f;
        }
        return null;
    }

    private static List<String> words(ReviewSummaryFragment summary) {
        List<String> out = new ArrayList<>();
        for (ReviewingResultWord w : SignInSteps.await(() -> summary.wordList.isEmpty() ? null : summary.wordList)) out.add(w.getWord());
        return out;
    }

    /** The user's challenge of the day on the stand-in (the phone's day). */
    private static JsonObject day() {
        JsonObject days = LearnSteps.serverUser().getAsJsonObject("challenges");
        return days == null || days.size() == 0 ? new JsonObject() : days.getAsJsonObject(days.keySet().iterator().next());
    }
}
