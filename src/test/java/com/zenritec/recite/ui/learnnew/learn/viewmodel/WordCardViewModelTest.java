package com.zenritec.recite.ui.learnnew.learn.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;

import app.recite.model.WordExtraInfo;
import standin.Reply;
import standin.SharedServer;
import standin.StandInServer;

/** The word card's sources as the card combines them. */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class WordCardViewModelTest extends StandInTestBase {

    /** A failed Collins answer gives the card no Collins meanings, not an error that fails the whole card. */
    @Test
    public void aFailedCollinsAnswerGivesNoMeanings() {
        StandInServer server = SharedServer.get();
        // The handler that route returns is kept and handed back to route in the finally block;
        // the reply carries code 1 with a message instead of data.
        StandInServer.Handler collins = server.route("GET", "/dic/v2/get-collins-resources", call -> Reply.code(1, "no collins data"));
        List<WordExtraInfo> values = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        try {
            new WordCardViewModel().getCollinsMeaning("apple").subscribe(values::add, errors::add);
            // The supplier stays null until the first subscription has delivered either a value or
            // an error, which keeps its result at index 0.
            SignInSteps.await(() -> values.isEmpty() && errors.isEmpty() ? null : true);
            // the video word card asks the same way
            new com.zenritec.recite.ui.video.learn.viewmodel.WordCardViewModel().loadCollinsMeaning("apple").subscribe(values::add, errors::add);
            // Both subscriptions write into the same lists, so two entries in total means the
            // video card's model has answered as well.
            SignInSteps.await(() -> values.size() + errors.size() < 2 ? null : true);
        } finally {
            server.route("GET", "/dic/v2/get-collins-resources", collins);
        }
        // Comparing against an empty list prints any captured error in the failure message.
        assertEquals(new ArrayList<Throwable>(), errors);
        assertTrue(values.get(0).getMeanExampleList().isEmpty());
        assertTrue(values.get(1).getMeanExampleList().isEmpty());
    }
}
