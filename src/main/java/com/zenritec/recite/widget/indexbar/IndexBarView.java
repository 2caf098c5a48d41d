package com.zenritec.recite.widget.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Letter index down the right edge of a word list. Touching or sliding over a letter scrolls the
 * list (through its layout manager) to the first word starting with that letter and reports the
 * letter to the listener. With real index on, only the letters the words start with are shown;
 * otherwise A to Z and "#" (for words not starting with a letter). Touches left of the letter
 * column pass through to the views below.
 */
public class IndexBarView extends View {

    public interface IndexBarListener {
        void onIndexPressed(String index);
    }

    private static final String OTHER = "#";

    public LinearLayoutManager layoutManager;
    /** The list's items in list order: words or their texts. */
    public List<?> datas;

    private boolean needRealIndex;
    private IndexBarListener indexBarListener;
    private final List<String> indexes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float stripWidth;
    private final float maxLetterHeight;
    private int pressedIndex = -1;

    public IndexBarView(Context context) {
        this(context, null);
    }

    public IndexBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        stripWidth = 20 * density;
        maxLetterHeight = 16 * density;
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBarView setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public IndexBarView setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBarView setSourceData(List<?> data) {
        this.datas = data;
        return this;
    }

    public void setIndexBarListener(IndexBarListener listener) {
        this.indexBarListener = listener;
    }

    /**
     * The first letter of the item's word, upper-cased, or "#". The lists hold several word
     * classes (question.Word, db Word, plan words) with no common type, all with getWord(); it is
     * looked up by name. Plain strings are taken as they are.
     */
    private static String indexOf(Object item) {
        String text = null;
        if (item instanceof CharSequence) {
            text = item.toString();
        } else if (item != null) {
            try {
                Object word = item.getClass().getMethod("getWord").invoke(item);
                text = word == null ? null : word.toString();
            } catch (ReflectiveOperationException e) {
                text = null;
            }
        }
        if (text == null || text.isEmpty() || !Character.isLetter(text.charAt(0)) || text.charAt(0) > 'z') {
            return OTHER;
        }
        return text.substring(0, 1).toUpperCase(Locale.ROOT);
    }

    private void buildIndexes() {
        indexes.clear();
        if (needRealIndex) {
            if (datas != null) {
                for (Object item : datas) {
                    String index = indexOf(item);
                    if (!indexes.contains(index)) indexes.add(index);
                }
            }
        } else {
            for (char c = 'A'; c <= 'Z'; c++) indexes.add(String.valueOf(c));
            indexes.add(OTHER);
        }
    }

    private float letterHeight() {
        return indexes.isEmpty() ? 0 : Math.min(maxLetterHeight, (float) getHeight() / indexes.size());
    }

    private float columnTop() {
        return (getHeight() - letterHeight() * indexes.size()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        buildIndexes();
        float h = letterHeight();
        float top = columnTop();
        float cx = getWidth() - stripWidth / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < indexes.size(); i++) {
            paint.setColor(i == pressedIndex ? Color.parseColor("#6060E8") : Color.parseColor("#999999"));
            float baseline = top + h * i + h / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(indexes.get(i), cx, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (event.getX() < getWidth() - stripWidth || indexes.isEmpty())) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                int i = (int) ((event.getY() - columnTop()) / letterHeight());
                i = Math.max(0, Math.min(indexes.size() - 1, i));
                if (i != pressedIndex) {
                    pressedIndex = i;
                    onIndexSelected(indexes.get(i));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void onIndexSelected(String index) {
        if (datas != null && layoutManager != null) {
            for (int pos = 0; pos < datas.size(); pos++) {
                if (index.equals(indexOf(datas.get(pos)))) {
                    layoutManager.scrollToPositionWithOffset(pos, 0);
                    break;
                }
            }
        }
        if (indexBarListener != null) indexBarListener.onIndexPressed(index);
    }
}
