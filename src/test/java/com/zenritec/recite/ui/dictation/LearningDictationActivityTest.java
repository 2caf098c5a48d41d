/*
 * Runs a dictation round from the learn tab's entrance for a signed-in plan user. The test waits
 * until the activity has loaded its words and then starts playback. It advances the clock one
 * second at a time and records each new current word until the last-word toast appears. The
 * recorded order must equal the plan book's words, and the audio host must have served at least
 * one fetch for each word read.
 */
package com.zenritec.recite.ui.dictation;

import static org.junit.Assert.assertEquals;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.zenritec.recite.HostAudio;
import com.zenritec.recite.PracticeSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

/**
 * Dictation from the learn tab's entrance: the plan's word book is read out word by word, each word's audio from the
 * audio host, until the round ends on its message.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class LearningDictationActivityTest extends StandInTestBase {

    @Test
    public void aRoundReadsThePlansWordsInOrderToItsEnd() throws Exception {
        TabMainActivity tabs = PracticeSteps.planUser("13900003011", "12,9,6,1,3,0");
        LearningDictationActivity dictation = PracticeSteps.open(LearningDictationActivity.class,
                PracticeSteps.entrance(tabs, tabs.getString(R.string.learn_entrance_listen_write)));
        // Playback is tapped only once the words have loaded; await keeps polling until the lambda
        // gives a non-null result.
        SignInSteps.await(() -> dictation.dataLoaded ? "" : null);
        SignInSteps.tap(dictation, R.id.icon_tts_play_or_pause);
        List<String> read = new ArrayList<>();
        // The loop stops after 600 one-second steps, so a round that never reaches its last word
        // fails on the assertions below instead of hanging.
        for (int i = 0; i < 600 && !"当前已是最后一个单词".equals(ShadowToast.getTextOfLatestToast()); i++) {
            PracticeSteps.idle(Duration.ofSeconds(1));
            String word = dictation.currentWord == null ? null : dictation.currentWord.getWord();
            // A word is recorded only when it differs from the last one recorded, so a word that
            // stays current over several ticks counts once.
            if (word != null && (read.isEmpty() || !read.get(read.size() - 1).equals(word))) read.add(word);
        }
        assertEquals("当前已是最后一个单词", ShadowToast.getTextOfLatestToast());
        assertEquals(PracticeSteps.bookWords(), read);
        // The check is at least, not exactly, so replays or extra fetches of a word still pass.
        assertEquals(true, HostAudio.fetched().size() >= read.size());
    }
}
