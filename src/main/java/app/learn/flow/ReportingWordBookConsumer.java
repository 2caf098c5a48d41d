/*
 * Passes each emitted word book to ReviewPlanManager.applyWordBookState, along with a flag fixed
 * at construction that decides whether the chosen learn method is uploaded.
 */
package app.learn.flow;

import app.wordbook.WordBookOverview;
import io.reactivex.functions.Consumer;

public final class ReportingWordBookConsumer implements Consumer<WordBookOverview> {

    public final boolean report;

    public ReportingWordBookConsumer(boolean report) {
        this.report = report;
    }

    @Override
    public void accept(WordBookOverview wordBookOverview) throws Exception {
        ReviewPlanManager.applyWordBookState(wordBookOverview, report);
    }
}
