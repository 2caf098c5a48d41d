/*
 * Drop-down order picker that a caller places into its own ViewGroup. setArguments picks a list of
 * SortOption entries and a selected order type from a show type. show then adds the layout and
 * binds those entries into up to eight OrderViews, and a click stores the chosen type, reports it
 * to the listener and removes the layout. In life-word mode just two views are shown, each
 * toggling between two entries. setArguments must run before show, because refreshing reads
 * entries; createOrderViews builds the same choices as MenuItems instead.
 */
package com.zenritec.recite.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.OrderView;
import com.zenritec.recite.widget.cliplayout.ClippingRelativeLayout;
import com.torlalin.enviornment.utils.ViewUtils;

import app.analytics.TrackingHelper;
import menu.MenuItem;
import resource.SortOption;
import ui.clip.ClipAnimations;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义顶部的排序列表
 */
public class TopOrderLayout extends LinearLayout {

    /**
     * Show-type keys; setData and createOrderViews each handle a different subset, and a key a
     * method doesn't handle gives an empty entries list or menu.
     */
    public final static String TYPE_2 = "2";
    public final static String TYPE_3 = "3";
    public final static String TYPE_4_1 = "4_1";
    public final static String TYPE_4_2 = "4_2";
    public final static String TYPE_6 = "6";
    public final static String TYPE_8 = "8";
    public final static String TYPE_9 = "9";
    public final static String TYPE_3_2 = "3_2";


    @BindView(R.id.ov_1)
    public OrderView mOv1;
    @BindView(R.id.ov_2)
    public OrderView mOv2;

    @BindView(R.id.ov_3)
    public OrderView mOv3;
    @BindView(R.id.ov_4)
    public OrderView mOv4;

    @BindView(R.id.ll_1)
    public LinearLayout mLl1;
    @BindView(R.id.ov_5)
    public OrderView mOv5;
    @BindView(R.id.ov_6)
    public OrderView mOv6;
    @BindView(R.id.ov_7)
    public OrderView mOv7;
    @BindView(R.id.ov_8)
    public OrderView mOv8;
    @BindView(R.id.ll_2)
    public LinearLayout mLl2;
    @BindView(R.id.root)
    public ClippingRelativeLayout mRoot;
    @BindView(R.id.empty_view)
    public View mEmptyView;
    /**
     * Set by setData for TYPE_9; it switches onViewClicked and refreshOrderViews to the two-view
     * toggle.
     */
    public boolean lifeWordMode;
    /**
     * 左边的
     */
    public int leftIndex  = 0;
    /**
     * 右边的
     */
    public int rightIndex = 2;
    /**
     * Selected order type: its entry gets the select icon and it is what onViewClicked reports. In
     * life-word mode leftIndex (0 or 1) and rightIndex (2 or 3) choose which entry the left and
     * right views show.
     */
    public int orderType;
    public int orderTypeFour = 4;
    public int orderTypeSix = 6;
    public int orderTypeEight = 8;
    public ViewGroup parentView;
    /**
     * Set in show and cleared in dismiss; isShowing also counts a non-null parent.
     */
    public boolean attached   = false;
    /**
     * Cleared by every dismiss after onDismiss, so it has to be set again before the next show.
     */
    public OrderListener listener;
    public List<SortOption> entries;

    public TopOrderLayout(Context context) {
        this(context, null);
    }

    public TopOrderLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflation and binding happen here, so the order views exist at once, but they show
        // nothing until setArguments and refreshOrderViews have run.
        initView();
    }

    public final void initView() {
        // Inflates with this as parent before binding, because ButterKnife.bind(this) finds the
        // views among this layout's children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_top_order, this);
        setOrientation(VERTICAL);
        ButterKnife.bind(this);
        setClickable(true);
    }

    private void animateRoot() {
        ClipAnimations.animateClipWithCallback(mRoot, 0, 0, null);
    }

    /**
     * Handles every order view and the empty area. It updates orderType from the tapped view's
     * SortOption tag, redraws, uploads a tracking event, reports to the listener and dismisses; a
     * tap on the empty area keeps orderType but still reports it.
     */
    @OnClick({R.id.ov_1, R.id.ov_2, R.id.ov_3, R.id.ov_4, R.id.ov_5, R.id.ov_6, R.id.ov_7, R.id.ov_8, R.id.empty_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ov_1:
                //如果是人生一词
                if (lifeWordMode) {
                    // Tapping the left view while its type is selected flips between 4 and 3 and
                    // moves leftIndex with it, e.g. 4 becomes 3 with leftIndex 1, so the next
                    // refresh shows entry 1 on the left; tapping it while another type is selected
                    // just selects its type.
                    SortOption entity = (SortOption) mOv1.getTag();
                    if (orderType == entity.mOrderType) {
                        if (orderType == 4) {
                            orderType = 3;
                            leftIndex = 1;
                        } else if (orderType == 3) {
                            orderType = 4;
                            leftIndex = 0;
                        }
                    } else {
                        orderType = entity.mOrderType;
                    }
                }else {
                    // Outside life-word mode, a view without a SortOption tag leaves orderType
                    // unchanged.
                    if (mOv1.getTag() instanceof SortOption) {
                        orderType = ((SortOption) mOv1.getTag()).mOrderType;
                    }
                }
                break;
            case R.id.ov_2:
                //如果是人生一词
                if (lifeWordMode) {
                    // Same toggle for the right view between 2 and 1 with rightIndex 3 or 2; the
                    // tag is cast directly, so the view must already have been bound.
                    SortOption entity = (SortOption) mOv2.getTag();
                    if (orderType == entity.mOrderType) {
                        if (orderType == 2) {
                            orderType = 1;
                            rightIndex = 3;
                        } else if (orderType == 1){
                            orderType = 2;
                            rightIndex = 2;
                        }
                    } else {
                        orderType = entity.mOrderType;
                    }
                }else {
                    if (mOv2.getTag() instanceof SortOption) {
                        orderType = ((SortOption) mOv2.getTag()).mOrderType;
                    }
                }
                break;
            case R.id.ov_3:
                if (mOv3.getTag() instanceof SortOption) {
                    orderType = ((SortOption) mOv3.getTag()).mOrderType;
                }
                break;
            case R.id.ov_4:
                if (mOv4.getTag() instanceof SortOption) {
                    orderType = ((SortOption) mOv4.getTag()).mOrderType;
                }
                break;
            case R.id.ov_5:
                if (mOv5.getTag() instanceof SortOption) {
                    orderType = ((SortOption) mOv5.getTag()).mOrderType;
                }
                break;
            case R.id.ov_6:
                if (mOv6.getTag() instanceof SortOption) {
                    orderType = ((SortOption) mOv6.getTag()).mOrderType;
                }
                break;
            case R.id.ov_7:
                if (mOv7.getTag() instanceof SortOption) {
                    orderType = ((SortOption) mOv7.getTag()).mOrderType;
                }
                break;
            case R.id.ov_8:
                if (mOv8.getTag() instanceof SortOption) {
                    orderType = ((SortOption) mOv8.getTag()).mOrderType;
                }
                break;
            case R.id.empty_view: //什么都不干
                break;
        }
        refreshOrderViews();
        //打点
        switch (orderType) {
            // Types 1 to 4, named in the event keys as time and letter orders, upload an event;
            // any other type is reported without tracking.
            case 1:
                TrackingHelper.uploadEvent3("list_detail_self_list_time_reverse_order_click");
                break;
            case 2:
                TrackingHelper.uploadEvent3("list_detail_self_list_time_positive_order_click");
                break;
            case 3:
                TrackingHelper.uploadEvent3("list_detail_self_list_letter_reverse_order_click");
                break;
            case 4:
                TrackingHelper.uploadEvent3("list_detail_self_list_letter_positive_order_click");
                break;
        }
        if (listener != null) {
            listener.onItemClicked(this, orderType);
        }
        // Runs after the listener call, so onItemClicked sees the layout still attached; dismiss
        // then fires onDismiss and drops the listener.
        dismiss();
    }

    public void show(ViewGroup parentView) {
        if (isShowing()) {
            return;
        }
        this.parentView = parentView;
        parentView.addView(this);
        attached = true;
        setVisibility(VISIBLE);
        // Redraws on each show, so an orderType set since the last show is reflected.
        refreshOrderViews();
        // Queued with post so the clip animation starts on a later UI-thread pass, after the
        // addView above.
        post(() -> animateRoot());
    }

    public boolean isShowing() {
        return getParent() != null || attached;
    }

    public void dismiss() {
        // Returns early when not showing, so a repeated dismiss notifies onDismiss once.
        if (!isShowing()) {
            return;
        }
        parentView.removeView(this);
        attached = false;
        setVisibility(GONE);
        if (listener != null) {
            listener.onDismiss();
        }
        listener = null;
        parentView = null;
    }

    /**
     * 刷新排序的 Views
     */
    public final void refreshOrderViews() {
        // In life-word mode, entries[leftIndex] goes to the left view and entries[rightIndex] to
        // the right; ov3 and ov4 are kept invisible and the rest gone.
        if (lifeWordMode) {
            // Takes the last entry whose type equals orderType; if none matches, index stays 0 and
            // the left view falls back to entry 0. With entry types [4,3,2,1] and orderType 1,
            // index is 3, so rightIndex becomes 3 and leftIndex is unchanged.
            int index = 0;
            for (int i = 0; i < entries.size(); i++) {
                if(orderType == entries.get(i).mOrderType) {
                    index = i;
                }
            }
            switch (index) {
                case 0:
                    leftIndex = 0;
                    break;
                case 1:
                    leftIndex = 1;
                    break;
                case 2:
                    rightIndex = 2;
                    break;
                case 3:
                    rightIndex = 3;
                    break;
            }
            bindOrderView(mOv1, entries.get(leftIndex));
            bindOrderView(mOv2, entries.get(rightIndex));
            ViewUtils.setInvisible(mOv3, mOv4);
            ViewUtils.setGone(mOv5, mOv6, mOv7, mOv8);
        }else {
            // Maps entries to views by count; any count other than 2, 3, 4, 6 or 8 binds nothing
            // and leaves visibility as it was. With 6 entries, ov1 to ov3 and ov5 to ov7 are used
            // and ov4 and ov8 are gone.
            int size = entries.size();
            switch (size) {
                case 2: // 2
                    bindOrderView(mOv1, entries.get(0));
                    bindOrderView(mOv2, entries.get(1));
                    // Invisible rather than gone, so ov3 and ov4 still take their layout space.
                    ViewUtils.setInvisible(mOv3, mOv4);
                    ViewUtils.setGone(mOv5, mOv6, mOv7, mOv8);
                    break;
                case 3: // 3
                    bindOrderView(mOv1, entries.get(0));
                    bindOrderView(mOv2, entries.get(1));
                    bindOrderView(mOv3, entries.get(2));
                    ViewUtils.setGone(mOv4, mOv5, mOv6, mOv7, mOv8);
                    break;
                case 4: // 4
                    bindOrderView(mOv1, entries.get(0));
                    bindOrderView(mOv2, entries.get(1));
                    bindOrderView(mOv3, entries.get(2));
                    bindOrderView(mOv4, entries.get(3));
                    ViewUtils.setGone(mOv5, mOv6, mOv7, mOv8);
                    break;
                case 6: // 6
                    bindOrderView(mOv1, entries.get(0));
                    bindOrderView(mOv2, entries.get(1));
                    bindOrderView(mOv3, entries.get(2));
                    bindOrderView(mOv5, entries.get(3));
                    bindOrderView(mOv6, entries.get(4));
                    bindOrderView(mOv7, entries.get(5));
                    ViewUtils.setGone(mOv4, mOv8);
                    break;
                case 8: // 8
                    bindOrderView(mOv1, entries.get(0));
                    bindOrderView(mOv2, entries.get(1));
                    bindOrderView(mOv3, entries.get(2));
                    bindOrderView(mOv4, entries.get(3));
                    bindOrderView(mOv5, entries.get(4));
                    bindOrderView(mOv6, entries.get(5));
                    bindOrderView(mOv7, entries.get(6));
                    bindOrderView(mOv8, entries.get(7));
                    break;
            }
        }
    }

    /**
     * 创建排序菜单的数据源
     */
    public static List<MenuItem> createOrderViews(String showType, int select , OrderListener listener ) {
        // Handles TYPE_2, TYPE_4_1, TYPE_9, TYPE_8 and TYPE_3_2; any other key yields an empty
        // list.
        List<Integer> orderTypes = new ArrayList<>();
        if (TYPE_2.equals(showType)) {
            orderTypes.add(4);
            orderTypes.add(3);
        } else if (TYPE_4_1.equals(showType)) {
            orderTypes.add(4);
            orderTypes.add(3);
            orderTypes.add(2);
            orderTypes.add(1);
        } else if (TYPE_9.equals(showType)) {
            orderTypes.add(4);
            orderTypes.add(3);
            orderTypes.add(2);
            orderTypes.add(1);
        } else if (TYPE_8.equals(showType)) {
            orderTypes.add(4);
            orderTypes.add(3);
            orderTypes.add(12);
            orderTypes.add(13);
            orderTypes.add(8);
            orderTypes.add(9);
        } else if (TYPE_3_2.equals(showType)) {
            orderTypes.add(27);
            orderTypes.add(2);
            orderTypes.add(1);
        }
        List<MenuItem> menuItems = new ArrayList<>(orderTypes.size());
        for (Integer order : orderTypes) {
            SortOption option = SortOption.getResource(order);
            if (option == null) {
                continue;
            }
            // The item whose type equals select gets the select icon and highlight colour; the
            // others get the normal icon and title colour.
            MenuItem item = new MenuItem(
                    order == select ?
                            option.resourceSelect
                            : option.resourceNormal,
                    option.text,
                    14,
                    order == select ? R.color.color_6060e8 : R.color.color_text_title_main,
                    new OnClickListener() {
                        @Override public void onClick(View v) {
                            // Reports the tapped menu view and the option's type; listener comes
                            // from the call and must be non-null when a click arrives.
                            listener.onItemClicked(v, option.mOrderType);
                        }
                    });
            menuItems.add(item);
        }
        return menuItems;
    }

    /**
     * @param orderView 设置是什么排序
     */
    public final void bindOrderView(OrderView orderView, SortOption entity) {
        // Draws the entry as selected only when it matches orderType; the tag lets onViewClicked
        // read the type back from the view.
        entity.fromLifeWord = lifeWordMode;
        orderView.setText(entity.text);
        orderView.setImgResource(orderType == entity.mOrderType ? entity.resourceSelect : entity.resourceNormal);
        orderView.setTag(entity);
    }

    private void setData(String showType) {
        // Builds entries and the default orderType for a show type; TYPE_6 sets no default and
        // keeps the previous orderType, and an unknown key leaves entries empty.
        List<Integer> entries = new ArrayList<>();
        if (TYPE_2.equals(showType)) {
            orderType = 4;
            entries.add(4);
            entries.add(3);
        } else if (TYPE_3.equals(showType)) {
            orderType = 0;
            entries.add(0);
            entries.add(4);
            entries.add(3);
        } else if (TYPE_4_1.equals(showType)) {
            entries.add( 4);
            entries.add(3);
            entries.add(2);
            entries.add(1);
            orderType = 4;
        } else if (TYPE_4_2.equals(showType)) {
            entries.add(2);
            entries.add(1);
            entries.add(4);
            entries.add(3);
            orderType = 4;
        } else if (TYPE_6.equals(showType)) {
            entries.add(2);
            entries.add(1);
            entries.add(4);
            entries.add(3);
            entries.add(10);
            entries.add(11);
        } else if (TYPE_8.equals(showType)) {
            orderType = 9;
            entries.add(4);
            entries.add(3);
            entries.add(12);
            entries.add(13);
            entries.add(8);
            entries.add(9);
        } else if (TYPE_9.equals(showType)) {
            entries.add(4);
            entries.add(3);
            entries.add(2);
            entries.add(1);
            // Its four entries are then addressed by leftIndex (0, 1) and rightIndex (2, 3).
            lifeWordMode = true;
            orderType = 4;
        }
        this.entries = new ArrayList<>(entries.size());
        // Types without a SortOption are dropped, which shifts the positions of later entries.
        for (Integer order : entries) {
            SortOption option = SortOption.getResource(order);
            if (option != null) {
                this.entries.add(option);
            }
        }
    }

    /**
     * word_show_type picks the entries (setData), word_order_type, when given, the selected order
     * (else the show type's own).
     */
    public void setArguments(Bundle arguments) {
        // arguments must be non-null; a missing show type gives null, which matches no key.
        setData(arguments.getString("word_show_type"));
        orderType = arguments.getInt("word_order_type", orderType);
    }

    public void setOnItemClickedListener(OrderListener onItemClickedListener) {
        this.listener = onItemClickedListener;
    }

    /**
     * onItemClicked comes before onDismiss when a choice closes the layout; createOrderViews uses
     * onItemClicked too.
     */
    public interface OrderListener {
        void onItemClicked(View itemView, int orderType);
        void onDismiss();
    }

}
