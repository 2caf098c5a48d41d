/*
 * Renders a sectioned points screen. Header rows switch between a reward look and a log look.
 * Type-0 items are credit tasks with do or claim buttons, and type-1 items are credit log entries
 * showing a title, a time and points. convert dispatches on the item type, and each task row's
 * buttons are reconfigured from the task's status on every bind because holders are recycled. The
 * claim button asks CreditManager for the award and, on success, shows a toast and posts an
 * EmptyBean11 on RxBus. The do button passes the task and the activity stored by setActivity to
 * CreditManager.jumpToTask.
 */
package com.zenritec.recite.ui.mypoint;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.event.EmptyBean11;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.utils.NetworkUtils2;

import app.api.CreditTask;
import app.analytics.TrackingHelper;
import app.credit.CreditLogItem;
import app.credit2.CreditManager;
import app.config.env.EnvironmentManager;
import app.list.section.SectionItem;
import text.TextBuilder2;
import ui.toast.CustomToast;
import com.torlalin.enviornment.rxbus.RxBus;

public class MyPointListAdapter extends BaseSectionQuickAdapter<SectionItem, BaseViewHolder> {
    /**
     * Host activity handed to CreditManager.jumpToTask; it stays null until setActivity is called.
     */
    public Activity activity;

    public MyPointListAdapter() {
        // The constructor's layout is used for section headers. Item types 0 and 1 map to the task
        // row and log row layouts and must match the values SectionItem.getItemType returns.
        super(R.layout.layout_points_section_head);
        addItemType(0, R.layout.item_points_list);
        addItemType(1, R.layout.item_points_task_log);
    }

    /**
     * Expects the section item's object to be a CreditLogItem; any other object fails the cast.
     */
    public final void convertLogItem(@NonNull BaseViewHolder baseViewHolder, SectionItem sectionItem) {
        TextView titleView = (TextView) baseViewHolder.findView(R.id.tv_title);
        TextView timeView = (TextView) baseViewHolder.findView(R.id.tv_time);
        TextView creditView = (TextView) baseViewHolder.findView(R.id.tv_credit);
        CreditLogItem creditLogItem = (CreditLogItem) sectionItem.getObject();
        titleView.setText(creditLogItem.getTitle());
        timeView.setText(TimeUtils.formatDotDateTime(creditLogItem.getDate()));
        if (creditLogItem.getType() == 2) {
            creditView.setText(TextBuilder2.newBuilder("").append(creditLogItem.getPoint()).toString());
        } else {
            creditView.setText(TextBuilder2.newBuilder("").append(creditLogItem.getPoint()).toString());
        }
    }

    /**
     * Expects a CreditTask object. Status 0 shows the do button if the task has button text, and
     * status 1 hides both buttons. Status 2 shows the claim button, and status 3 shows a dimmed,
     * unclickable do button. Any other status leaves the recycled views as they were.
     */
    public final void convertPointItem(@NonNull BaseViewHolder baseViewHolder, SectionItem sectionItem) {
        ImageView iconView = (ImageView) baseViewHolder.findView(R.id.img);
        TextView titleView = (TextView) baseViewHolder.findView(R.id.tv_title);
        TextView descView = (TextView) baseViewHolder.findView(R.id.tv_des);
        final TextView doButton = (TextView) baseViewHolder.findView(R.id.btn_do);
        final TextView awardButton = (TextView) baseViewHolder.findView(R.id.btn_get_award);
        final CreditTask creditTask = (CreditTask) sectionItem.getObject();
        iconView.setImageDrawable(getContext().getResources().getDrawable(creditTask.getIconRes()));
        titleView.setText(creditTask.getName());
        descView.setText(creditTask.getDescription());
        int status = creditTask.getStatus();
        if (status != 0) {
            if (status != 1) {
                if (status != 2) {
                    if (status == 3) {
                        awardButton.setVisibility(View.GONE);
                        doButton.setVisibility(View.VISIBLE);
                        doButton.setCompoundDrawables(null, null, null, null);
                        // Half alpha together with setClickable(false) shows the button as
                        // inactive and stops it taking taps.
                        doButton.setAlpha(0.5f);
                        doButton.setText("");
                        doButton.setClickable(false);
                    }
                } else {
                    // Alpha is reset because a recycled holder may still be dimmed from a status-3
                    // task.
                    doButton.setAlpha(1.0f);
                    doButton.setText("");
                    awardButton.setText("");
                    awardButton.setVisibility(View.VISIBLE);
                    doButton.setVisibility(View.GONE);
                    Drawable drawable = getContext().getDrawable(R.drawable.diamond_get_award);
                    // Compound drawables are drawn only with explicit bounds; here the bounds are
                    // the drawable's minimum size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    doButton.setCompoundDrawables(drawable, null, null, null);
                    // A new listener is set on every bind. It replaces the one left from the
                    // holder's previous task and captures this row's task.
                    awardButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CreditTask task = creditTask;
                            if (task != null) {
                                // Task types 4 to 9 each upload their own analytics event; other
                                // types upload none but still request the award.
                                switch (task.getType()) {
                                    case 4:
                                        TrackingHelper.uploadEvent3("mypoints_setphotoname_get_click");
                                        break;
                                    case 5:
                                        TrackingHelper.uploadEvent3("mypoints_bindphone_get_click");
                                        break;
                                    case 6:
                                        TrackingHelper.uploadEvent3("mypoints_followoa_get_click");
                                        break;
                                    case 7:
                                        TrackingHelper.uploadEvent3("mypoints_gotogym_get_click");
                                        break;
                                    case 8:
                                        TrackingHelper.uploadEvent3("mypoints_publishmemory_get_click");
                                        break;
                                    case 9:
                                        TrackingHelper.uploadEvent3("mypoints_gotoreview_get_click");
                                        break;
                                }
                            }
                            // The award result arrives through this callback. On failure it shows
                            // a network-error toast when offline and the other toast otherwise.
                            CreditManager.receiveAward(creditTask, new CreditManager.TaskAwardCallback() {
                                @Override
                                public void onFailure(String errMsg) {
                                    if (!NetworkUtils2.isConnected()) {
                                        ToastHelper.showNetworkError();
                                    } else {
                                        ToastHelper.showSafely("");
                                    }
                                }

                                @Override
                                public void onSuccess() {
                                    CustomToast toast = new CustomToast(EnvironmentManager.getInstance().getContext(), R.layout.toast_bg_diamond);
                                    toast.setTitleKeepIcon("");
                                    toast.show();
                                    // Notifies RxBus subscribers that an award was claimed; this
                                    // adapter does not update the row itself.
                                    RxBus.getDefault().post(new EmptyBean11());
                                }
                            });
                        }
                    });
                }
            } else {
                awardButton.setVisibility(View.GONE);
                doButton.setVisibility(View.GONE);
            }
        } else {
            // Alpha is reset here too, in case the recycled holder last showed a status-3 task.
            doButton.setAlpha(1.0f);
            // Empty button text hides both buttons, which leaves the row without any action.
            if (!TextUtils.isEmpty(creditTask.getButtonText())) {
                awardButton.setVisibility(View.GONE);
                doButton.setVisibility(View.VISIBLE);
                doButton.setText(creditTask.getButtonText());
            } else {
                doButton.setVisibility(View.GONE);
                awardButton.setVisibility(View.GONE);
            }
            doButton.setCompoundDrawables(null, null, null, null);
            // The listener is set even when the button is hidden. It records the click on the task
            // before jumping to it.
            doButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    creditTask.recordClick();
                    // activityOf reads the field set by setActivity, so it passes null if
                    // setActivity was never called.
                    CreditManager.jumpToTask(creditTask, MyPointListAdapter.activityOf(MyPointListAdapter.this));
                }
            });
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, SectionItem sectionItem) {
        // Item types other than 0 and 1 are left unbound.
        int itemType = sectionItem.getItemType();
        if (itemType == 0) {
            convertPointItem(baseViewHolder, sectionItem);
        } else if (itemType == 1) {
            convertLogItem(baseViewHolder, sectionItem);
        }
    }

    @Override
    public void convertHeader(@NonNull BaseViewHolder baseViewHolder, @NonNull SectionItem sectionItem) {
        // Head type 0 gets the reward header and 1 the log header; other values return without
        // touching the header views.
        int headType = sectionItem.getHeadType();
        if (headType != 0) {
            if (headType == 1) {
                baseViewHolder.findView(R.id.img_reward).setVisibility(View.GONE);
                baseViewHolder.findView(R.id.img_log).setVisibility(View.VISIBLE);
                baseViewHolder.findView(R.id.root).setBackground(getContext().getDrawable(R.drawable.bg_points_item));
                return;
            }
            return;
        }
        baseViewHolder.findView(R.id.img_reward).setVisibility(View.VISIBLE);
        baseViewHolder.findView(R.id.img_log).setVisibility(View.GONE);
        baseViewHolder.findView(R.id.root).setBackground(getContext().getDrawable(R.drawable.bg_points_reward_header));
    }

    /**
     * Static accessor the row listeners use to read the stored activity.
     */
    public static Activity activityOf(MyPointListAdapter adapter) {
        return adapter.activity;
    }

    public Activity getActivity() {
        return this.activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
