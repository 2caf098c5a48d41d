/*
 * Builds a floating word-lookup dialog: a box with the word, its phonetic, its meanings, a collect
 * toggle and an optional detail link, plus a small triangle pointing at the tapped spot. Every
 * public entry point leads to buildSearchResultDialog. That method inflates the layout, wires the
 * click handlers, sets the triangle's horizontal offset and the window's vertical position from
 * the caller's tap coordinates, and returns the dialog without showing it. area chooses the side:
 * 0 puts the box above positionY with the triangle underneath, 1 puts it below with the triangle
 * on top. On dismiss the dialog disposes any pending collect request, calls the caller's callback
 * and, if the dialog lasted over one second, uploads a view record for the word.
 */
package com.zenritec.recite.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.widget.PhoneticView;
import com.zenritec.recite.widget.img.CollectImageView;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.recite.event.ActionType;

import io.reactivex.disposables.Disposable;

import collect2.CollectManager;
import app.review2.ActionRecord;
import app.welnorex.WelnoRexUploader;
import question.Word;

public class SearchResultDialog {
    /**
     * Holder idiom: INSTANCE is created when the holder class is first initialised, and class
     * initialisation makes that creation thread-safe.
     */
    public static class InstanceHolder {
        public static final SearchResultDialog INSTANCE = new SearchResultDialog();
    }
    public static SearchResultDialog getInstance(){
        return SearchResultDialog.InstanceHolder.INSTANCE;
    }

    /**
     * Instance wrapper that passes no title and no forced dark mode; the work is done by the
     * static builders.
     */
    public Dialog createWordDialog(final BaseActivity activity,
                                   final int pageFrom,
                                   final View anchorView, final Word word, boolean isCurWord,
                                   final WordClickListener listener, final SearchResultDialog.DismissCallback dismissListener, final int area, final int positionX, final int positionY) {
        return buildWordDialog(activity, pageFrom, false, anchorView, word, isCurWord, listener, dismissListener, area, positionX, positionY, null);
    }

    /**
     * Same as createWordDialog, except that the caller can force the dark phonetic style.
     */
    public Dialog createDarkWordDialog(final BaseActivity activity,
                                   final int pageFrom,
                                   boolean forceDark,
                                   final View anchorView, final Word word, boolean isCurWord,
                                   final WordClickListener listener, final SearchResultDialog.DismissCallback dismissListener,
                                   final int area, final int positionX, final int positionY) {
        return buildWordDialog(activity, pageFrom, forceDark, anchorView, word, isCurWord, listener, dismissListener, area, positionX, positionY, null);
    }

    /**
     * Static entry point that carries a title; the title ends up in the view record uploaded on
     * dismiss.
     */
    public static Dialog showWordDialog(final BaseActivity activity,
                                        final int pageFrom,
                                        final View anchorView, final Word word, boolean isCurWord,
                                        final WordClickListener listener, final DismissCallback dismissListener, final int area,
                                        final int positionX, final int positionY, String title) {
        return buildWordDialog(activity, pageFrom, false, anchorView, word, isCurWord, listener, dismissListener, area, positionX, positionY, title);
    }
    /**
     * Fixes the remaining options: no snackbar view and the animated dialog style.
     */
    public static Dialog buildWordDialog(final BaseActivity activity,
                                         final int pageFrom,
                                         boolean forceDark,
                                         final View anchorView,
                                         final Word word,
                                         boolean isCurWord,
                                         final WordClickListener listener,
                                         final DismissCallback dismissListener,
                                         final int area,
                                         final int positionX,
                                         final int positionY,
                                         String title) {
        return buildSearchResultDialog(activity, pageFrom, forceDark, anchorView, word, isCurWord, listener, dismissListener, area, positionX, positionY, title, null,
                true);
    }

    /**
     * 构建单词弹窗
     * @param hasAnimation 是否有开场动画
     */
    public static Dialog buildSearchResultDialog(final BaseActivity activity,
                                                 final int pageFrom,
                                                 boolean forceDark,
                                                 final View anchorView, final Word word, boolean isCurWord,
                                                 final WordClickListener clickListener, final DismissCallback dismissListener, final int area,
                                                 final int positionX, final int positionY, String title, View snackbarView, boolean hasAnimation) {
        // With no word there is nothing to show, so the caller gets null instead of a dialog.
        if (null == word) {
            return null;
        }
        // Start time for the stay-time measurement in the dismiss listener; it is taken at build
        // time, not at show time.
        final long startTime = TimeUtils.getNowMillis();
        // hasAnimation chooses the style, and with it the enter animation.
        final Dialog dialog = new Dialog(activity, hasAnimation ?  R.style.TriangleDialogStyle : R.style.NoAnimationDialog);
        dialog.setCanceledOnTouchOutside(true);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_searchresult, null);
        final View searchResult_triangle_top = view.findViewById(R.id.triangle_top);
        final View rl_content = view.findViewById(R.id.rl_content);
        // The box width comes from ScreenUtil and is measured again later for the triangle
        // arithmetic.
        rl_content.getLayoutParams().width = ScreenUtil.getContentWidth();
        final TextView tv_word = (TextView) view.findViewById(R.id.tv_word);
        final PhoneticView phoneticView = (PhoneticView) view.findViewById(R.id.tv_phonetic_en);
        phoneticView.setAction(ActionType.ACTION_HORN_INNER_SEARCH);
        final TextView tv_meaning_cn = (TextView) view.findViewById(R.id.tv_meaning_cn);
        final TextView tv_detail_explain = (TextView) view.findViewById(R.id.tv_detail_explain);
        final View line = view.findViewById(R.id.line);
        final View searchResult_triangle_bottom = view.findViewById(R.id.triangle_bottom);
        final CollectImageView collect = (CollectImageView) view.findViewById(R.id.collect);
        collect.setResIdsAndShowUncollected(R.drawable.icon_study_collect, R.drawable.icon_tools_collect);
        tv_word.setText(word.getWord());
        phoneticView.bind(word, forceDark, true, true);
        // Tapping the word itself replays its pronunciation.
        tv_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneticView.playPhonetic();
            }
        });
        // A one-element array lets the click lambda store the subscription so that the dismiss
        // listener, created later, can dispose it.
        final Disposable[] disposables = {null};
        collect.setWord(word.getWord());
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Results and errors are ignored; only completion of the collect toggle closes the
                // dialog.
                disposables[0] = CollectManager.toggleCollectWithSnackbar(activity, collect, collect.getCollectedState(), forceDark, word, snackbarView).subscribe(result -> {
                }, throwable -> {
                }, () -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });
            }
        });
        tv_meaning_cn.setText(WordUtils.getMeaningsDisplay(word));

        final Dialog finalDialog = dialog;
        DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Disposing first stops a late completion of the collect request from acting on a
                // dialog that is already gone.
                if (null != disposables[0] && !disposables[0].isDisposed()) disposables[0].dispose();
                if (null != dismissListener) dismissListener.onClick();
                // Example: a dialog dismissed 1500 ms after it was built uploads a record with
                // stayTime 1500, while one dismissed after 800 ms uploads nothing.
                long lastInterval = TimeUtils.getNowMillis() - startTime;
                if (lastInterval > 1000) {//超过1秒算有效
                    ActionRecord.Builder recordBuilder = new ActionRecord.Builder();
                    recordBuilder.actionType = ActionType.ACTION_POP_VIEW_WORD;
                    recordBuilder.stayTime = lastInterval;
                    recordBuilder.sourcePage = pageFrom;
                    recordBuilder.title = title;
                    ActionRecord actionRecord = recordBuilder.build();
                    WelnoRexUploader.syncWord(word.getWord(), actionRecord);
                }
            }
        };
        dialog.setOnDismissListener(onDismissListener);

        // When the word is already the current one, the detail link and its divider are hidden.
        if (isCurWord) {
            tv_detail_explain.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            tv_detail_explain.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }

        // The listener is attached only when the link is visible; it dismisses the dialog before
        // handing the word to the listener.
        if(clickListener!=null && tv_detail_explain.getVisibility()==View.VISIBLE) {
            tv_detail_explain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != clickListener) {
                        finalDialog.dismiss();
                        clickListener.onWordClick(word);
                    }
                }
            });
        }

        // area 0 keeps only the bottom triangle and area 1 only the top one.
        if (area == 0) {
            searchResult_triangle_top.setVisibility(View.GONE);
            searchResult_triangle_bottom.setVisibility(View.VISIBLE);
        } else if (area == 1) {
            searchResult_triangle_top.setVisibility(View.VISIBLE);
            searchResult_triangle_bottom.setVisibility(View.GONE);
        }
        // Gap of 8 dp that the triangle keeps from either edge of the box.
        final int maxSpace = ScreenUtils2.dp2pxWithContext(activity, 8.0F);
        LinearLayout.LayoutParams triangleLayoutParams = null;
        View searchResult_triangle = null;
        int triangleWeight = 0;
        if (area == 0) {
            searchResult_triangle = searchResult_triangle_bottom;
            triangleWeight = ScreenUtils2.measureWidth(searchResult_triangle);
            triangleLayoutParams = (LinearLayout.LayoutParams)searchResult_triangle.getLayoutParams();
        } else if (area == 1) {
            searchResult_triangle = searchResult_triangle_top;
            triangleWeight = ScreenUtils2.measureWidth(searchResult_triangle);
            triangleLayoutParams = (LinearLayout.LayoutParams)searchResult_triangle.getLayoutParams();
        }

        // Treats the box as centred in the root view, so extraSpace is its left offset; dx becomes
        // the tap's x inside the box minus half the triangle, so that the tip sits on the tap.
        // Example: root 1080, box 960, triangle 40, tap at x 500 gives extraSpace 60 and dx 500 -
        // 60 - 20 = 420.
        int activityWidth = anchorView.getRootView().getWidth();
        int wordWidth = ScreenUtils2.measureWidth(rl_content);
        int extraSpace = (activityWidth - wordWidth) / 2;
        int dx = positionX - extraSpace;
        dx = dx - triangleWeight / 2;
        // dx is clamped to the range from maxSpace to wordWidth - triangle - maxSpace. With
        // maxSpace 24 px, a tap at x 70 gives dx -10, which is raised to 24, and the upper limit
        // is 960 - 40 - 24 = 896.
        if (dx < maxSpace) {
            dx = maxSpace;
        }
        int rightMaxSpace = wordWidth - triangleWeight - maxSpace;
        if (dx > rightMaxSpace) {
            dx = rightMaxSpace;
        }
        // The bottom triangle gets a top margin of -5 px, which shifts it 5 px up toward the box
        // above it.
        if (searchResult_triangle == searchResult_triangle_top) {
            triangleLayoutParams.setMargins(dx, 0, 0, 0);
        } else {
            triangleLayoutParams.setMargins(dx, -5, 0, 0);
        }
        searchResult_triangle.setLayoutParams(triangleLayoutParams);

        // Measured after the triangle margins are set, so the height includes them.
        int dialogHeight = ScreenUtils2.measureHeight(view);

        Window window = dialog.getWindow();
        // Removing the decor padding makes the window's y offset and the measured height match the
        // screen coordinates.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        // Example for area 0: a tap at y 900 and a dialog 300 px high give a window y of 600, so
        // the bottom triangle ends at the tap.
        if (area == 0) {
            windowLayoutParams.y = positionY - dialogHeight;
        } else if (area == 1) {
            windowLayoutParams.y = positionY;
        }
        window.setAttributes(windowLayoutParams);
        // With TOP gravity, the y attribute is an offset from the top of the screen.
        window.setGravity(Gravity.TOP);
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Called from the dismiss listener on every dismissal, whatever caused it.
     */
    public interface DismissCallback {
        void onClick();
    }
    /**
     * Receives the dialog's word after the detail link has dismissed the dialog.
     */
    public interface WordClickListener {
        void onWordClick(Word currentWord);
    }
}
