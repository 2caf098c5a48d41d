/*
 * Shows a line of text that shrinks to fit, optionally preceded by an animated GIF drawn as a
 * span. The animation of that GIF is controlled by the shared SpeechGifManager. initView inflates
 * the layout and binds the two child views. showGifText and showPlainText then post their work so
 * the view's measured width is known when the text view is rebuilt. When relatedWithAnimCall is
 * true, the window attach, detach and visibility callbacks register the GIF view with the manager
 * and pause or resume its animation. Because onAttachedToWindow reads the flag, it must be set
 * before the view is attached to have an effect there.
 */
package com.zenritec.recite.ui.video.videotab.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.ScreenUtils2;

import org.jetbrains.annotations.NotNull;

import app.audio.SpeechDrawableSpan;
import app.audio.SpeechGifManager;

/**
 * Children come from layout_text_gif_view and are looked up by ButterKnife.bind in initView.
 */
public class GifTextAutoFitView extends LinearLayout {

    /**
     * 展示gif
     */
    @BindView(R.id.tv_gif)
    public TextView tvGif;

    /**
     * 展示文本的View
     */
    @BindView(R.id.tv_text_layout)
    public FrameLayout tvTextLayout;


    /**
     * Decides whether the window callbacks hand tvGif to SpeechGifManager and drive its animation.
     */
    public boolean relatedWithAnimCall = false;

    public GifTextAutoFitView(Context context) {
        this(context, null);
    }

    public GifTextAutoFitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifTextAutoFitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The text stays on one bold line, starting at 20dp and shrinking uniformly in 1dp steps down
     * to 8dp. maxWidth caps the width, so long text shrinks instead of wrapping.
     */
    public final TextView createTextView(int maxWidth, int color) {
        TextView textView = new TextView(getContext());
        textView.setIncludeFontPadding(false);
        textView.setLineSpacing(0, 1);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setMaxWidth(maxWidth);
        textView.setTextColor(color);
        textView.setLines(1);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView,
                8,
                20,
                1, TypedValue.COMPLEX_UNIT_DIP);
        return textView;
    }

    /**
     * Inflating with this view as the parent attaches the children, and binding must follow so
     * tvGif and tvTextLayout are set before any show method runs.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_text_gif_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Earlier children are removed first, so the frame always holds exactly one text view, sized
     * to match the frame.
     */
    public final void addTextView(String text, int maxWidth, int color) {
        tvTextLayout.removeAllViews();
        TextView textView = createTextView(maxWidth, color);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        tvTextLayout.addView(textView,lp);
        textView.setText(text);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (relatedWithAnimCall) {
            SpeechGifManager.getInstance().attachView(tvGif);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (relatedWithAnimCall) {
            SpeechGifManager.getInstance().detachView(tvGif);
        }

    }

    /**
     * Becoming visible both starts and resumes the shared animation, and any other visibility
     * pauses it; nothing happens when the flag is false.
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (!relatedWithAnimCall) {
            return;
        }
        if (visibility == View.VISIBLE) {
            //展示
            SpeechGifManager.getInstance().startAnimation();
            SpeechGifManager.getInstance().resumeAnimation();
        } else {
            //隐藏
            SpeechGifManager.getInstance().pauseAnimation();
        }
    }

    public static void showText(GifTextAutoFitView v, String text, int maxWidth, int color) {
        v.addTextView(text, maxWidth, color);
    }


    public boolean isRelatedWithAnimCall() {
        return relatedWithAnimCall;
    }

    /**
     * Posting delays the work until after layout, when getMeasuredWidth returns the real width.
     * The text width is that width less the 18dp GIF and a 10dp gap. For example, at a 3x density
     * a width of 300px gives 300 - 54 - 30 = 216px.
     */
    public void showGifText(@NotNull String text, int gifResourceId, int color) {
        post(new Runnable() {
            @Override
            public void run() {
                int gifTextAutoFitSize = ScreenUtils2.dp2px(18);
                int marginEnd = ScreenUtils2.dp2px(10);
                int maxWidth = GifTextAutoFitView.this.getMeasuredWidth() - gifTextAutoFitSize - marginEnd;
                GifTextAutoFitView.showText(GifTextAutoFitView.this, text, maxWidth, color);

                tvGif.setVisibility(View.VISIBLE);
                //设置Span
                SpannableStringBuilder builder = SpannableStringBuilder.valueOf(" ");
                SpeechDrawableSpan speechDrawableSpanRed = new SpeechDrawableSpan(GifTextAutoFitView.this.getContext(),
                        gifResourceId,
                        gifTextAutoFitSize, 0);
                // The drawable span covers the single space character, so tvGif draws only the GIF
                // at 18dp.
                builder.setSpan(speechDrawableSpanRed, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvGif.setText(builder);
                //开始动画
                SpeechGifManager.getInstance().startAnimation();

            }
        });
    }

    /**
     * Without a GIF the text may use the full measured width, and tvGif is cleared and removed
     * from layout with GONE.
     */
    public void showPlainText(@NotNull String text,  int color) {
        post(new Runnable() {
            @Override
            public void run() {
                GifTextAutoFitView.showText(GifTextAutoFitView.this, text, GifTextAutoFitView.this.getMeasuredWidth(), color);
                tvGif.setText("");
                tvGif.setVisibility(View.GONE);
            }
        });
    }

    public void setRelatedWithAnimCall(boolean relatedWithAnimCall) {
        this.relatedWithAnimCall = relatedWithAnimCall;
    }
}
