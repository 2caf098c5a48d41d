/*
 * Shows a review chart and a button whose taps ask the chart to refresh. Views are bound with
 * ButterKnife in onCreate, and initView attaches the listener to mBtn, so it relies on that field
 * already being bound.
 */
package com.zenritec.recite.ui.soundread;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.widget.reviewchart.DecoratedReviewChartView;

public class SreadTestActivity extends BaseActivity {
    @BindView(R.id.chart)
    public DecoratedReviewChartView mChart;
    @BindView(R.id.btn)
    public TextView mBtn;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_sread_test;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // refresh is called with no arguments on every tap; the chart itself decides what
                // to redraw.
                mChart.refresh();
            }
        });
    }
}
