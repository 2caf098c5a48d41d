package com.zenritec.recite.ui.mine.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenritec.recite.R;

import butterknife.BindView;

/**
 * FrameLayout for the user header. Its phone TextView is assigned by the matching ButterKnife
 * binding class, and getView returns the layout itself.
 */
public class UserHeaderView extends FrameLayout {
    /**
     * Null until UserHeaderView_ViewBinding runs; the lookup throws if the source tree has no
     * tvPhone.
     */
    @BindView(R.id.tvPhone)
    public TextView mTvPhone;

    public View getView(){
        return this;
    }

    protected UserHeaderView() {
        super(null);
    }

    public UserHeaderView(Context context) {
        super(context);
    }

    public UserHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
