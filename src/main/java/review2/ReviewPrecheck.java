/*
 * Checks the active question-type mask against the user's rights before a session starts. If no
 * restricted type lacks its right and at least one type is on, it emits true at once. Otherwise it
 * switches off each type the user has no right to, enables english_into_chinese when no type bit
 * remains, and returns the learn-state update's observable instead.
 */
package review2;

import androidx.annotation.NonNull;

import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.UserSettings;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import answer.QuestionState;
import answer.QuestionTypes;

public class ReviewPrecheck {

	public static Observable<Boolean> checkReviewRights(boolean isReview) {
		final int questionTypes = QuestionTypes.typeMask(isReview);
		// Bits 128, 512 and 1024 are the types that syncLearnState maps to
		// en_meaning_select_words, chn_speak_word and chn_speak_sentence.
		final boolean unauthorizedCollins = !UserRightProvider.getInstance().hasCollins() && QuestionTypes.containsType(questionTypes, 128);
		final boolean unauthorizedReciteWord = !UserRightProvider.getInstance().hasVipRole() && QuestionTypes.containsType(questionTypes, 512);
		final boolean unauthorizedSpeakWord = !UserRightProvider.getInstance().hasVipRole() && QuestionTypes.containsType(questionTypes, 1024);
		final boolean noQuestionTypes = QuestionState.countBits(questionTypes) <= 0;

		// Example: a mask of 1|4 for a user without Collins rights passes, because bit 128 is off.
		if (!unauthorizedCollins && !unauthorizedReciteWord && !unauthorizedSpeakWord && !noQuestionTypes) {
			return Observable.create(new ObservableOnSubscribe<Boolean>() {
				@Override
				public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
					emitter.onNext(true);
					emitter.onComplete();
				}
			});
		} else {
			if (unauthorizedCollins) {
				UserSettings.getInstance().setQuestionOpenState("en_meaning_select_words", false, isReview);
			}

			if (unauthorizedReciteWord) {
				UserSettings.getInstance().setQuestionOpenState("chn_speak_word", false, isReview);
			}

			if (unauthorizedSpeakWord) {
				UserSettings.getInstance().setQuestionOpenState("chn_speak_sentence", false, isReview);
			}

			// questionTypes is not reused here. typeMask is called again after the switches above,
			// and if it has no bits set, english_into_chinese is enabled as the fallback.
			if (QuestionState.countBits(QuestionTypes.typeMask(isReview)) <= 0) {
				UserSettings.getInstance().setQuestionOpenState("english_into_chinese", true, isReview);
			}
			return LearnStateUpdater.updateLearnState(isReview);
		}
	}
}
