/*
 * Pronunciation panel that inflates a layout with a PhoneticView, a round header picture and an
 * advice label, and opens an evaluation screen when the header area is tapped. Both constructors
 * end in initViews, so the children exist before any other method runs. bindQuestion stores the
 * question used by the click handler, passes its base word to PhoneticView, and picks the dark
 * theme when there is a player and the light theme otherwise. Playback callbacks are forwarded to
 * PhoneticView, and TtsListenerStub supplies empty callbacks to extend.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.course.extensions.ViewKt;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ResourceUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.analytics.TrackingHelper;
import app.recite.model.ExampleItem2;
import app.navigation.ActivityLauncher;
import app.player3.PlaybackCallback;
import app.question.PlanWord;
import app.question.Question;
import throttle.ClickThrottle;

/**
 * 标准发音布局
 */
public class PhoneticLayout extends FrameLayout {
    public SimpleDraweeView realPhoneticPic;
    /**
     * Stays null until bindQuestion runs; taps on the header are ignored while it is null.
     */
    public Question question;
    public View realPhoneticLayout;
    public PhoneticView phoneticView;
    public Context context;
    /**
     * When unset, the first header tap fills this with "answer" and it keeps that value
     * afterwards.
     */
    public String pageFrom;
    public View inflatedView;
    public TextView adviceText;

    public PhoneticLayout(Context context) {
        this(context, null);
    }

    /**
     * Each call builds fresh circular rounding params with a 2dp border and replaces the picture's
     * previous ones; the light variant below differs only in colors and label background.
     */
    public void applyDarkTheme() {
        phoneticView.applyDarkTheme();
        com.facebook.drawee.generic.RoundingParams borderParams = com.facebook.drawee.generic.RoundingParams.asCircle();
        borderParams.setBorder(ResourceUtils.getColor(R.color.simple_card_color_header_border_bg_dark), ScreenUtils2.dp2px(2f));
        realPhoneticPic.getHierarchy().setRoundingParams(borderParams);
        adviceText.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
        adviceText.setBackground(ResourceUtils.getDrawable(R.drawable.phonetic_header_bg_dark));
    }

    public void applyLightTheme() {
        phoneticView.applyLightTheme();
        com.facebook.drawee.generic.RoundingParams borderParams = com.facebook.drawee.generic.RoundingParams.asCircle();
        borderParams.setBorder(ResourceUtils.getColor(R.color.simple_card_color_header_border_bg), ScreenUtils2.dp2px(2f));
        realPhoneticPic.getHierarchy().setRoundingParams(borderParams);
        adviceText.setTextColor(ResourceUtils.getColor(R.color.fast_learn_phonetic_color));
        adviceText.setBackground(ResourceUtils.getDrawable(R.drawable.phonetic_header_bg));
    }

    public void setPhoneticEnabled(boolean enable) {
        phoneticView.setPlayEnabled(enable);
    }

    public final void initViews(Context context) {
        this.context = context;
        // With attachToRoot true, inflate returns this layout itself, so lookups on inflatedView
        // and on this search the same tree.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.layout_phonetic_layout, this, true);
        realPhoneticPic = inflatedView.findViewById(R.id.real_phonetic_pic);
        String url = "res://" + LearnApp.getInstance().getApplicationContext().getPackageName() + "/" + R.drawable.img_real_pronounce_header;
        realPhoneticPic.setImageURI(Uri.parse(url));
        phoneticView = inflatedView.findViewById(R.id.phoneticview);
        realPhoneticLayout = findViewById(R.id.real_phonetic_layout);

        adviceText = findViewById(R.id.tv_phonetic_advice);
        realPhoneticLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when no question is bound or when ClickThrottle reports that the
                // tap falls within its interval.
                if (question == null || ClickThrottle.isWithinInterval()) {
                    return;
                }
                if (pageFrom == null) {
                    pageFrom = "answer";
                }
                // The event is tracked before launching, and both use the same pageFrom value.
                TrackingHelper.trackEvent("pronunciation_guide_click", "location", pageFrom);
                ActivityLauncher.openEvaluateAnchor(getContext(), question.mBaseWord, question.getWordExampleVideo(), 3, "", pageFrom);
            }
        });
    }

    public void bindQuestion(Question question, boolean hasPlayer, boolean hideRealPhonetic) {
        this.question = question;
        // The two booleans are passed straight to PhoneticView; the final argument is always false
        // here.
        phoneticView.bind(question.mBaseWord, hasPlayer,hideRealPhonetic,false);
        // The theme follows hasPlayer: dark with a player, light without.
        if(hasPlayer) {
            applyDarkTheme();
        }else {
            applyLightTheme();
        }
    }

    /**
     * Every construction path ends here, so initViews always runs exactly once per instance.
     */
    public PhoneticLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * The argument means hide, so true makes the header area invisible.
     */
    public void setRealPhoneticVisible(boolean isHide) {
        ViewKt.setVisible(realPhoneticLayout, !isHide);
    }

    public void stopPhonetic() {
        // Stops the shared focus player from TTSAudioPlayer, which need not be the one this panel
        // started.
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
    }

    public void setListener(PlaybackCallback callback) {
        phoneticView.setTtsListener(callback);
    }

    public void setPageFrom(String pageFrom) {
        this.pageFrom = pageFrom;
    }

    /**
     * TTS相关的监听
     */
    public static class TtsListenerStub implements PlaybackCallback {

        /**
         * The stub only stores and returns baseWord and resource; none of its callbacks read them.
         */
        public PlanWord baseWord;
        public ExampleItem2 resource;

        public PlanWord getBaseWord() {
            return baseWord;
        }

        public ExampleItem2 getResource() {
            return resource;
        }

        public void setBaseWord(PlanWord baseWord) {
            this.baseWord = baseWord;
        }

        public void setResource(ExampleItem2 resource) {
            this.resource = resource;
        }

        /**
         * Every callback is empty, so a subclass overrides only the events it needs.
         */
        @Override
        public void onPrepared() {
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onStop() {

        }

        @Override
        public void onError(int errorType, Bundle data) {
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
        }

    }

}
