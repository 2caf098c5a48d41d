/*
 * Full-screen page that shows words to read aloud in a horizontal list, one card at a time, each
 * card holding a MeaningCardSpeechLayout. The list arrives as a Serializable intent extra, loses
 * items whose text is empty, and goes to the adapter; the title then shows the current page number
 * against the filtered count. A page-change listener keeps the visible card in currentLayout,
 * which onPause and onResume use to pause and resume its speech. A switch stores whether the first
 * card plays on its own, and tapping the root view closes the page.
 */
package com.zenritec.recite.ui.learn.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.ActivityLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learn.bean.ReadWord;
import com.zenritec.recite.ui.learn.detail.adapter.ReadFollowAdapter;
import com.zenritec.recite.ui.learn.detail.widget.GalleryItemDecoration;
import com.zenritec.recite.ui.speech.view.RecyclerViewPageChangeListenerHelper;
import com.zenritec.recite.utils.UserSettings.UserSettingsHolder;
import com.zenritec.recite.widget.ShSwitchView;
import com.pwrd.baseadapter.BGARecyclerViewHolder;

import app.text.filter.ExampleTextHelper;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class ReadFollowActivity extends BaseActivity {
    public static final String TAG = "ReadFollowActivity";

    public static final String EXTRA_READ_FOLLOW_LIST = "read_follow_list";

    @BindView(R.id.read_follow_title)
    public TextView mReadFollowTitle;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.read_follow_container)
    public LinearLayout mReadFollowContainer;
    @BindView(R.id.switch_auto_read_mine)
    public ShSwitchView mSwitchAutoReadMine;

    public ReadFollowAdapter adapter;
    public List<ReadWord> readFollowList;
    /**
     * Card on the visible page; stays null until a page is selected or the auto-play post finds
     * the first card, and while it is null pause and resume do nothing.
     */
    public MeaningCardSpeechLayout currentLayout;

    /**
     * The list must be Serializable (for example an ArrayList), or the cast throws
     * ClassCastException before the activity starts.
     */
    public static void start(Context context, List<ReadWord> readFollowList) {
        Intent intent = new Intent(context, ReadFollowActivity.class);
        intent.putExtra(EXTRA_READ_FOLLOW_LIST, (Serializable) readFollowList);
        ActivityLauncher.startActivityChecked(context, intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.layout_read_follow;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the window to fill the screen in both directions.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        // Filtering runs before the title update, so the total shown counts only the cards that
        // remain.
        readFollowList = (List<ReadWord>) getIntent().getSerializableExtra(EXTRA_READ_FOLLOW_LIST);
        setupAdapter();
        updateProgressTitle(1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupPager();
        // The switch starts from the stored setting and writes each change back; in this class the
        // setting is read only here and when the pager is set up, so a change affects auto-play
        // the next time the pager is built.
        mSwitchAutoReadMine.setOn(UserSettingsHolder.getInstance().isAutoReadMine());
        mSwitchAutoReadMine.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(View view, boolean on) {
                UserSettingsHolder.getInstance().setAutoReadMineFlag(on);
            }
        });
    }

    //当更新进度标题
    public final void updateProgressTitle(int position) {
        // position is one-based; nothing is set until both the view is bound and the list is
        // loaded, so with a null list the title stays as laid out.
        if (mReadFollowTitle != null && readFollowList != null) {
            mReadFollowTitle.setText(String.format(getString(R.string.read_follow_progress), position, readFollowList.size()));
        }
    }

    public final void setupAdapter() {
        adapter = new ReadFollowAdapter(mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        //移除朗读内容为空的条目
        if (readFollowList != null) {
            Iterator<ReadWord> iterator = readFollowList.iterator();
            while (iterator.hasNext()) {
                ReadWord item = iterator.next();
                // HTML tags are stripped for every item; items whose type is not 0 are further
                // reduced by getExampleText, and only the final string decides removal.
                String example = ExampleTextHelper.stripHtmlTags(item.readContent);
                if(item.type != 0){
                    example = ExampleTextHelper.getExampleText(example);
                }
                if(TextUtils.isEmpty(example)){
                    iterator.remove();
                }
            }
        }
        // Receives null when no extra was passed.
        adapter.setData(readFollowList);
    }

    public final void setupPager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //new SnapHelper
        final PagerSnapHelper pagerSnapHelper  = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addItemDecoration(new GalleryItemDecoration());
        //页面切换监听
        mRecyclerView.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(pagerSnapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based here, so the title adds one.
                updateProgressTitle(position + 1);
                currentLayout = getLayoutAt(position);
                if (currentLayout != null) {
                    currentLayout.refreshOnResume();
                }
            }

            @Override
            public void onSnapPositionChanged(int position) {
            }

            @Override
            public void onPageScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onPageScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        }));
        //自动朗读自己的开关
        if (UserSettingsHolder.getInstance().isAutoReadMine()) {
            // Posted so it runs after the first layout pass; before that pass
            // findViewHolderForLayoutPosition returns null and nothing would play.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    currentLayout = getLayoutAt(0);
                    if (currentLayout != null) {
                        currentLayout.playSentenceAudio(false);
                    }
                }
            });
        }
    }

    public final MeaningCardSpeechLayout getLayoutAt(int position) {
        // Returns null for a position that is not laid out, such as an off-screen page, and
        // callers check for that. The cast expects every holder from the adapter to be a
        // BGARecyclerViewHolder with a speech_layout view.
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForLayoutPosition(position);
        if (viewHolder != null) {
            return (MeaningCardSpeechLayout) ((BGARecyclerViewHolder)viewHolder).getViewHolderHelper().getView(R.id.speech_layout);
        }
        return null;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void activityInAnimation() {
        // Entry pairs bottom_in for this page with bottom_silent for the page below;
        // activityOutAnimation uses bottom_silent and bottom_out for the exit.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }

    @Override
    public void activityOutAnimation() {
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @OnClick({R.id.root_view})
    public void closePage(View view) {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();

        if(currentLayout != null){
            currentLayout.pauseSpeech();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();

        if(currentLayout != null){
            currentLayout.resumePendingReplay();
        }
    }
}
