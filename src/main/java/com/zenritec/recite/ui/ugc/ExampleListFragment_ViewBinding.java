/*
 * Binds and clears the five view fields of ExampleListFragment that carry @BindView. The
 * constructor looks up each id in source and casts the view to the field's type.
 * findRequiredViewAsType fails when a view is missing or has another type, and its message names
 * the quoted field. unbind nulls those fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.zenritec.recite.ui.ugc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout2;

public class ExampleListFragment_ViewBinding implements Unbinder
{
    public ExampleListFragment target;

    @UiThread
    public ExampleListFragment_ViewBinding(ExampleListFragment target, View source)
    {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.spring_view, "field 'mRefreshLayout'", FixedSpringView.class);
        target.mLlExampleTop = Utils.findRequiredViewAsType(source,
                R.id.ll_example_top, "field 'mLlExampleTop'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mExampleCountTv = Utils.findRequiredViewAsType(source,
                R.id.tv_example_count, "field 'mExampleCountTv'", TextView.class);
        target.mStatusLayout = Utils.findRequiredViewAsType(source,
                R.id.status_layout, "field 'mStatusLayout'", StatusLayout2.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ExampleListFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means any later unbind call hits the guard above.
        this.target = null;

        target.mRefreshLayout = null;
        target.mLlExampleTop = null;
        target.mRecyclerView = null;
        target.mExampleCountTv = null;
        target.mStatusLayout = null;
    }
}
