/*
 * Applies the local and remote effects of a learning answer or of a manual change to a word's know
 * state. handleLearnResult and handleKnowState each wrap their work in a Single and block on it
 * with blockingGet. The database writes therefore run on the calling thread, and each call returns
 * only after they finish. The network reports are only subscribed to and are not awaited. Results
 * go to the learning, plan, review, life, result, day-status and anki DAO proxies. Anki data is
 * advanced through the default LearnStrategyV5 strategy and queued with
 * LifeWordLibViewModel.uploadEvent. A failed report request is passed to
 * RequestCacheProxy.saveRequest along with its method name, params and headers.
 */
package com.zenritec.recite.ui.learn.detail;

import androidx.annotation.NonNull;

import app.api.ApiHolder;
import com.zenritec.recite.utils.FamiliarUtils;
import com.zenritec.recite.utils.TimeUtils;
import app.review2.ActionRecord;
import com.zenritec.recite.utils.wordlearn.LearnStrategyV5;
import com.torlalin.enviornment.utils.GsonUtils;
import review.ReviewLevel;

import com.zenritec.recite.db.learn.AnkiData;
import com.zenritec.recite.db.learn.AnkiDataDaoProxy;
import com.zenritec.recite.db.learn.LearningWordDaoProxy;
import com.zenritec.recite.db.learn.LifeWord;
import com.zenritec.recite.db.learn.LifeWordDaoProxy;
import com.zenritec.recite.db.learn.PlanWordDaoProxy;
import com.zenritec.recite.db.learn.ResultWord;
import com.zenritec.recite.db.learn.ResultWordDaoProxy;
import com.zenritec.recite.db.learn.ReviewWordDaoProxy;
import com.zenritec.recite.db.learn.status.DayStatusDaoProxy;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Question;
import com.zenritec.recite.net.api.ReciteApi;
import com.zenritec.recite.net.bean.BaseHeader;
import com.zenritec.recite.net.bean.PlanRequest;
import com.zenritec.recite.net.bean.zs.QuestionEnum;
import com.zenritec.recite.net.bean.zs.ZsLogsActionEnum;
import com.zenritec.recite.net.bean.zs.ZsParam;
import com.zenritec.recite.net.requestcache.RequestCacheProxy;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learn.wordlibrary.viewmodel.LifeWordLibViewModel;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.base.rx.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

/**
 * 学习结果上传缓存的工具类
 */
public final class LearnHandler {

	/**
	 * 处理一次作答的学习结果
	 */
	public void handleLearnResult(final LearnCache cache) {
		// An exception thrown inside submitLearnResult becomes the Single's error, and blockingGet
		// rethrows it to the caller.
		Single.create((SingleOnSubscribe<Boolean>) emitter -> submitLearnResult(cache, emitter)).blockingGet();
	}

	/**
	 * Steps run in order: the master upload, then either the correct-answer path or the wrong
	 * record, and onSuccess last. onSuccess is reached only when no step throws.
	 */
	public static void submitLearnResult(LearnCache cache, SingleEmitter<Boolean> emitter) throws Exception {
		Question question = cache.getOldQuestion();
		BaseWord word = cache.getOldQuestion().mBaseWord;
		int questionType = cache.getQuestionType();
		// This flag, or isCorrectByMaster, is enough to take the correct-answer branch below.
		boolean isTypingMode = cache.isConsolidateCorrect();
		long currentTime = TimeUtils.getNowMillis();

		//上报understand单词
		if (cache.isShouldUpload() && (cache.isMaster() || cache.isKnowMaster())) {
			// When both flags are set, the master code is the one sent.
			int actionMaster = ZsLogsActionEnum.ACTION_MASTER_YES.code;
			if (cache.isMaster()) {
				actionMaster = ZsLogsActionEnum.ACTION_MASTER_YES.code;
			} else if (cache.isKnowMaster()) {
				actionMaster = ZsLogsActionEnum.ACTION_KNOW_MASTER_YES.code;
			}
			AnkiData masterAnkiData = AnkiDataDaoProxy.getOrCreateAnkiData(word.getWord());
			LifeWordLibViewModel.uploadEvent(ZsParam.generateAnkiWord(word.getWord(), actionMaster, masterAnkiData));
			//做understand保存
			LifeWord masterLifeWord = new LifeWord(word);
			LifeWordDaoProxy.insert(masterLifeWord);
			// The review check uses the cache's familiar state and runs after the life word is
			// stored.
			ReviewWordDaoProxy.checkDeleteMasteredByWord(word.getWord(), cache.getFamiliarState());

		}
		if (isTypingMode || cache.isCorrectByMaster()) {
			//答对
			int learnState = word.getLearnState();
			// Only a finished word resets the base state to 16384 and counts toward today. A learn
			// label of 1 goes to the extra count, and any other label goes to the plan count.
			if (cache.isWordFinishedLearn()) {
				learnState = 16384;

				//记录今日学习了新词
				if (word.getLearnLabel() == 1) {
					DayStatusDaoProxy.recordExtraLearn();
				} else {
					DayStatusDaoProxy.recordPlanLearn();
				}
			}
			// Example: a finished master word ends with addMask(16384, 65536). An unfinished
			// know-master word keeps its stored state, with 2052 added by addMask.
			if (cache.isMaster()) {
				learnState = WordUtils.addMask(learnState, 65536);
			} else if (cache.isKnowMaster()) {
				learnState = WordUtils.addMask(learnState, 2052);
			}
			// Anki data is advanced only for answers not marked correct by master. The input is
			// the answer duration, this question's wrong count and the question type. The old row
			// is converted to the strategy's AnkiData type through Gson, and the result is
			// converted back before it is stored and uploaded.
			if (!cache.isCorrectByMaster()) {
				//更新anki逻辑
				//anki单词逻辑
				ActionRecord.Builder ankiParamsBuilder = new ActionRecord.Builder();
				ankiParamsBuilder.startTime = word.getAnswerDurationTimeMillis();
				ankiParamsBuilder.position = question.getWrongCount();
				ankiParamsBuilder.setSequence(questionType);
				ActionRecord ankiParams = ankiParamsBuilder.build();
				AnkiData oldData = AnkiDataDaoProxy.getAnkiData2(word.getWord());
				AnkiData newData = GsonUtils.convert(AnkiData.class, LearnStrategyV5.LearnStrategyFactory.getDefault().advance(ankiParams, GsonUtils.convert(app.review.AnkiData.class, oldData), word.getWord(), false));
				AnkiDataDaoProxy.insert2(newData);
				LifeWordLibViewModel.uploadEvent(ZsParam.generateAnkiWord(word.getWord(), ZsLogsActionEnum.getActionEnumByType(questionType).code, QuestionEnum.getQuestionEnumByType(questionType), newData));
			}
			word.setLearnState(learnState);
			int wrongCount = word.getWrong_count();
			// The word's total grows by this question's misses. For example, 3 stored plus 2 here
			// gives 5.
			word.setWrong_count(wrongCount + question.getWrongCount());
			word.setUpdate_time(currentTime);
			word.setReport_time(currentTime);
			LearningWordDaoProxy.update(word);
			if (cache.isWordFinishedLearn()) {
				// The plan table is updated only once the word is finished. The learning table
				// above is updated on every correct answer.
				PlanWordDaoProxy.update(word);
			}
			//保存结果表
			ResultWord resultWord = new ResultWord(word, 32);
			// firstWrong is set whenever this question's wrong count is above zero.
			resultWord.setFirstWrong(question.getWrongCount() > 0);
			ResultWordDaoProxy.insert4(resultWord);


			//上报服务器
			if (cache.isWordFinishedLearn()) {
				LifeWord lifeWord = LifeWordDaoProxy.getLifeWord(cache.getOldQuestion().mBaseWord.getWord());
				boolean isMaster;
				// In mode 4 only a full master counts as mastered. In any other mode a know-master
				// life word also counts.
				if (cache.getOldQuestion().mode == 4) {
					isMaster = FamiliarUtils.isMaster(lifeWord);
				} else {
					//只针对于已经掌握单词
					isMaster = FamiliarUtils.isKnowMaster(lifeWord) || FamiliarUtils.isMaster(lifeWord);
				}
				BaseWord reviewWord = new BaseWord(word);
				reviewWord.setCreate_time(currentTime);
				reviewWord.setReport_time(currentTime);
				reviewWord.setUpdate_time(currentTime);
				reviewWord.setAbilityMode(cache.getOldQuestion().mode);
				// A review entry is added only when the word is mastered neither by its life word
				// nor by mode.
				if (!isMaster && !cache.isMasteredByMode()) {
					ReviewWordDaoProxy.insertReviewWord(reviewWord);
				}

				reviewWord.setMeanning_cn(WordUtils.getMeaning(reviewWord));
				reviewWord.setLearnStatus(1);
				// The stored life word supplies the reported flags only when it shows mastery and
				// the user did not set the state. Otherwise the cache's own flags are sent.
				if (isMaster && !cache.isUserOperate()) {
					reviewWord.setMaster(FamiliarUtils.isMaster(lifeWord));
					reviewWord.setKnowMaster(FamiliarUtils.isKnowMaster(lifeWord));
				} else {
					reviewWord.setMaster(cache.isMaster());
					reviewWord.setKnowMaster(cache.isKnowMaster());
				}
				Map<String, Object> params = PlanRequest.formMasterAndReview(reviewWord, isMaster || cache.isMasteredByMode());
				Map<String, Object> headers = new BaseHeader(1).build();
				// A successful result is ignored. On failure the same params and headers are saved
				// under reportLearnReview. Nothing waits for this request, so success may be
				// emitted before it completes.
				ApiHolder.getReciteApi().reportLearnReview(params, headers)
					.compose(RxSchedulers.ioToMain()).subscribe(result -> {
					}, throwable ->
					RequestCacheProxy.saveRequest(ReciteApi.class, "reportLearnReview", Observable.class, params, headers));
			}
		} else {
			//答错
			question.recordWrong();
		}
		// Success is emitted on both branches. On the wrong-answer branch, apart from the master
		// block above, only the question records the miss.
		emitter.onSuccess(true);
	}

	/**
	 * 手动修改掌握和太简单的状态时变更 anki 状态
	 */
	public void handleKnowState(final LearnCache cache) {
		// The mastery flags take priority over the know state. With neither flag set, state 2
		// records vague and state 3 records unknown. Any other state records nothing, yet success
		// is still emitted.
		Single.create((SingleOnSubscribe<Boolean>) emitter -> {
			if (cache.isMaster() || cache.isKnowMaster()) {
				//太简单、掌握
				recordMastered(cache);
			} else {
				//模糊、不认识
				int knowStatus = cache.getKnowState();
				switch (knowStatus) {
					case 2: {//模糊
						recordVague(cache);
						break;
					}
					case 3: {//不认识
						recordUnknown(cache);
						break;
					}
				}
			}
			emitter.onSuccess(true);
		}).blockingGet();
	}

	/**
	 * Writes today's count only when the word is mastered by mode. It then writes the learning,
	 * plan, review, result and life tables, sends the master report and queues the anki event, and
	 * it always returns true.
	 */
	public final boolean recordMastered(@NonNull LearnCache cache) {
		Question question = cache.getOldQuestion();
		BaseWord word = question.mBaseWord;

		if (cache.isMasteredByMode()) {
			//按模式掌握时更新今日学习
			if (word.getLearnLabel() == 1) {
				DayStatusDaoProxy.recordExtraLearn();
			} else {
				DayStatusDaoProxy.recordPlanLearn();
			}
		}
		//更新本地单词词库数据
		long updateTime = TimeUtils.getNowMillis();

		// The learning word's previous state is discarded. Example: mastered by mode and
		// know-master gives addMask(16384, 2052). Neither mastered by mode nor know-master gives
		// addMask(0, 65536).
		int learnState = cache.isMasteredByMode() ? 16384 : 0;
		if (cache.isKnowMaster()) {
			learnState = WordUtils.addMask(learnState, 2052);
		} else {
			learnState = WordUtils.addMask(learnState, 65536);
		}
		word.setLearnState(learnState);
		word.setUpdate_time(updateTime);
		LearningWordDaoProxy.update(word);
		BaseWord planWord = new BaseWord(word);
		int planState = cache.isKnowMaster() ? 2052 : 65536;
		// The plan copy gets the same bits built from scratch: 2052 or 65536, with 16384 added
		// when mastered by mode.
		planWord.setLearnState(cache.isMasteredByMode() ? WordUtils.addMask(planState, 16384) : planState);
		PlanWordDaoProxy.update(planWord);
		//已掌握时检查删除复习词
		if (cache.isMaster() || cache.isKnowMaster()) {
			// handleKnowState calls this method only when one of these flags is set, so from there
			// this check always runs.
			ReviewWordDaoProxy.checkDeleteMasteredByWord(planWord.getWord(), cache.getFamiliarState());
		}
		if (cache.isWordFinishedLearn()) {
			//保存到结果表
			ResultWord resultWord = new ResultWord(planWord, 32);
			// A result entry is written only for a finished word. The life word below is stored in
			// every case.
			ResultWordDaoProxy.insert4(resultWord);
		}
		//保存到掌握单词库
		LifeWord lifeWord = new LifeWord(planWord);
		LifeWordDaoProxy.insert(lifeWord);

		//上报服务器
		{
			planWord.setLearnStatus(1);
			planWord.setReport_time(updateTime);
			// The ability mode is 1 for know-master, 4 for master and 0 otherwise. It is read from
			// the plan copy's own flags.
			int abilityMode = 0;
			if (planWord.isKnowMaster()) {
				abilityMode = 1;
			} else if (planWord.isMaster()) {
				abilityMode = 4;
			}
			planWord.setAbilityMode(abilityMode);
			planWord.setMeanning_cn(WordUtils.getMeaning(planWord));
			Map<String, Object> params = PlanRequest.formMaster(planWord);
			Map<String, Object> headers = new BaseHeader(1).build();
			// As with the review report, only failures are handled, by saving the request under
			// reportLearnMaster.
			ApiHolder.getReciteApi().reportLearnMaster(params, headers)
				.compose(RxSchedulers.ioToMain()).subscribe(result -> {
				}, throwable -> RequestCacheProxy.saveRequest(ReciteApi.class, "reportLearnMaster", Observable.class, params, headers));
		}

		{
			//anki action 记录掌握
			AnkiData data = AnkiDataDaoProxy.getOrCreateAnkiData(planWord.getWord());
			// A know-master word sends its own action code. Any other word sends the
			// mastered-learning code.
			int action = ZsLogsActionEnum.ACTION_MASTERED_LEARNING.code;
			if (cache.isKnowMaster()) {
				action = ZsLogsActionEnum.ACTION_KNOW_MASTERED_LEARNING.code;
			}
			LifeWordLibViewModel.uploadEvent(ZsParam.generateAnkiWord(planWord.getWord(), action, data));
		}
		return true;
	}

	public final boolean recordVague(@NonNull LearnCache cache) {
		Question question = cache.getOldQuestion();
		BaseWord word = question.mBaseWord;

		//更新本地复习词库数据
		long currentTime = TimeUtils.getNowMillis();
		ReviewLevel type = ReviewLevel.getKnownLevel();
		BaseWord reviewWord = ReviewWordDaoProxy.getReviewWordByWord2(word.getWord());
		if (reviewWord == null) {
			reviewWord = new BaseWord(word);
			reviewWord.setCreate_time(TimeUtils.getNowMillis());
		}
		//anki单词逻辑
		ActionRecord.Builder ankiParamsBuilder = new ActionRecord.Builder();
		ankiParamsBuilder.wordInfo = type;
		// The timestamp must be read here, before the review entry's update time is reset further
		// down.
		ankiParamsBuilder.timestamp = reviewWord.getUpdate_time();
		ActionRecord ankiParams = ankiParamsBuilder.build();
		AnkiData oldData = AnkiDataDaoProxy.getAnkiData2(word.getWord());
		AnkiData newData = GsonUtils.convert(AnkiData.class, LearnStrategyV5.LearnStrategyFactory.getDefault().advanceForgotten(ankiParams, GsonUtils.convert(app.review.AnkiData.class, oldData), word.getWord()));

		reviewWord.setUpdate_time(currentTime);
		ReviewWordDaoProxy.updateReviewWord(reviewWord);

		// The learning state is replaced outright with 32. recordUnknown instead adds 32 to the
		// existing state with addMask.
		word.setLearnState(32);
		word.setUpdate_time(currentTime);
		LearningWordDaoProxy.update(word);

		AnkiDataDaoProxy.insert2(newData);
		//添加anki上传记录
		LifeWordLibViewModel.uploadEvent(ZsParam.generateAnkiWord(word.getWord(), ZsLogsActionEnum.ACTION_VAGUE.code, newData));
		return true;
	}

	/**
	 * Adds 32 to the word's state and advances anki data as forgotten at the unknown level, with
	 * no timestamp given. It then saves the word through insert3, stores the new anki row and
	 * queues its upload.
	 */
	public final boolean recordUnknown(@NonNull LearnCache cache) {
		Question question = cache.getOldQuestion();
		BaseWord word = question.mBaseWord;
		long currentTime = System.currentTimeMillis();

		//更新本地单词词库数据
		word.setLearnState(WordUtils.addMask(word.getLearnState(), 32));
		word.setUpdate_time(currentTime);

		//更新本地复习词库数据
		BaseWord reviewWord = ReviewWordDaoProxy.getReviewWordByWord2(word.getWord());

		//anki单词逻辑
		AnkiData oldData = AnkiDataDaoProxy.getAnkiData2(word.getWord());
		ActionRecord.Builder ankiParamsBuilder = new ActionRecord.Builder();
		ankiParamsBuilder.wordInfo = ReviewLevel.getUnknownLevel();
		ActionRecord ankiParams = ankiParamsBuilder.build();
		AnkiData newData = GsonUtils.convert(AnkiData.class, LearnStrategyV5.LearnStrategyFactory.getDefault().advanceForgotten(ankiParams, GsonUtils.convert(app.review.AnkiData.class, oldData), word.getWord()));

		//保存到词库表
		LearningWordDaoProxy.insert3(word);
		// Unlike recordVague, a missing review entry is not created here. Only an existing entry
		// gets a new update time.
		if (reviewWord != null) {
			reviewWord.setUpdate_time(currentTime);
			ReviewWordDaoProxy.updateReviewWord(reviewWord);
		}

		AnkiDataDaoProxy.insert2(newData);
		//添加anki上传记录
		LifeWordLibViewModel.uploadEvent(ZsParam.generateAnkiWord(word.getWord(), ZsLogsActionEnum.ACTION_UNKNOWN.code, newData));
		return true;
	}


	/**
	 * With SOURCE retention this annotation exists only at compile time, and it declares no
	 * members.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface WordKnow {
	}
}
