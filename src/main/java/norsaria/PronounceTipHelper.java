/*
 * Decides whether a TextView shows a pronunciation prompt for words from a 六级 word book, throttled
 * by counters kept in ReciteSettings. updatePronounceTip checks the stored count and last-shown
 * time and either hides the view or calls requestPronounceTip. requestPronounceTip looks up the
 * word's book and calls bindPronounceTip only for a type-2 book whose menu2 is "六级".
 * bindPronounceTip writes the new count and time and shows the text. Two separate counter sets are
 * used: one for entry tests when the phonetic type is 2 and sex is 1, the other for meaning cards
 * in every other setting.
 */
package norsaria;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.lifecycle.AutoDisposeUtils;
import app.question.PlanWord;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.text.InnateForegroundColorSpan;

import com.torlalin.enviornment.utils.LogUtil;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import kotlin.Triple;

public class PronounceTipHelper {

    /**
     * Latest lookup subscription; requestPronounceTip disposes it before starting another, so only
     * the newest request can bind the tip.
     */
    public Disposable disposable;

    /**
     * Only touches the view when the active branch's flag is set (entryTest for type 2 with sex 1,
     * meaningCard otherwise); with that flag false the view keeps its visibility.
     */
    public void updatePronounceTip(PlanWord baseWords, View lifeCycleOwner, TextView pronounceTipText, boolean entryTest,boolean meaningCard) {

        // 判断sex
        int voiceType = ReciteSettings.getInstance().getPhoneticType();
        int sex = UserSettings.getInstance().getPhoneticSex();
        if (voiceType == 2) {
            if (sex == 1) {
                if (entryTest) { // 判断count和time
                    int count = ReciteSettings.getInstance().getCet6PronounceTipCount2();
                    long time = ReciteSettings.getInstance().getCet6PronounceTipTime2();
                    // Blocked once three showings are counted or one already happened today; count
                    // 2 still passes, and bindPronounceTip raises it to 3.
                    if (count >= 3 || TimeUtils.isSameDay(time, TimeUtils.getNowMillis())) {
                        // 累计最多展示3次，每天最多展示一次
                        String olderBase = ReciteSettings.getInstance().getCet6PronounceTipWord2();
                        // The stored word is cleared to "" when the tip is shown, so on a blocked
                        // day any word hides the tip; only a word still armed as the stored one
                        // leaves the view as it is.
                        if (!TextUtils.equals(baseWords.getWord(), olderBase)) {
                            pronounceTipText.setVisibility(View.GONE);
                        }
                    } else {
                        // 不满足条件
                        requestPronounceTip(baseWords, count, lifeCycleOwner, pronounceTipText, entryTest,meaningCard);
                    }
                }
            } else {
                // Meaning-card counters are separate from the entry-test ones, so the two caps run
                // independently.
                if (meaningCard) { // 判断count和time
                    int count = ReciteSettings.getInstance().getCet6PronounceTipWordCount();
                    long time = ReciteSettings.getInstance().getCet6PronounceTipTime();
                    if (count >= 3 || TimeUtils.isSameDay(time, TimeUtils.getNowMillis())) {
                        // 累计最多展示3次，每天最多展示一次
                        pronounceTipText.setVisibility(View.GONE);
                    } else {
                        // 不满足条件
                        requestPronounceTip(baseWords, count, lifeCycleOwner, pronounceTipText, entryTest,meaningCard);
                    }
                }
            }

        } else {
            // Same meaning-card check as for type 2 with another sex, sharing its counters.
            if (meaningCard) { // 判断count和time
                int count = ReciteSettings.getInstance().getCet6PronounceTipWordCount();
                long time = ReciteSettings.getInstance().getCet6PronounceTipTime();
                if (count >= 3 || TimeUtils.isSameDay(time, TimeUtils.getNowMillis())) {
                    // 累计最多展示3次，每天最多展示一次
                    pronounceTipText.setVisibility(View.GONE);
                } else {
                    // 不满足条件
                    requestPronounceTip(baseWords, count, lifeCycleOwner, pronounceTipText, entryTest,meaningCard);
                }
            }

        }
    }

    /**
     * The count travels through the Rx chain, so bindPronounceTip stores count + 1 from the value
     * read in updatePronounceTip, not from a fresh read.
     */
    public final void requestPronounceTip(PlanWord baseWords, int count, View lifeCycleOwner, TextView pronounceTipText, boolean entryTest,boolean meaningCard) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = Observable.just(count)
                .map(s -> {
                    // Runs inside map, so a failed lookup or a null book becomes an error that the
                    // second subscribe callback only logs; the tip is then left unchanged.
                    WordBookOverview bookEntity = WordBookRepository2.getWordBookById(baseWords.getBelong_id());
                    boolean skipBaseInfo = (bookEntity.getType() == 2 &&
                                TextUtils.equals("六级", bookEntity.getMenu2()));
                    return new Triple<>(skipBaseInfo, s, baseWords.getWord());
                })
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(lifeCycleOwner))
                .subscribe(result -> {
                    // Only books of type 2 with menu2 "六级" get the tip; for any other book nothing
                    // is shown or counted.
                    if (result.getFirst()) {
                        bindPronounceTip(result.getSecond(), pronounceTipText,entryTest,meaningCard, result.getThird());
                    }
                }, throwable -> {
                    LogUtil.debug(throwable.getMessage());
                });
    }

    /**
     * Settings are read again here, so the branch taken may differ from the one in
     * updatePronounceTip if the voice or sex changed in between.
     */
    public final void bindPronounceTip(int count, TextView pronounceTipText, boolean entryTest, boolean meaningCard,String baseWords) {
        // 判断sex
        int voiceType = ReciteSettings.getInstance().getPhoneticType();
        int sex = UserSettings.getInstance().getPhoneticSex();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (voiceType == 2) {
            if (sex == 1) {
                if (entryTest) {
                    builder.append("听真人发音，学六级真题词组");
                    String base = ReciteSettings.getInstance().getCet6PronounceTipWord2();
                    // The entry-test tip needs two different words: the first word is stored and
                    // not shown; a later different word shows it, bumps count and time, and clears
                    // the store. Example: apple is stored, apple again keeps it, then bank shows
                    // the tip with count 0 becoming 1.
                    if (!TextUtils.isEmpty(base)) {
                        if (!TextUtils.equals(base, baseWords)) {
                            ReciteSettings.getInstance().setCet6PronounceTipCount2(count + 1);
                            ReciteSettings.getInstance().setCet6PronounceTipTime2(TimeUtils.getNowMillis());
                            ReciteSettings.getInstance().setCet6PronounceTipWord2("");
                            pronounceTipText.setVisibility(View.VISIBLE);
                            pronounceTipText.setText(builder);
                            // Tapping the tip hides it.
                            pronounceTipText.setOnClickListener(v -> pronounceTipText.setVisibility(View.GONE));
                        } else {
                            ReciteSettings.getInstance().setCet6PronounceTipWord2(baseWords);
                        }
                    } else {
                        ReciteSettings.getInstance().setCet6PronounceTipWord2(baseWords);
                    }
                }
            } else {
                if(meaningCard){
                    builder.append("将发音切换为美音男声，\n听真人发音，学六级词组");
                    // Span 6 to 10 colours 美音男声, the four characters right after 将发音切换为.
                    builder.setSpan(new InnateForegroundColorSpan(ResourceUtils.getColor(R.color.color_phrase_ad_tip_color)),6,10,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ReciteSettings.getInstance().setCet6PronounceTipWordCount(count + 1);
                    ReciteSettings.getInstance().setCet6PronounceTipTime(TimeUtils.getNowMillis());
                    pronounceTipText.setVisibility(View.VISIBLE);
                    pronounceTipText.setText(builder);
                    pronounceTipText.setOnClickListener(v -> pronounceTipText.setVisibility(View.GONE));
                }
            }

        } else {
            if(meaningCard){
                builder.append("将发音切换为美音男声，\n听真人发音，学六级词组");
                builder.setSpan(new InnateForegroundColorSpan(ResourceUtils.getColor(R.color.color_phrase_ad_tip_color)),6,10,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ReciteSettings.getInstance().setCet6PronounceTipWordCount(count + 1);
                ReciteSettings.getInstance().setCet6PronounceTipTime(TimeUtils.getNowMillis());
                pronounceTipText.setVisibility(View.VISIBLE);
                pronounceTipText.setText(builder);
                pronounceTipText.setOnClickListener(v -> pronounceTipText.setVisibility(View.GONE));
            }
        }

    }

}
