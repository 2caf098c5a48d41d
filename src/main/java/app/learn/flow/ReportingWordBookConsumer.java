package app.learn.flow;

import app.wordbook.WordBookOverview;
import ln.g_2;

/**
 * Applies a loaded word book to the learn method; report decides whether settings are uploaded.
 */
public final class ReportingWordBookConsumer implements g_2<WordBookOverview> {

    public final boolean report;

    public ReportingWordBookConsumer(boolean report) {
        this.report = report;
    }

    @Override
    public void accept(WordBookOverview wordBookOverview) throws Exception {
        ReviewPlanManager.applyWordBookState(wordBookOverview, report);
    }
}
