/*
 * Frame layout that shows a live-pronounce tip, an icon and a text inside a root linear layout
 * inflated from layout_live_pronounce_tip. The constructor reads the themeMode theme attribute,
 * inflates the layout into this view, binds the children, and sets the background and text color
 * for the theme, then shows a random icon. A theme value of 1 selects the primary resources and
 * any other value selects the secondary ones. refreshLiveIcon can be called again later to pick a
 * new random frame.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.R;


import butterknife.BindView;
import butterknife.ButterKnife;

public class LivePronounceTipView extends FrameLayout {

    public Context context;
    @BindView(R.id.live_tip_root)
    public LinearLayout liveTipRoot;
    @BindView(R.id.iv_live)
    public ImageView ivLive;
    @BindView(R.id.tv_live)
    public TextView tvLive;


    /**
     * Six primary-theme frames; refreshLiveIcon indexes 0 to 5, so both arrays must keep at least
     * six entries.
     */
    public int[] liveIconsPrimary = new int[]{R.drawable.icon_live_pronounce_anim_primary_01,
            R.drawable.icon_live_pronounce_anim_primary_02, R.drawable.icon_live_pronounce_anim_primary_03,
            R.drawable.icon_live_pronounce_anim_primary_04, R.drawable.icon_live_pronounce_anim_primary_05,
            R.drawable.icon_live_pronounce_anim_primary_06};

    public int[] liveIconsSecondary = new int[]{R.drawable.icon_live_pronounce_anim_secondary_01,
            R.drawable.icon_live_pronounce_anim_secondary_02, R.drawable.icon_live_pronounce_anim_secondary_03,
            R.drawable.icon_live_pronounce_anim_secondary_04, R.drawable.icon_live_pronounce_anim_secondary_05,
            R.drawable.icon_live_pronounce_anim_secondary_06};

    public int themeMode;

    public LivePronounceTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        // A failed lookup is swallowed and leaves themeMode at 0, which gives secondary styling.
        try {
            TypedValue typedValue = new TypedValue();
            this.getContext().getTheme().resolveAttribute(R.attr.themeMode, typedValue, true);
            themeMode = typedValue.data;
        } catch (Exception e) {
        }

        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_live_pronounce_tip, this);
        // Binding must come after inflation so the @BindView fields are non-null before the
        // styling below uses them.
        ButterKnife.bind(this, view);
        if (themeMode == 1) {
            liveTipRoot.setBackgroundResource(R.drawable.bg_live_pronounce_tip_primary);
            tvLive.setTextColor(getResources().getColor(R.color.common_white));
        } else {
            liveTipRoot.setBackgroundResource(R.drawable.bg_live_pronounce_tip_secondary);
            tvLive.setTextColor(getResources().getColor(R.color.common_bk80));
        }
        refreshLiveIcon();
    }

    public void refreshLiveIcon() {
        // nextInt(6) yields 0 to 5 inclusive; for example, 3 picks the fourth frame of the array
        // for the current theme. A new Random is created on each call.
        int index = new java.util.Random().nextInt(6);
        if (themeMode == 1) {
            ivLive.setImageResource(liveIconsPrimary[index]);
        } else {
            ivLive.setImageResource(liveIconsSecondary[index]);
        }
    }

}
