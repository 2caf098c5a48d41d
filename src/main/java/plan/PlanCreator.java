/*
 * Creates a study plan for a word book as one RxJava chain. queryBelong looks up any local plan
 * tied to the book, zipPlan pairs that result with the server's create-plan response, and
 * toPlanResult turns the pair into a result triple. On success, the server plan updates
 * ReviewPlanManager state and is saved through PlanManager together with the existing local plan.
 * On failure, the triple carries a status code and the server message. requestRestartPlan builds
 * the same form but calls the restart endpoint.
 */
package plan;

import android.util.Pair;

import app.api.ApiHolder;
import com.zenritec.recite.ui.learn.bean.WordBookInfo;
import com.zenritec.recite.ui.learn.plan.PlanManager;
import app.learn.flow.ReviewPlanManager;
import app.recite.model.AuthHeader;
import app.recite.model.PlanRequestForms;
import app.recite.model.WordPlanList;
import app.base2.ApiResponse;
import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Optional;

import java.util.Map;

import kotlin.Triple;

public class PlanCreator {
    /**
     * The steps run strictly in order: the local lookup finishes before the create request is
     * built, because zipPlan is only called inside the first flatMap.
     */
    public Observable<Triple<Integer, Integer, String>> createPlan2(
        WordBookInfo detailBean,
        int orderType,
        int dailyReciteCount,
        boolean filterLearntWord) {
        return queryBelong(detailBean.id, detailBean.modelType)
            .flatMap(it -> zipPlan(detailBean, orderType, dailyReciteCount, filterLearntWord, it))
            .flatMap(it -> toPlanResult(dailyReciteCount, orderType, it));
    }


    public Observable<ApiResponse<WordPlanList.WordPlan>> requestCreatePlan(WordBookInfo detailBean,
                                                                             int order, int dailyReciteCount, boolean filterLearntWord) {
        // The create and restart requests send an identical form built from the same four inputs;
        // only the endpoint differs.
        Map<String, Object> map = PlanRequestForms.formCreate(detailBean, order, dailyReciteCount, filterLearntWord);
        return ApiHolder.getPlanApi().createPlan(map, new AuthHeader(1).build());
    }

    public Observable<ApiResponse<WordPlanList.WordPlan>> requestRestartPlan(WordBookInfo detailBean,
                                                                             int order, int dailyReciteCount, boolean filterLearntWord) {
        Map<String, Object> map = PlanRequestForms.formCreate(detailBean, order, dailyReciteCount, filterLearntWord);
        return ApiHolder.getPlanApi().restartPlan(map, new AuthHeader(1).build());
    }

    private Observable<Pair<Optional<StudyPlan>, ApiResponse<WordPlanList.WordPlan>>> zipPlan(WordBookInfo detailBean, int order,
                                                                                              int dailyReciteCount, boolean filterLearntWord, Optional<StudyPlan> bookOptional) {
        // zip pairs items one to one, and Observable.just emits a single item, so at most one pair
        // is formed even if the request emits more.
        return Observable.zip(
            Observable.just(bookOptional),
            requestCreatePlan(detailBean, order, dailyReciteCount, filterLearntWord),
            Pair::new);
    }

    private static ObservableSource<Triple<Integer, Integer, String>> toPlanResult(int dailyReciteCount,
                                                                                 int order,
                                                                                 Pair<Optional<StudyPlan>,
                                                                                     ApiResponse<WordPlanList.WordPlan>>  wordPlanListZip) {

        // Three outcomes: a status-OK response saves the plan, code 210 gives (-2, 0, msg), and
        // any other response gives (-1, 0, msg).
        if (wordPlanListZip.second.isStatusOK()) {
            WordPlanList.WordPlan wordPlanList = wordPlanListZip.second.getData();
            // These calls run synchronously when the pair arrives, before the save observable is
            // even built, so they take effect whether or not the save later completes.
            ReviewPlanManager.refreshPlanState(wordPlanList, true);
            ReviewPlanManager.handleBelongPlan(wordPlanList);

            // A null value here means no local plan belongs to this book; PlanManager receives it
            // as is.
            StudyPlan existPlan = wordPlanListZip.first.orElse(null);

            return PlanManager.createPlanSaveObservable(existPlan, wordPlanList, wordPlanList.words, dailyReciteCount, order);
        } else if (wordPlanListZip.second.getCode() == 210) {
            // Example: a response with code 210 and message m emits (-2, 0, m); the middle value
            // is 0 on both failure paths.
            return Observable.just(new Triple<>(-2, 0, wordPlanListZip.second.getMsg()));
        } else {
            return Observable.just(new Triple<>(-1, 0, wordPlanListZip.second.getMsg()));
        }
    }

    /**
     * Wraps the repository's nullable result in an Optional because RxJava 2 does not allow null
     * items, and fromCallable would fail on a null return.
     */
    private Optional<StudyPlan> findBelongBook(String bookId, int modelType) {

        StudyPlan existPlan = StudyPlanRepository.findPlanByBelongId(bookId, modelType);
        if (existPlan != null) {
            return Optional.of(existPlan);
        } else {
            return Optional.empty();
        }
    }


    public Observable<Optional<StudyPlan>> queryBelong(String bookId, int modelType) {
        // fromCallable defers the repository query until subscription and runs it on the
        // subscribing thread unless subscribeOn moves it.
        return Observable.fromCallable(() -> findBelongBook(bookId, modelType));
    }

}
