/*
 * Builds AppDBHelper on the Robolectric application, creates the Event table, saves one empty
 * Event through EventDao and expects a count of one.
 */
package com.wellevia.dfga.sdk.app.db;

import static org.junit.Assert.assertEquals;

import com.j256.ormlite.table.TableUtils;
import com.wellevia.dfga.sdk.app.bean.Event;
import com.wellevia.dfga.sdk.app.db.app.AppDBHelper;
import com.zenritec.recite.ShadowNativeSearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The event store: an event saved through the dao is counted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class EventDaoTest {

    @Test
    public void aSavedEventIsCounted() throws Exception {
        AppDBHelper helper = new AppDBHelper(RuntimeEnvironment.getApplication());
        // The table must exist before the dao writes; createTableIfNotExists leaves an existing
        // table untouched.
        TableUtils.createTableIfNotExists(helper.getConnectionSource(), Event.class);
        EventDao events = new EventDao(helper);
        events.saveEvent(new Event());
        // The expected count assumes the table was empty before this single save.
        assertEquals(1, events.countEvents());
        helper.close();
    }
}
