/*
 * Adapter that fills the learning-plan list, where the row position decides what is drawn.
 * Position 0 is the "learning" header, positions 1 and 2 are the active book plan and the active
 * collection plan, position 3 is the history header, and every later row is a finished or earlier
 * plan. getItemViewType returns the matching layout for each position. fillData then fills that
 * layout from the Plan: the cover, a type icon, the name, counts and progress, and for the active
 * cards a finish date computed by setExpectDay. Click listeners are registered on the child views
 * that rows can contain.
 */
package com.zenritec.recite.ui.learn.plan.adapter;

import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.swipemenu.SwipeMenuLayout;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.zenritec.recite.utils.TimeUtils;
import com.pwrd.baseadapter.BGAViewHolderHelper;

/**
 * 学习计划适配器
 */

public class PlanAdapter extends BGARecyclerViewAdapter<Plan>  {
    public PlanAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public void fillData(BGAViewHolderHelper viewHolder, int position, Plan plan) {
        // A null plan leaves the recycled row showing whatever it held before.
        if (plan ==null){
            return;
        }
        if(position == 0){
            viewHolder.setText(R.id.title,mContext.getString(R.string.plan_is_learning));
        }else if(1 <= position && position <= 2 ){
            SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) viewHolder.getConvertView().findViewById(R.id.swipeMenulayout);

            // Swiping open the menu is allowed only when the plan has a non-empty id, so an empty
            // placeholder card cannot be acted on.
            if(plan.getPlan_id() == null || plan.getPlan_id().equals("")){
                swipeMenuLayout.setSwipeEnable(false);
            }else{
                swipeMenuLayout.setSwipeEnable(true);
            }
            SimpleDraweeView simpleDraweeView = viewHolder.getView(R.id.cover);
            ImageView imgIcon = viewHolder.getView(R.id.icon);
            imgIcon.setVisibility(View.GONE);
            //填充占位图
            int bgresId = 0;
            // Row 1 gets the book placeholder and row 2 the collection placeholder. The same image
            // serves as both the loading image and the failure image.
            if (position == 1) {
                //进行中的书
                bgresId = R.drawable.ic_plan_book_holder;
            } else if (position == 2) {
                //收藏的书
                bgresId = R.drawable.ic_plan_collect_holder;
            }
            GenericDraweeHierarchy draweeHierarchy = new GenericDraweeHierarchyBuilder(mContext.getResources())
                    .setPlaceholderImage(bgresId)
                    .setFailureImage(bgresId)
                    .build();
            simpleDraweeView.setHierarchy(draweeHierarchy);
            String bookIcon = plan.getThumbnail();
            // Only http or https thumbnails are loaded through Fresco. Anything else, including
            // null, shows the placeholder resource directly.
            if (URLUtil.isNetworkUrl(bookIcon)) {
                simpleDraweeView.setImageURI(bookIcon);
            }else {
                simpleDraweeView.setImageResource(bgresId);
            }

            RelativeLayout rlContent = (RelativeLayout) viewHolder.getConvertView().findViewById(R.id.rl_content);
            RelativeLayout rlDefaultBook = (RelativeLayout) viewHolder.getConvertView().findViewById(R.id.rl_default);
            //bookId为空,显示添加书或收藏
            //未添加书
            if(plan.getBelong_id() == null || plan.getBelong_id().equals("")){
                imgIcon.setVisibility(View.GONE);
                rlContent.setVisibility(View.GONE);
                rlDefaultBook.setVisibility(View.VISIBLE);
                if (position == 1){
                    TextView tvDefaultName = (TextView) viewHolder.getConvertView().findViewById(R.id.default_name);
                    tvDefaultName.setText(mContext.getString(R.string.plan_add_book));
                    tvDefaultName.setTextColor(mContext.getResources().getColor(R.color.color_1CC47E));
                    viewHolder.setText(R.id.plan_null_tip,mContext.getString(R.string.plan_book_null_tip));
                }else if(position == 2){
                    viewHolder.setText(R.id.default_name,mContext.getString(R.string.plan_add_collect));
                    viewHolder.setTextColor(R.id.default_name,mContext.getResources().getColor(R.color.color_FF934E));
                    viewHolder.setText(R.id.plan_null_tip,mContext.getString(R.string.plan_collect_null_tip));
                }
                return;
            }

            //添加了书
            imgIcon.setVisibility(View.VISIBLE);
            // Once a book or collection is attached, the small icon shows which kind it is.
            if (position == 1) {
                imgIcon.setImageResource(R.drawable.plan_icon_book_default);
            }else if(position == 2){
                imgIcon.setImageResource(R.drawable.plan_icon_collect_default);
                // For the collection card, the cover is replaced by the resource that WordUtils
                // maps from the thumbnail, even when a network URL was set just above.
                simpleDraweeView.setImageResource(WordUtils.getCoverResId(bookIcon));
            }
            rlContent.setVisibility(View.VISIBLE);
            rlDefaultBook.setVisibility(View.GONE);
            viewHolder.setText(R.id.name, plan.getName());
            viewHolder.setText(R.id.daily_count, mContext.getString(R.string.plan_daily_count, plan.getDaily_count()));
            viewHolder.setText(R.id.count, mContext.getString(R.string.plan_count, plan.getLearnt_count(),plan.getWord_count()));
            setExpectDay(viewHolder, plan);
            ProgressBar progressBar = (ProgressBar) viewHolder.getConvertView().findViewById(R.id.progress);
            progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_progressbar_learning));
            // Max is the total word count and progress the learnt count. For example, 35 learnt
            // out of 100 fills 35% of the bar.
            progressBar.setMax(plan.getWord_count());
            progressBar.setProgress(plan.getLearnt_count());
        }else if(position == 3){
            viewHolder.setText(R.id.title, mContext.getString(R.string.plan_history));
        }else{
            SimpleDraweeView simpleDraweeView =  viewHolder.getView(R.id.cover);
            GenericDraweeHierarchy draweeHierarchy = new GenericDraweeHierarchyBuilder(mContext.getResources()).build();
            ImageView imgIcon = viewHolder.getView(R.id.icon);
            // Belong type 1 draws a book icon and placeholder, and type 3 a collection icon and
            // placeholder. Any other type keeps the default hierarchy and whatever icon the
            // recycled view had.
            if (plan.getBelong_type() == 1) {
                //书
                imgIcon.setImageResource(R.drawable.plan_icon_book_default);
                draweeHierarchy.setPlaceholderImage(R.drawable.ic_plan_book_holder);
                draweeHierarchy.setFailureImage(R.drawable.ic_plan_book_holder);
            }else if(plan.getBelong_type() == 3){
                //收藏夹
                imgIcon.setImageResource(R.drawable.plan_icon_collect_default);
                draweeHierarchy.setPlaceholderImage(R.drawable.ic_plan_collect_holder);
                draweeHierarchy.setFailureImage(R.drawable.ic_plan_collect_holder);
            }
            simpleDraweeView.setHierarchy(draweeHierarchy);
            //设置封面图
            if(URLUtil.isNetworkUrl(plan.getThumbnail())){
                simpleDraweeView.setImageURI(plan.getThumbnail());

            }else if(WordUtils.getCoverResId(plan.getThumbnail()) != 0 ){
                simpleDraweeView.setImageResource(WordUtils.getCoverResId(plan.getThumbnail()));
            }

            viewHolder.setText(R.id.name, plan.getName());
            viewHolder.setText(R.id.count, mContext.getString(R.string.plan_count, plan.getLearnt_count(),plan.getWord_count()));
            ProgressBar progressBar = (ProgressBar) viewHolder.getConvertView().findViewById(R.id.progress);
            progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_progressbar_history));
            progressBar.setMax(plan.getWord_count());
            progressBar.setProgress(plan.getLearnt_count());
        }
    }

    /**
     * 设置预计完成的日期
     */
    private void setExpectDay(BGAViewHolderHelper viewHolder, Plan plan) {
        // Days left is the remaining words divided by the daily count, rounded up, and at least 1.
        // For example, 100 words with 35 learnt and 20 per day gives 65 / 20 = 3.25, rounded up to
        // 4 days. That puts the finish date 3 days after today, counting today as day one.
        int restCount = plan.getWord_count() - plan.getLearnt_count();
        int dailyCount = plan.getDaily_count();
        // When all words are learnt, or more than all, restCount is zero or negative and the max()
        // forces a single day, which is today's date.
        int expectDay = Math.max(1, (int) Math.ceil((double) restCount / dailyCount));
        String strExpectDay = TimeUtils.formatDate(System.currentTimeMillis() + (expectDay - 1) * 86400000L);
        viewHolder.setText(R.id.time, mContext.getString(R.string.plan_finish_time, strExpectDay));

    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id is returned as the view type. Both header rows share one title
        // layout, and rows 4 and beyond all use the history layout.
        if(position == 0){
            return R.layout.item_plan_title;
        }else if(1 <= position && position <= 2){
            return R.layout.item_plan_learning;
        }else if(position == 3){
            return R.layout.item_plan_title;
        }else{
            return R.layout.item_plan_history;
        }

    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // The same five child ids are registered for every view type. Layouts that lack one of
        // them simply have nothing to click there.
        helper.setItemChildClickListener(R.id.rl_left);
        helper.setItemChildClickListener(R.id.img_stop);
        helper.setItemChildClickListener(R.id.img_modify);
        helper.setItemChildClickListener(R.id.img_delete);
        helper.setItemChildClickListener(R.id.begin);
    }
}
