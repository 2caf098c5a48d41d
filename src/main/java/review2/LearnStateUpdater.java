/*
 * Moves words whose questions are all answered out of the current session. syncLearnState copies
 * the temporary strategy and type mask into the saved settings, then clears the temporaries
 * through reportAll. updateLearnState builds two observables, one for the learning plan and one
 * for the review plan. Each loads its words, marks those that QuestionState reports done, writes
 * them back and queues a server report. A zip emits true once both branches have emitted.
 */
package review2;

import androidx.annotation.NonNull;

import app.api.ApiHolder;

import app.daystatus.DayStatusManager;

import app.recite.model.AuthHeader;
import app.recite.model.PlanRequestForms;
import app.recite.model.ReviewRequests;

import app.requestcache.RequestCacheProxy;

import app.review.LearnWordRepo;
import app.review.PlanWelnoRexRepo;
import app.review.ResultWord;
import app.review.ReviewWordManager;
import app.review.ReviewWords;
import app.review.WordDbUtils;
import app.review.WordRepository2;

import answer.QuestionState;

import com.zenritec.recite.cache.IgnoreErrorConsumer;
import com.zenritec.recite.net.api.ReciteApi;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.WordUtils;
import com.torlalin.enviornment.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiFunction;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.question.PlanWord;

import requestcache.RequestCache;

public class LearnStateUpdater {

	/**
	 * 清空临时的出题策略和题型设置
	 */
	public static void reportAll(boolean isReview) {
		// Zero is the unset value that syncLearnState tests against with > 0.
		UserSettings.getInstance().setTempQuestionStrategy(0, isReview);
		UserSettings.getInstance().setTempQuestionTypes(0, isReview);
	}

	/**
	 * 将临时选中的出题策略和题型写入设置项
	 */
	public static void syncLearnState(boolean isReview) {
		int questionStrategy = UserSettings.getInstance().getTempQuestionStrategy(isReview);
		// A temporary value of 0 or below means nothing was chosen, so the saved strategy is kept.
		if (questionStrategy > 0) {
			UserSettings.getInstance().setQuestionStrategy(questionStrategy, isReview);
		}

		int questionTypes = UserSettings.getInstance().getTempQuestionTypes(isReview);
		if (questionTypes > 0) {
			// Each bit of the temporary mask switches one question type on or off. For example,
			// mask 5 (1|4) enables english_into_chinese and listen_choose_words and disables the
			// other five types.
			UserSettings.getInstance().setQuestionOpenState("english_into_chinese", 1 == (questionTypes & 1), isReview);
			UserSettings.getInstance().setQuestionOpenState("chinese_into_english", 2 == (questionTypes & 2), isReview);
			UserSettings.getInstance().setQuestionOpenState("en_meaning_select_words", 128 == (questionTypes & 0x80), isReview);
			UserSettings.getInstance().setQuestionOpenState("listen_choose_words", 4 == (questionTypes & 4), isReview);
			UserSettings.getInstance().setQuestionOpenState("chn_speak_word", 512 == (questionTypes & 0x200), isReview);
			UserSettings.getInstance().setQuestionOpenState("word_spell", 256 == (questionTypes & 0x100), isReview);
			UserSettings.getInstance().setQuestionOpenState("chn_speak_sentence", 1024 == (questionTypes & 0x400), isReview);
		}
		// The clear runs even when nothing was set, so temporary values never carry over to the
		// next session.
		reportAll(isReview);
	}

	/**
	 * 更新学习计划和复习计划中已答完单词的状态，保存到数据库并上报
	 */
	public static Observable<Boolean> updateLearnState(boolean isReview) {
		// plan：
		Observable<Boolean> planObservable = Observable.create(new ObservableOnSubscribe<Boolean>() {
			@Override
			public void subscribe(@NotNull ObservableEmitter<Boolean> emitter) throws Exception {
				// blockingGet blocks the subscribing thread until the plan words load, so this
				// observable must be subscribed off the main thread.
				List<PlanWord> allWordList = LearnWordRepo.observeAllWordList().blockingGet();
				LogUtil.debug("updateLearnState baseWords : " + allWordList.size());
				LinkedList<PlanWord> postWordList = new LinkedList<>();
				for (PlanWord baseWord : allWordList) {
					LogUtil.debug("updateLearnState : " + baseWord.getWord() + " = " + baseWord.getQuestionDoneState());
					// Only words that are done for this mode are changed. All the others are still
					// saved back below, untouched.
					boolean isDone = QuestionState.isTypeDone(baseWord.getQuestionDoneState(), isReview);
					if (isDone) {
						baseWord.setLearnState(16384);
						long currentTimeMillis = TimeUtils.getNowMillis();
						baseWord.setUpdate_time(currentTimeMillis);
						baseWord.setReport_time(currentTimeMillis);
						// Learn label 1 counts toward the day's learnt total; any other label
						// counts toward the plan-learnt total.
						if (baseWord.getLearnLabel() == 1) {
							DayStatusManager.incrementLearnt();
						} else {
							DayStatusManager.incrementPlanLearnt();
						}
						PlanWelnoRexRepo.updateWord(baseWord);
						PlanWord existWord = ReviewWordManager.getWordByName(baseWord.getWord());
						// The copy is built after existWord is looked up. A word already under
						// review keeps its original create time, while a new one gets the current
						// time.
						PlanWord updateWord = new PlanWord(baseWord);
						updateWord.setReport_time(currentTimeMillis);
						updateWord.setUpdate_time(currentTimeMillis);
						if (null == existWord) {
							updateWord.setCreate_time(currentTimeMillis);
						} else {
							// 生词计划继承创建 时间
							updateWord.setCreate_time(existWord.getCreate_time());
						}
						// Progress fields are zeroed, so the copy inserted into the review store
						// carries no answered-question state.
						updateWord.setQuestionDoneState(0);
						updateWord.setSpiralReviewState(0);
						updateWord.setSpiralLearnState(0);
						ReviewWordManager.insert(updateWord);
						// The meaning text and learn status 1 fill in the copy that goes into
						// postWordList, which becomes the report payload.
						String meaningOptionText = WordUtils.getMeaningOptionText(updateWord);
						updateWord.setMeanning_cn(meaningOptionText);
						updateWord.setLearnStatus(1);
						postWordList.add(updateWord);
					}
				}
				if (!postWordList.isEmpty()) {
					final String postFunctionName = "reportLearnReview";
					final Map<String, Object> postBundle = PlanRequestForms.formReview(postWordList);
					final Map<String, Object> header = new AuthHeader(1).build();
					// The request is recorded in the cache before the call, and sendRequestAsync
					// receives that cache entry only on an OK response. Errors go to
					// IgnoreErrorConsumer, so the upload's outcome never changes what this
					// observable emits.
					RequestCache postRequest = RequestCacheProxy.addRequest(ReciteApi.class, postFunctionName, Observable.class, postBundle, header);
					ApiHolder.getReciteApi().reportLearnReview(postBundle, header).subscribe(
							//非layout 的consumer 忽略onError，
							response -> {
								if (response.isStatusOK()) {
									RequestCacheProxy.sendRequestAsync(postRequest);
								}
							},
							IgnoreErrorConsumer.INSTANCE
					);
				}
				// Every loaded word is written back, including those just given the new learn
				// state and timestamps.
				LearnWordRepo.saveWords(allWordList);
				// Emits a single true, which the zip below pairs with the review branch.
				emitter.onNext(true);
				emitter.onComplete();
			}
		});

		// review-plan
		Observable<Boolean> reviewObservable = Observable.create(new ObservableOnSubscribe<Boolean>() {
			@Override
			public void subscribe(@NotNull ObservableEmitter<Boolean> emitter) throws Exception {
				// The same blocking load as the plan branch, taken here from the review word set.
				List<PlanWord> allWordList = ReviewWords.observeAllWords().blockingGet();
				LogUtil.debug("updateLearnState baseWords : " + allWordList.size());
				//一次性插入队列
				LinkedList<PlanWord> baseWordLinkedList = new LinkedList<>();
				PlanWord reviewPageBaseWord;
				int correctedLearnWordCount = 0;
				for (PlanWord dbBaseWord : allWordList) {
					boolean isDone = QuestionState.isTypeDone(dbBaseWord.getQuestionDoneState(), isReview);
					if (isDone) {
						// The flag is applied through WordUtils here, whereas the plan branch sets
						// the learn state directly.
						WordUtils.addLearnState(dbBaseWord, 1048576);
						DayStatusManager.incrementPlanReviewed();
						String meaningOptionText = WordUtils.getMeaningOptionText(dbBaseWord);
						dbBaseWord.setMeanning_cn(meaningOptionText);
						baseWordLinkedList.add(dbBaseWord);
						// A reset copy, with learn state, wrong count and progress fields zeroed,
						// is written to the word database. The marked original stays in the list
						// sent to the server.
						reviewPageBaseWord = new PlanWord(dbBaseWord);
						reviewPageBaseWord.setLearnState(0);
						reviewPageBaseWord.setWrong_count(0);
						reviewPageBaseWord.setQuestionDoneState(0);
						reviewPageBaseWord.setSpiralReviewState(0);
						reviewPageBaseWord.setSpiralLearnState(0);
						//跟新DB
						WordDbUtils.insertWord(reviewPageBaseWord);
						correctedLearnWordCount++;
						// A result record is also stored with 16384, the same learn-state value
						// the plan branch sets.
						WordRepository2.insertWord(new ResultWord(dbBaseWord, 16384));
					}
				}
				// 当前模式的单词全部完成时，将SP状态置为true
				if (correctedLearnWordCount > 0 && correctedLearnWordCount == allWordList.size()) {
					ReciteSettings.getInstance().setHasShownSummary(true);
				}

				ReviewWords.updateWords(baseWordLinkedList);
				// Words already in the word database that are done for this mode get the same flag
				// and are saved again.
				List<PlanWord> markedWordList = WordDbUtils.getWordsAsync().blockingGet();
				for (PlanWord wordInDb : markedWordList) {
					boolean isDone = QuestionState.isTypeDone(wordInDb.getQuestionDoneState(), isReview);
					if (isDone) {
						WordUtils.addLearnState(wordInDb, 1048576);
						WordDbUtils.insertWord(wordInDb);
					}
				}
				// Follows the same cache-then-upload pattern as the plan branch, using the review
				// request form.
				if (!baseWordLinkedList.isEmpty()) {
					final String postFunctionName = "uploadReview";
					final Map<String, Object> postBundle = ReviewRequests.requestPostReview(baseWordLinkedList);
					final Map<String, Object> header = new AuthHeader(1).build();
					RequestCache postRequest = RequestCacheProxy.addRequest(ReciteApi.class, postFunctionName, Observable.class, postBundle, header);
					ApiHolder.getReciteApi().uploadReview(postBundle, header).subscribe(
							//非layout 的consumer 忽略onError，
							response -> {
								if (response.isStatusOK()) {
									RequestCacheProxy.sendRequestAsync(postRequest);
								}
							},
							IgnoreErrorConsumer.INSTANCE
					);
				}

				emitter.onNext(true);
				emitter.onComplete();
			}
		});

		// Neither source sets a scheduler, so both run synchronously on subscription, plan first
		// and then review. zip takes one item from each and ignores both values, so true only
		// means both finished; an error in either branch ends the zip with that error.
		return Observable.zip(planObservable, reviewObservable, new BiFunction<Boolean, Boolean, Boolean>() {
			@NonNull
			@Override
			public Boolean apply(@NonNull Boolean aBoolean, @NonNull Boolean aBoolean2) throws Exception {
				return true;
			}
		});
	}


}
