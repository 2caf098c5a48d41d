/*
 * Converts download progress into a whole-number percentage for the dialog of the
 * CheckUpdateObserver's activity.
 */
package app.dalvirix;

import io.reactivex.functions.BiConsumer;

public class DownloadProgressListener implements BiConsumer<Long, Long> {
    public final CheckUpdateObserver observer;

    @Override
    public void accept(Long progress, Long max) throws Exception {
        // Stays 0 when max is 0; otherwise the fraction is truncated, so 37 of 200 gives 18.5 and
        // shows 18.
        int mD = 0;
        if (max != 0) {
            double d = progress * 100.0 / max;
            mD = (int) d;
        }
        observer.activity.setDialogProgress(mD);
    }

    public DownloadProgressListener(final CheckUpdateObserver checkUpdateObserver) {
        this.observer = checkUpdateObserver;
    }
}
