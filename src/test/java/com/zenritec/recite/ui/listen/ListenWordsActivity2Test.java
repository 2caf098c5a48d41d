/*
 * Signs in a plan user and opens the listen screen from the learn tab's entrance. It then samples
 * the player's current word once a second until three distinct words have played. It checks that
 * these match the book's first three words and that their audio was fetched in the same order from
 * the learner dictionary path.
 */
package com.zenritec.recite.ui.listen;

import static org.junit.Assert.assertEquals;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.zenritec.recite.HostAudio;
import com.zenritec.recite.PracticeSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

/** Listening from the learn tab's entrance: the player plays the plan's words in their order, each from the audio host. */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class ListenWordsActivity2Test extends StandInTestBase {

    @Test
    public void thePlayerPlaysThePlansWordsInOrder() throws Exception {
        TabMainActivity tabs = PracticeSteps.planUser("13900003012", "1,6,9,3,2,4,0");
        ListenWordsActivity2 listen = PracticeSteps.open(ListenWordsActivity2.class,
                PracticeSteps.entrance(tabs, tabs.getString(R.string.learn_entrance_listen_words)));
        List<String> played = new ArrayList<>();
        // The loop stops after at most 120 one-second steps. A word that stays current across
        // several samples is recorded once, because only a change from the last recorded word adds
        // an entry.
        for (int i = 0; i < 120 && played.size() < 3; i++) {
            PracticeSteps.idle(Duration.ofSeconds(1));
            String word = listen.currentWord == null ? null : listen.currentWord.getWord();
            if (word != null && (played.isEmpty() || !played.get(played.size() - 1).equals(word))) played.add(word);
        }
        List<String> words = PracticeSteps.bookWords().subList(0, 3);
        assertEquals(words, played);
        List<String> fetched = new ArrayList<>();
        for (String url : HostAudio.fetched()) {
            // A URL matches a word when it lies under /learner_dic/ and ends with
            // PracticeSteps.md5 of the word joined to itself by an underscore, for example
            // "apple_apple", followed by .mp3.
            for (String w : words) if (url.contains("/learner_dic/") && url.endsWith(PracticeSteps.md5(w + "_" + w) + ".mp3")) fetched.add(w);
        }
        // Only the first three matches are compared, so later fetches do not affect the check;
        // URLs matching none of the words are ignored.
        assertEquals(words, fetched.subList(0, 3));
    }
}
