/*
 * Draws sticky group titles for a RecyclerView whose rows are backed by `datas`, a list of Word
 * items, grouped by the key that `orderType` selects. `getItemOffsets` reserves `titleHeight`
 * pixels above the first row and above each row where `isGroupStart` reports a new group. `onDraw`
 * paints a title bar into each of those gaps, and `onDrawOver` pins the title of the first visible
 * row to the top, pushing it up as the next group's title arrives. All three callbacks turn layout
 * positions into data indexes by subtracting `headerViewCount`, and `getTitle` builds the text, so
 * `datas` and `orderType` must be set before layout runs.
 */
package com.zenritec.recite.widget.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.review.LifeWord;

import app.collect.CollectDetail;

import app.question.PlanWord;

import question.Word;

import norsaria.DrawableSpan;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    public int titleBgColor = Color.parseColor("");
    public int titleFontColor = Color.parseColor("");
    /**
     * Held in pixels: the constructors convert dp here, but setTitleHeight stores the given value
     * unchanged.
     */
    public int titleHeight;//title的高度
    public static final String perfectLabel = "一次都没错，真棒！";

    public int defaultColor = Color.parseColor("");
    /**
     * Used as the text colour when the title is perfectLabel, in both the inline bars and the
     * pinned bar.
     */
    public int highlightColor = ResourceUtils.getColor(R.color.app_color_blue);
    // 当前界面所处的排序方式
    public int orderType;
    //在白名单中的标题使用SPAN加载
    public static List<String> iconTitles = Arrays.asList("", "", "", "", "");

    /**
     * Bit flags read by getMemoryLabel: the label for scores under 60 needs both bit 4 and bit 2
     * set.
     */
    public int rygType;
    //图标文本绘制缓存
    public Map<String, StaticLayout> layoutCache = new HashMap<>();

    /**
     * One paint is shared for the bar background and the text, so every draw sets its colour just
     * before use.
     */
    public TextPaint textPaint;

    /**
     * Set by the constructors only; setTitleFontSize changes the paint's size but leaves this
     * field as it was.
     */
    public int titleFontSize;

    public List<? extends Word> datas;
    /**
     * Built with defaultColor as it stands at construction, so a later change to defaultColor does
     * not recolour the divider.
     */
    public ColorDrawable dividerDrawable;
    public int leftPadding;   //title的paddingLeft
    public boolean hasDivider = true;
    public Rect textBounds;
    /**
     * Divides the spare height (titleHeight minus text height) when placing the inline title's
     * baseline; only drawTitle uses it.
     */
    public int factor = 2; //title中的文字居中的一个系数
    public LayoutInflater inflater;

    /**
     * Rows before the data rows; a layout position minus this count is the index into datas, e.g.
     * with 2 headers position 5 maps to index 3, and positions 0 and 1 map below zero and are
     * skipped.
     */
    public int headerViewCount = 0;//有多少个headerView
    public boolean headerEnabled;

    /**
     * Uses a 30dp bar, 12dp text and 15dp left padding; at density 2 that is a 60px bar and 24px
     * text.
     */
    public SuspensionDecoration(Context context, List<? extends Word> datas) {
        this.datas = datas;
        textPaint = new TextPaint();
        textBounds = new Rect();
        this.titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        this.titleFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(titleFontSize);
        textPaint.setAntiAlias(true);
        inflater = LayoutInflater.from(context);
        this.leftPadding = ScreenUtils2.dp2pxWithContext(context, 15);
        dividerDrawable = new ColorDrawable(defaultColor);
    }

    /**
     * Unlike the other constructor, `left` is taken as pixels unchanged, and on a pad device the
     * bar grows to 40dp and the text to 18dp (80px and 36px at density 2).
     */
    public SuspensionDecoration(Context context, List<? extends Word> datas, int left) {
        this.datas = datas;
        textPaint = new TextPaint();
        textBounds = new Rect();
        int titleHeight = 30;
        int fontSize = 12;
        if (ScreenUtil.isPadDevice()) {
            titleHeight = 40;
            fontSize = 18;
        }
        this.titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, titleHeight, context.getResources().getDisplayMetrics());
        this.titleFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fontSize, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(titleFontSize);
        textPaint.setAntiAlias(true);
        inflater = LayoutInflater.from(context);
        this.leftPadding = left;
        dividerDrawable = new ColorDrawable(defaultColor);
    }

    public int getHeaderViewCount() {
        return headerViewCount;
    }

    public SuspensionDecoration setHasDivider(boolean hasDivider) {
        this.hasDivider = hasDivider;
        return this;
    }

    public SuspensionDecoration setTitleBgColor(int colorTitleBg) {
        this.titleBgColor = colorTitleBg;
        return this;
    }

    public SuspensionDecoration setTitleFontColor(int colorTitleFont) {
        this.titleFontColor = colorTitleFont;
        return this;
    }

    public SuspensionDecoration setFactor(int factor) {
        this.factor = factor;
        return this;
    }

    public SuspensionDecoration setRygType(int rygType) {
        this.rygType = rygType;
        return this;
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    /**
     * Whether the header rows get a title. Kept only: onDraw skips the header rows (no data
     * behind them), and every caller passes false.
     */
    public SuspensionDecoration setHeaderEnabled(boolean enabled) {
        this.headerEnabled = enabled;
        return this;
    }

    /**
     * 设置当前所处的排序类型
     *
     * @param mOrderType
     * @return
     */
    public SuspensionDecoration setOrderType(int mOrderType) {
        this.orderType = mOrderType;
        return this;
    }

    /**
     * The size goes straight to the paint in pixels; icon layouts already in layoutCache keep the
     * size they were built with.
     */
    public SuspensionDecoration setTitleFontSize(int mTitleFontSize) {
        this.textPaint.setTextSize(mTitleFontSize);
        return this;
    }

    public void setDatas(List<? extends Word> wordList) {
        this.datas = wordList;
    }

    public SuspensionDecoration withDatas(List<Word> mDatas) {
        this.datas = mDatas;
        return this;
    }

    public SuspensionDecoration setTitleHeight(int mTitleHeight) {
        this.titleHeight = mTitleHeight;
        return this;
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Bars span the parent's width inside its horizontal padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // Only attached children are visited, so titles exist just for rows currently laid out.
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition() - getHeaderViewCount();
            // Header rows and rows past the end of datas have no data behind them, so they get no
            // title.
            if (null == datas || datas.isEmpty() || position > datas.size() - 1 || position < 0) {
                continue;
            }
            if (position > -1) {
                // The first data row always starts a group; isGroupStart reads the row before, so
                // it is called only from index 1 on.
                if (position == 0) { //同一组的第一个才显示悬浮栏
                    drawTitle(c, left, right, view, params, position);
                } else {
                    if (isGroupStart(position)) {
                        drawTitle(c, left, right, view, params, position);
                    }
                }
            }
        }
    }

    /**
     * 分组开始的逻辑判断
     * @param pos
     * @return
     */
    public final boolean isGroupStart(int pos) {
        Word currentBean = (Word) datas.get(pos);
        // Orders 1 and 2 group by calendar day: a LifeWord by its add time, a PlanWord by its
        // create time, and any other Word by the same text getTimeTitle shows.
        if (orderType == 1 || orderType == 2) {
            if (currentBean instanceof LifeWord) {
                return !TimeUtils.formatWithPatternSafe("yyyy.MM.dd", ((LifeWord) datas.get(pos)).getAddTime()).equals(TimeUtils.formatWithPatternSafe("yyyy.MM.dd", ((LifeWord) datas.get(pos - 1)).getAddTime()));
            } else if (currentBean instanceof PlanWord) {
                return !TimeUtils.formatChineseDate(((PlanWord) datas.get(pos)).getCreate_time()).equals(TimeUtils.formatChineseDate(((PlanWord) datas.get(pos - 1)).getCreate_time()));
            } else if (currentBean instanceof Word) {
                return !getTimeTitle(pos).equals(getTimeTitle(pos - 1));
            }
        } else if (orderType == 3 || orderType == 4) {
            // Orders 3 and 4 group by the letter each word reports.
            return !currentBean.getLetter().equals(datas.get(pos - 1).getLetter());
        } else if (orderType == 12 || orderType == 13) {//即将遗忘
            // Orders 12 and 13 group by the business-day date of the next review; a word without
            // anki data counts as time 0.
            PlanWord item = (PlanWord) datas.get(pos);
            long currentNextTime = 0;
            if (item != null && item.getAnkiData() != null) {
                currentNextTime = item.getAnkiData().getNextReviewTime_know();
            }
            PlanWord item2 = (PlanWord) datas.get(pos - 1);
            long preNextTime = 0;
            if (item2 != null && item2.getAnkiData() != null) {
                preNextTime = item2.getAnkiData().getNextReviewTime_know();
            }
            String currentInputDate = TimeUtils.formatWithBusinessDay("yyyy.MM.dd", currentNextTime);
            String preInputDate = TimeUtils.formatWithBusinessDay("yyyy.MM.dd", preNextTime);
            return !currentInputDate.equals(preInputDate);
        } else if (orderType == 6 || orderType == 7) {
            if (currentBean instanceof PlanWord) {
                // Orders 6 and 7 group by the memory label, so neighbours with the same label
                // share one bar.
                String currentInputDate = getMemoryLabel((PlanWord) datas.get(pos));
                String preInputDate = getMemoryLabel((PlanWord) datas.get(pos - 1));
                return !currentInputDate.equals(preInputDate);
            }
        } else if (orderType == 8 || orderType == 9) {
            if (currentBean instanceof PlanWord) {
                // Orders 8 and 9 start a new group whenever the wrong count changes, e.g. counts
                // 3,3,1 give groups starting at the first and third rows.
                return ((PlanWord) datas.get(pos)).getWrong_count() != ((PlanWord) datas.get(pos - 1)).getWrong_count();
            }
        } else if (orderType == 20 || orderType == 21) {
            // 最近收藏/最早收藏
            if (datas.get(pos) instanceof CollectDetail) {
                return !TimeUtils.formatDotDate(((PlanWord) datas.get(pos)).getCreate_time()).equals(TimeUtils.formatDotDate(((PlanWord) datas.get(pos - 1)).getCreate_time()));
            }
            if (datas.get(pos) instanceof PlanWord) {
                return !TimeUtils.formatDotDate(((PlanWord) datas.get(pos)).getCollect_time()).equals(TimeUtils.formatDotDate(((PlanWord) datas.get(pos - 1)).getCollect_time()));
            }
            if (datas.get(pos) instanceof LifeWord) {
                return !TimeUtils.formatDotDate(((LifeWord) datas.get(pos)).getAddTime()).equals(TimeUtils.formatDotDate(((LifeWord) datas.get(pos - 1)).getAddTime()));
            }
        }
        return false;
    }

    /**
     * 绘制标题栏
     */
    public final void drawTitle(Canvas c, int left, int right, View view, RecyclerView.LayoutParams params, int position) {
        String mTag = getTitle(position);

        // TextUtils.isEmpty also covers null, which getTitle returns for an unhandled orderType.
        if (TextUtils.isEmpty(mTag)) { // 标题为空时不绘制
            return;
        }

        //绘制标题背景
        textPaint.setColor(titleBgColor);
        c.drawRect(left, view.getTop() - params.topMargin - titleHeight, right, view.getTop() - params.topMargin, textPaint);

        //绘制文本
        textPaint.setColor(titleFontColor);
        textPaint.getTextBounds(mTag, 0, mTag.length(), textBounds);
        // Set after the font colour so the highlight overrides it for perfectLabel only.
        if (perfectLabel == mTag) {
            textPaint.setColor(highlightColor);
        }
        // Titles in iconTitles are drawn as a cached layout with an icon; getTitleLayout returns
        // null for any title it has no icon for, and then nothing is drawn.
        if (iconTitles.contains(mTag)) {
            // 绘制icon
            StaticLayout layout = getTitleLayout(mTag);
            if (layout != null) {
                c.save();
                // Centres the layout in the gap: the gap's middle minus half the layout's height.
                c.translate(view.getPaddingLeft() + leftPadding, view.getTop() - params.topMargin - titleHeight / 2 - layout.getHeight() / 2);
                layout.draw(c);
                c.restore();
            }
        } else {
            // With factor 2, a 60px bar and 24px text the baseline sits (60-24)/2 = 18px above the
            // gap's bottom edge.
            c.drawText(mTag, view.getPaddingLeft() + leftPadding, view.getTop() - params.topMargin - (titleHeight - textBounds.height()) / factor, textPaint);
        }
        //绘制分割线
        if (hasDivider) {
            // A 0.5dp line along the bottom edge of the gap, just above the row.
            dividerDrawable.setBounds(left, view.getTop() - params.topMargin - ScreenUtils2.dp2pxWithContext(view.getContext(), 0.5f), right, view.getTop() - params.topMargin);
            dividerDrawable.draw(c);
        }
    }

    /**
     * 带icon的标签
     *
     * @param word
     * @return
     */
    public final String getMemoryLabel(PlanWord word) {
        // Without anki data no score is read.
        if (word.getAnkiData() == null) {
            return "";
        }
        float memoryScore = word.getMemoryScore();
        if (memoryScore >= 80) {
            return "";
        }
        else if (memoryScore < 60) {
            // Scores under 60 get the combined label only when rygType has both bit 4 and bit 2
            // set.
            if ((rygType & 4) == 0) {
                return "";
            }
            if ((rygType & 2) == 0) {
                return "";
            }
            return "经常出错/复习逾期";
        }
        return "";
    }

    /**
     * Builds a layout with an icon span followed by the title and caches it by title; titles
     * outside the switch return null and are not cached, so they are looked up again on each call.
     */
    public StaticLayout getTitleLayout(String title) {
        StaticLayout ret = layoutCache.get(title);
        if (ret != null) {
            return ret;
        }
        Drawable d;
        switch (title) {
            case "复习逾期":
            case "经常出错":
            case "经常出错/复习逾期":
                d = ResourceUtils.getDrawable(R.drawable.icon_memory_number_red);
                break;
            case "即将遗忘":
                d = ResourceUtils.getDrawable(R.drawable.icon_memory_number_yellow);
                break;
            case "基本认识":
                d = ResourceUtils.getDrawable(R.drawable.icon_memory_number_green);
                break;
            default:
                return null;
        }
        // A drawable needs bounds before a span can draw it; its intrinsic size is used.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        SpannableStringBuilder ssb = new SpannableStringBuilder("");
        ssb.setSpan(new DrawableSpan(d), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(title);
        // Wraps at 250dp and draws with the shared textPaint.
        ret = new StaticLayout(ssb, textPaint, ScreenUtils2.dp2px(250),
                Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        layoutCache.put(title, ret);
        return ret;
    }

    public final String getTitle(int position) {
        // Stays null for an orderType not listed; getItemOffsets and onDrawOver treat null as "no
        // title".
        String mTag = null;
        if (orderType == 1 || orderType == 2) {
            mTag = getTimeTitle(position);
        } else if (orderType == 3 || orderType == 4) {
            mTag = datas.get(position).getLetter();
        } else if (orderType == 12 || orderType == 13) { //即将遗忘
            if (datas.get(position) instanceof PlanWord) {
                PlanWord item = (PlanWord) datas.get(position);
                if (item.getAnkiData() == null) {
                    return "";
                }
                long nextTime = item.getAnkiData().getNextReviewTime_know();
                // A next review time of 0 marks a reset word and gets its own label.
                if (nextTime == 0) {
                    return "已重置学习的单词";
                }
                return "" + TimeUtils.formatWithBusinessDay("yyyy.MM.dd", nextTime);
            }
        } else if (orderType == 6 || orderType == 7) {
            if (datas.get(position) instanceof PlanWord) {
                return getMemoryLabel((PlanWord) datas.get(position));
            }
        } else if (orderType == 8 || orderType == 9) {
            if (datas.get(position) instanceof PlanWord) {
                // A positive count becomes the title; zero gives perfectLabel, which the draw code
                // highlights.
                return ((PlanWord) datas.get(position)).getWrong_count() > 0 ? "" + ((PlanWord) datas.get(position)).getWrong_count() + "" : perfectLabel;
            }
        } else if (orderType == 20 || orderType == 21) {
            // 最近收藏/最早收藏
            if (datas.get(position) instanceof CollectDetail) {
                return TimeUtils.formatDotDate(((PlanWord) datas.get(position)).getCreate_time());
            }
            if (datas.get(position) instanceof PlanWord) {
                return TimeUtils.formatDotDate(((PlanWord) datas.get(position)).getCollect_time());
            }
            if (datas.get(position) instanceof LifeWord) {
                return TimeUtils.formatDotDate(((LifeWord) datas.get(position)).getAddTime());
            }
        }
        return mTag;
    }

    /**
     * Returns the day text a row is grouped under in orders 1 and 2: LifeWord by add time,
     * PlanWord by create time, any other word by its anki data's create time.
     */
    public final String getTimeTitle(int position) {
        String inputTime;
        if (datas.get(position) instanceof LifeWord) {
            // A zero time means the word was reset, so it gets the reset label instead of a date.
            if (((LifeWord) datas.get(position)).getAddTime() == 0) {
                return "已重置学习的单词";
            }
            inputTime = "" + TimeUtils.formatWithPatternSafe("yyyy.MM.dd", ((LifeWord) datas.get(position)).getAddTime());
        } else if (datas.get(position) instanceof PlanWord) {
            if (((PlanWord) datas.get(position)).getCreate_time() == 0) {
                return "已重置学习的单词";
            }
            inputTime = TimeUtils.formatChineseDate(((PlanWord) datas.get(position)).getCreate_time());
        } else {
            if (datas.get(position) instanceof Word && datas.get(position).getAnkiData() != null) {
                long createTime = datas.get(position).getAnkiData().getCreate_time();
                // Here any time of zero or below counts as reset, where the branches above test
                // only for exactly zero.
                if (createTime <= 0) {
                    return "已重置学习的单词";
                }
                return TimeUtils.formatChineseDate(createTime);
            }
            return "";
        }
        return inputTime;
    }

    /**
     * 为每组的第一个条目在顶部留出标题栏的高度
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Same header offset and range checks as onDraw, so offsets and painted bars stay on the
        // same rows.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() - getHeaderViewCount();
        if (null == datas || datas.isEmpty() || position > datas.size() - 1 || position < 0) {
            return;
        }
        if (position > -1) {
            // A null title (unhandled orderType) leaves no gap.
            if (null == getTitle(position)) {
                return;
            }
            if (position == 0) {
                // Only the top offset is set, which pushes the row down by one bar height to make
                // room for its title.
                outRect.set(0, titleHeight, 0, 0);
            } else {
                if (isGroupStart(position)) {
                    outRect.set(0, titleHeight, 0, 0);
                }
            }
        }
    }

    /**
     * 绘制置顶悬停栏
     */
    @Override
    public void onDrawOver(Canvas c, final RecyclerView parent, RecyclerView.State state) {
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition() - getHeaderViewCount();
        if (null == datas || datas.isEmpty() || position > datas.size() - 1 || position < 0) {
            return;
        }
        String mTag = getTitle(position);
        if (mTag == null) {
            return;
        }
        // The first visible row's view is measured to decide whether the pinned bar must be pushed
        // up.
        View child = parent.findViewHolderForLayoutPosition(getHeaderViewCount() + position).itemView;
        boolean flag = false;
        if (position + 1 < datas.size()) {
            if (isGroupStart(position + 1)) {//上一组的最后一个ITEM
                // When this row ends its group and its bottom is above the bar's bottom, the bar
                // is shifted up so it meets the next group's bar instead of overlapping it, e.g. a
                // 60px bar with the row's bottom at 40 shifts up by 20.
                if (child.getTop() + child.getHeight() < titleHeight) {
                    c.save();
                    // Records that the canvas was saved so it is restored after the bar is drawn.
                    flag = true;
                    c.translate(0, child.getTop() + child.getHeight() - titleHeight);
                }
            }
        }
        textPaint.setColor(titleBgColor);
        // The pinned bar's background, titleHeight tall, sits inside the parent's padding.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + titleHeight, textPaint);
        if (perfectLabel == mTag) {
            textPaint.setColor(highlightColor);
        } else {
            textPaint.setColor(titleFontColor);
        }

        textPaint.getTextBounds(mTag, 0, mTag.length(), textBounds);
        if (iconTitles.contains(mTag)) {
            // 绘制icon
            StaticLayout layout = getTitleLayout(mTag);
            if (layout != null) {
                c.save();
                // The icon layout is centred in a bar of titleHeight, measured from the canvas top
                // without the parent's top padding.
                c.translate(child.getPaddingLeft() + leftPadding, titleHeight / 2 - layout.getHeight() / 2);
                layout.draw(c);
                c.restore();
            }
        } else {
            // Centres the text: with a 60px bar and 24px text the baseline is 60 - (30 - 12) =
            // 42px below the parent's top padding.
            c.drawText(mTag, child.getPaddingLeft() + leftPadding, parent.getPaddingTop() + titleHeight - (titleHeight / 2 - textBounds.height() / 2), textPaint);
        }
        // Pairs with the save done only when the bar was shifted.
        if (flag)
            c.restore();//恢复画布到之前保存的状态
    }
}
