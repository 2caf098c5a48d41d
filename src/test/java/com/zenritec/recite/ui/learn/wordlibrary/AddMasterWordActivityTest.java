/*
 * Opens the familiar-word screen for a plan user through the app's launcher and taps a word's
 * sound. It takes the screen's playback callback and checks that the shared TTSAudioPlayer focus
 * player holds it among its listeners. It then drives the activity through pause, stop and
 * destroy, and checks that the same callback object is gone from that list.
 */
package com.zenritec.recite.ui.learn.wordlibrary;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.PracticeSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.learn.bean.WordBookInfo;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

import app.navigation.ActivityLauncher;
import app.player3.PlaybackCallback;

/** Marking familiar words of a book: a word's audio played there leaves the shared player with the screen. */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class AddMasterWordActivityTest extends StandInTestBase {

    @Test
    public void aPlayedWordsListenerGoesWithTheScreen() {
        TabMainActivity tabs = PracticeSteps.planUser("13900009201", "1,6,9,3,2,4,0");
        // Only the id and the type are set on the book; the screen receives them through
        // openAddMasterWord, and the intent that call starts is the one opened next.
        WordBookInfo book = new WordBookInfo();
        book.id = PracticeSteps.BOOK;
        book.type = 1;
        ActivityLauncher.openAddMasterWord(tabs, book);
        AddMasterWordActivity add = PracticeSteps.open(AddMasterWordActivity.class, PlanSteps.next());
        PlanSteps.tap(add, R.id.iv_sound); // the first word's audio
        // The field is read after the tap, so both assertions compare the exact instance the tap
        // registered, not a later one.
        PlaybackCallback listener = add.ttsListener;
        assertTrue(TTSAudioPlayer.getFocusPlayer().listeners.contains(listener));

        PlanSteps.controller(add).pause().stop().destroy(); // the user leaves the screen
        assertFalse(TTSAudioPlayer.getFocusPlayer().listeners.contains(listener));
    }
}
