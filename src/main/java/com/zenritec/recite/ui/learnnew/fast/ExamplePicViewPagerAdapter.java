/*
 * Pager adapter for a word's quick-learn screen. Page 0 shows the word with auto-sized text,
 * phonetic symbol, pronunciation tip and a tip link, and every later page is an ExamplePicView
 * bound to the same word. Tapping the word, or calling replayWord, restarts the shared focus TTS
 * player and attaches ttsListener, which drives AnimCaller's animation and detaches itself when
 * playback ends, stops or fails. setPrimaryItem records the current page's word view, and
 * finishUpdate uses it to show the learn guide until AppSettings reports the guide as shown,
 * passing replayWord as the guide's callback.
 */
package com.zenritec.recite.ui.learnnew.fast;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.TextViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenritec.recite.R;
import com.zenritec.recite.db.learn.word.BaseWord;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learnnew.BaseLearnActivity;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.SpiralLearnQuestionProgressView;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity;
import com.zenritec.recite.ui.learnnew.widget.WordCaptionsTextView;
import com.zenritec.recite.ui.learnnew.widget.PronounceTipHelper;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.listen.player.TTSPlayerListenerDefaults;
import com.zenritec.recite.ui.listen.player.TTSPlayerListener;
import com.zenritec.recite.ui.speech.view.AnimCaller;
import com.zenritec.recite.ui.speech.view.GifTextView;
import com.zenritec.recite.utils.FamiliarUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.FontManager;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.text.TextStyleUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 单词讲解界面
 */
public class ExamplePicViewPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Number of pages; only position 0 is the word page, so a count of 1 leaves just the word page
     * and no example picture pages.
     */
    private int count = 1;
    private BaseWord learnWord;
    private ViewPager viewPager;
    private OptionTextQuestionView optionQuestionView;
    /**
     * Progress view of the most recently built word page; setProgress updates only this one, and
     * it stays null until page 0 is instantiated.
     */
    private SpiralLearnQuestionProgressView progressView;
    /**
     * Word view of the page last made primary, set by setPrimaryItem; showGuide does nothing while
     * it is null.
     */
    private View currentView;

    PronounceTipHelper pronounceTipHelper;

    public ExamplePicViewPagerAdapter(Context context, BaseWord learnWord, ViewPager viewPager, int count, OptionTextQuestionView optionQuestionView) {

        this.optionQuestionView = optionQuestionView;

        this.context=context;
        this.learnWord = learnWord;
        this.viewPager=viewPager;
        this.count = count;
        pronounceTipHelper = new PronounceTipHelper();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view;
        // Position 0 is the word page; any other position becomes an example picture page, so
        // pages 1 to count-1 all show the same word's example data.
        if (position == 0) {
            View logoLayout = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_word, container, false);

            GifTextView wordView=logoLayout.findViewById(R.id.txt_word);
            SpiralLearnQuestionProgressView progressView = logoLayout.findViewById(R.id.learn_progress);
            this.progressView = progressView;

            showProgress(progressView);
            // Max lines and the auto-size range are set before the text: a word needing more than
            // one line gets two lines sized from 12 to 36 dp, otherwise it gets one line sized
            // from 12 to 40 dp.
            setCaptionStyle(WordCaptionsTextView.needsMultiLine(learnWord.mBaseWord.getWord()),wordView);

            TextStyleUtils.setTextWithGif(wordView,learnWord.mBaseWord.getWord(),20,R.drawable.gif_fast_learn_word_brief_speeching,7,8);

            wordView.setTypeface(FontManager.getInstance().getWordTypeface());

            wordView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playWordAudio(wordView);

                    Map<String, Object> extendMap = new HashMap<>();
                    extendMap.put("position","sound_on");
                    extendMap.put("type","quick_learn");
                    // The tap is reported to analytics only outside SpiralLearnActivity; the audio
                    // plays either way.
                    if(!(ViewUtils.getAppCompatActivity(context) instanceof SpiralLearnActivity)){
                        TrackingHelper.uploadEventWithParams("learn_button_click", extendMap);
                    }

                }
            });

            // The word plays when the page is created only after the learn guide has been shown;
            // before that, finishUpdate shows the guide and replays the word through the guide's
            // callback.
            if (AppSettings.getInstance().isLearnGuideShown()) {
                playWordAudio(wordView);
            }

            View tipView = logoLayout.findViewById(R.id.tv_tip);
            TextView phoneticTv = logoLayout.findViewById(R.id.tv_phonetic_symbol);

            String phoneticSymbol = WordUtils.getPhoneticSymbol(learnWord.mBaseWord);
            // A null or empty phonetic symbol hides the line entirely rather than leaving a blank
            // gap.
            if(!TextUtils.isEmpty(phoneticSymbol)){
                phoneticTv.setVisibility(View.VISIBLE);
                phoneticTv.setText(phoneticSymbol);
            }else{
                phoneticTv.setVisibility(View.GONE);
            }

            Object videoCaptions = WordUtils.getVideoCaptions(learnWord);

            // The tip link appears only when the word has video captions; tapping it moves the
            // pager to page 1, the first example picture page, with a smooth scroll.
            if (videoCaptions == null) {
                tipView.setVisibility(View.GONE);
            } else {
                tipView.setVisibility(View.VISIBLE);
            }
            tipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(1, true);

                    Map<String, Object> extendMap = new HashMap<>();
                    extendMap.put("position","tips");
                    extendMap.put("type","quick_learn");
                    if(!(ViewUtils.getAppCompatActivity(context) instanceof SpiralLearnActivity)){
                        TrackingHelper.uploadEventWithParams("learn_button_click", extendMap);
                    }
                }
            });
            TextView tvPronounceTip = logoLayout.findViewById(R.id.learn_pronounce_tip);
            pronounceTipHelper.show(learnWord.mBaseWord,container,tvPronounceTip,true,false);

            FamiliarUtils.attachFamiliarButton(logoLayout,null);
            view = logoLayout;

        } else {
            ExamplePicView examplePicView = new ExamplePicView(container.getContext());
            examplePicView.setGravity(Gravity.CENTER);
            examplePicView.initView();
            examplePicView.bindData(learnWord, true, false,false);
            view = examplePicView;
        }
        // The page is added to the container here and returned as its own key, which
        // isViewFromObject compares by identity and destroyItem removes.
        container.addView(view);
        return view;
    }

    private void setCaptionStyle(boolean multiLine,GifTextView captionsTextView) {
        if (multiLine) {
            captionsTextView.setMaxLines(2);
            // Auto-size steps by 1 dp between the bounds, so a long word shrinks toward 12 dp to
            // fit within the allowed lines.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(captionsTextView, 12, 36, 1, TypedValue.COMPLEX_UNIT_DIP);
        } else {
            captionsTextView.setMaxLines(1);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(captionsTextView, 12, 40, 1, TypedValue.COMPLEX_UNIT_DIP);
        }
    }

    /**
     *  显示引导
     */
    private void showGuide(Runnable runnable) {
        AppCompatActivity activity = ViewUtils.getAppCompatActivity(context);
        // Returns without showing a guide unless the page is hosted in a BaseLearnActivity and
        // setPrimaryItem has found a word view; in that case the runnable is not run.
        if(!(activity instanceof BaseLearnActivity) || currentView == null){
            return;
        }
        // Focus audio is stopped only when the word has no entry test URL; otherwise whatever is
        // playing keeps playing under the guide.
        if(TextUtils.isEmpty(learnWord.getWordDetail().getEntryTestUrl())) {
            TTSAudioPlayer.getFocusPlayer().stop();
        }
        ((BaseLearnActivity) activity).showGuide(false,currentView, R.layout.layout_guide_question_chinese_1, optionQuestionView.getGuideTargetView(), R.layout.layout_guide_question_chinese_2,runnable);
    }

    private void showProgress(SpiralLearnQuestionProgressView progressView){
        AppCompatActivity activity = ViewUtils.getAppCompatActivity(context);
        // The progress bar is shown, reset to 0 and started only inside SpiralLearnActivity;
        // elsewhere it keeps the visibility from its layout.
        if(activity instanceof SpiralLearnActivity){
            progressView.setVisibility(View.VISIBLE);
            progressView.setProgress(0);
            progressView.start();
        }
    }


    @Override
    public int getCount() {
        return count;
    }

    public void setProgress(int progress){
        if(progressView!=null){
            progressView.setProgress(progress);
        }
    }


    // 播放单词音频
    private void playWordAudio(View wordView) {
        // A null word skips playback without touching the player.
        if(learnWord == null){
            return;
        }
        // Stopping first ends any other audio on the shared focus player, and the listener is
        // added before play so that its onStart sees this playback.
        TTSAudioPlayer.getFocusPlayer().stop();
        TTSAudioPlayer.getFocusPlayer().addListener(this.ttsListener);
        TTSAudioPlayer.getFocusPlayer().play(WordUtils.getPronunciationUrl(learnWord.mBaseWord, 0));
    }

    /**
     * Shared by every play call. It removes itself on error, completion or stop, so each playback
     * adds it again, while pause, resume and buffering are passed to TTSPlayerListenerDefaults.
     */
    private TTSPlayerListener ttsListener = new TTSPlayerListener() {
        @Override
        public void onResume() {
            TTSPlayerListenerDefaults.onResume(this);
        }

        @Override
        public void onError(int index, Bundle errData) {
            AnimCaller.getInstance().stopAnimator();
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onComplete() {
            AnimCaller.getInstance().stopAnimator();
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onStart() {
            // The animation is prepared and started on every start, and stopped in each of the
            // ending callbacks.
            AnimCaller.getInstance().prepareAnim();
            AnimCaller.getInstance().startAnim();
        }

        @Override
        public void onStop() {
            AnimCaller.getInstance().stopAnimator();
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onPause() {
            TTSPlayerListenerDefaults.onPause(this);
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
            TTSPlayerListenerDefaults.onBufferingUpdate(this,mediaPlayer,percent);
        }
    };

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every page as changed, so notifyDataSetChanged destroys and
        // re-instantiates them, rebuilding page 0 and running its autoplay and progress start
        // again.
        return POSITION_NONE;
    }

    /**
     * Same steps as playWordAudio but without a view argument, so callers outside the adapter can
     * restart the word audio.
     */
    public void replayWord(){
        if(learnWord == null){
            return;
        }
        TTSAudioPlayer.getFocusPlayer().stop();
        TTSAudioPlayer.getFocusPlayer().addListener(this.ttsListener);
        TTSAudioPlayer.getFocusPlayer().play(WordUtils.getPronunciationUrl(learnWord.mBaseWord, 0));
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
        // finishUpdate runs after every page update, so while isLearnGuideShown is false each
        // update calls showGuide again; once it is true, both the guide and the replay are
        // skipped.
        if(AppSettings.getInstance().isLearnGuideShown()) return;
        showGuide(()->{
            replayWord();
        });
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The primary page is cast to ViewGroup; a page without txt_word leaves currentView
        // unchanged, so it keeps the last word view found.
        ViewGroup viewGroup = (ViewGroup) object;
        View view = viewGroup.findViewById(R.id.txt_word);
        if(view!=null){
            currentView = view;
        }
    }
}
