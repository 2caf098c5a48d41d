/*
 * Supplies an RxJava transformer that callers attach with compose to an API stream. Each emitted
 * item is inspected on its way through and, as a side effect, the plan versions a successful
 * word-list response reports are written to PlanVersionRepository before the item reaches the
 * subscriber.
 */
package api;

import app.base2.ApiResponse;
import app.recite.model.PlanInfo;
import app.recite.model.WordListPlanSetBase;
import app.review.PlanVersion;
import app.review.PlanVersionRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Transformers for API responses.
 */
public final class ApiTransformers {

    /**
     * Items pass through unchanged. A status-OK response carrying the plans a word-list change
     * touched (WordListPlanSetBase) stores each plan's new version, as RequestUtil.updatePlanVersions
     * does for the older NetResponseBean responses.
     */
    public static final class ResponseTransformer<T> implements ObservableTransformer<T, T> {
        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return upstream.map(t -> {
                // All three checks must hold. A failed response, or one whose data is of another
                // type, skips the store entirely; the cast is repeated because T carries no bound.
                if (t instanceof ApiResponse && ((ApiResponse<?>) t).isStatusOK()
                        && ((ApiResponse<?>) t).getData() instanceof WordListPlanSetBase) {
                    WordListPlanSetBase data = (WordListPlanSetBase) ((ApiResponse<?>) t).getData();
                    if (data.word_list_plan_id_set != null) {
                        for (PlanInfo item : data.word_list_plan_id_set) {
                            // A null entry or one without a plan id is skipped, so one incomplete
                            // element does not stop the others from being saved.
                            if (item == null || item.plan_id == null) {
                                continue;
                            }
                            PlanVersion version = new PlanVersion();
                            version.setPlanId(item.plan_id);
                            version.setVersion(item.plan_version);
                            // Saving runs inside map on the upstream's emitting thread; an
                            // exception thrown here ends the stream with onError instead of
                            // passing t on.
                            PlanVersionRepository.save(version);
                        }
                    }
                }
                return t;
            });
        }
    }
}
