/*
 * A rounded vertical panel of order options. setOrderData turns a list of order type ids into
 * SortOption entries and renames them with names from the OrderOption list. updateViews then fills
 * three, four or five OrderViewNew buttons, marks the one whose type equals orderType as selected,
 * and shows the matching OrderOption's description. A click reads the tapped button's text back
 * into an order type, redraws the panel and reports the new type to the listener. planResources,
 * orderType and orderDescribes are the shared state that these steps read and write.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.wordbook.OrderOption;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.CollectionUtils;
import resource.SortOption;

import java.util.ArrayList;
import java.util.List;

public class OrderLayout extends LinearLayout {
    @BindView(R.id.ov_1)
    public OrderViewNew mOv1;
    @BindView(R.id.ov_2)
    public OrderViewNew mOv2;

    @BindView(R.id.ov_3)
    public OrderViewNew mOv3;
    @BindView(R.id.ov_4)
    public OrderViewNew mOv4;
    @BindView(R.id.ll_1)
    public ConstraintLayout mLl1;
    @BindView(R.id.ov_5)
    public OrderViewNew mOv5;
    /**
     * updateViews fills at most mOv1 to mOv5; mOv6 to mOv8 are only ever made INVISIBLE and keep
     * whatever text they were inflated with.
     */
    @BindView(R.id.ov_6)
    public OrderViewNew mOv6;
    @BindView(R.id.ov_7)
    public OrderViewNew mOv7;
    @BindView(R.id.ov_8)
    public OrderViewNew mOv8;
    @BindView(R.id.ll_2)
    public ConstraintLayout mLl2;
    @BindView(R.id.tv_order_describe)
    public TextView tvOrderDescribe;
    /**
     * These are the options currently shown, in planOrder order; index i feeds button i + 1 in
     * updateViews.
     */
    public List<SortOption> planResources = new ArrayList<>();
    /**
     * This is the selected order type, compared with each SortOption.mOrderType to pick the
     * selected button.
     */
    public int orderType;
    public List<OrderOption> orderDescribes;
    public int lastOrderType;
    public OnOrderClickListener orderClickListener;

    /**
     * Returns the type of the first option whose text equals the given text. With no match it
     * returns the current orderType, so the selection stays. Example: with options A of type 0 and
     * B of type 5, text B gives 5, and text C keeps the current value.
     */
    public int getOrderTypeByText(String text) {
        for (SortOption planResource : planResources) {
            if (planResource.text.equals(text)) {
                return planResource.mOrderType;
            }
        }
        return orderType;
    }

    public OrderLayout(Context context) {
        this(context, null);
    }

    public OrderLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // The layout is inflated directly into this view; the bound fields are null until
        // ButterKnife.bind runs.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_order, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        setBackground(getResources().getDrawable(R.drawable.bg_modify_plan_corner_10dp));
    }

    /**
     * Replaces all shown options and the selection, then redraws; planOrder is iterated directly
     * and must not be null.
     */
    public void setOrderData(int orderType, List<Integer> planOrder, List<OrderOption> orderDescribes) {
        this.orderType = orderType;
        planResources.clear();
        this.orderDescribes = orderDescribes;
        for (Integer i : planOrder) {
            // Ids for which getPlanResource returns null are skipped, so the list can be shorter
            // than planOrder and can end up with a size that updateViews does not lay out.
            SortOption planResource = SortOption.getPlanResource(i);
            if (planResource != null) {
                planResources.add(planResource);
            }
        }

        // Each OrderOption renames every option of the same type, and if two OrderOptions share a
        // type the later name wins. Example: planOrder [0, 5] with an OrderOption of type 5 named
        // X gives the second button the text X.
        if (!CollectionUtils.isEmpty(orderDescribes)) {
            for (int i = 0; i < orderDescribes.size(); i++) {
                OrderOption orderOption = orderDescribes.get(i);
                for (int j = 0; j < planResources.size(); j++) {
                    if (orderOption.getOrderType() == planResources.get(j).mOrderType) {
                        planResources.get(j).text = orderOption.getOrderName();
                    }
                }
            }
        }
        updateViews();
    }

    /**
     * This is the findFirst predicate in updateViews; it compares validOrderType, not
     * getOrderType, with the current selection.
     */
    private Boolean isSameOrderType(OrderOption option) throws Exception {
        return option.validOrderType() == orderType;
    }

    /**
     * 更新界面
     */
    public void updateViews() {
        // A null or empty orderDescribes leaves the description untouched. A match with an empty
        // description hides and clears it.
        if (!CollectionUtils.isEmpty(orderDescribes)) {
            OrderOption orderOption = CollectionUtils.findFirst(orderDescribes, option -> isSameOrderType(option));
            if (orderOption != null) {
                if (!TextUtils.isEmpty(orderOption.getOrderDes())) {
                    tvOrderDescribe.setVisibility(VISIBLE);
                    tvOrderDescribe.setText(orderOption.getOrderDes());
                } else {
                    tvOrderDescribe.setVisibility(GONE);
                    tvOrderDescribe.setText("");
                }
            } else {
                tvOrderDescribe.setVisibility(GONE);
                tvOrderDescribe.setText("");
            }

        }
        // Only sizes 3, 4 and 5 are laid out; any other size leaves every button's visibility and
        // text as they were.
        if (planResources.size() == 3) {
            mOv1.setVisibility(VISIBLE);
            mOv2.setVisibility(VISIBLE);
            mOv3.setVisibility(VISIBLE);
            // GONE removes the fourth button and the second row from layout.
            mOv4.setVisibility(GONE);

            mLl2.setVisibility(GONE);

            // Each button shows its option's text and gets the selected drawable only when the
            // option's type equals orderType; every other button gets the normal drawable.
            SortOption planResource = planResources.get(0);
            mOv1.setText(planResource.text);
            boolean select = false;
            if (orderType == planResource.mOrderType) {
                select = true;
            }
            mOv1.applyState(select, select ? planResource.resourceSelect : planResource.resourceNormal);
            planResource = planResources.get(1);
            mOv2.setText(planResource.text);
            select = false;
            if (orderType == planResource.mOrderType) {
                select = true;
            }
            mOv2.applyState(select, select ? planResource.resourceSelect : planResource.resourceNormal);
            planResource = planResources.get(2);
            mOv3.setText(planResource.text);
            select = false;
            if (orderType == planResource.mOrderType) {
                select = true;
            }
            mOv3.applyState(select, select ? planResource.resourceSelect : planResource.resourceNormal);
        } else if (planResources.size() == 4) {
            mOv1.setVisibility(VISIBLE);
            mOv2.setVisibility(VISIBLE);
            mOv3.setVisibility(VISIBLE);
            mOv4.setVisibility(VISIBLE);

            mLl2.setVisibility(GONE);
            SortOption planResource = planResources.get(0);
            mOv1.setText(planResource.text);
            boolean select = false;
            if (orderType == planResources.get(0).mOrderType) {
                select = true;
            }
            mOv1.applyState(select, select ? planResource.resourceSelect : planResource.resourceNormal);

            planResource = planResources.get(1);
            mOv2.setText(planResource.text);
            select = false;
            if (orderType == planResources.get(1).mOrderType) {
                select = true;
            }
            mOv2.applyState(select, select ? planResource.resourceSelect : planResource.resourceNormal);

            planResource = planResources.get(2);
            mOv3.setText(planResource.text);
            select = false;
            if (orderType == planResources.get(2).mOrderType) {
                select = true;
            }
            mOv3.applyState(select, select ? planResource.resourceSelect : planResource.resourceNormal);

            planResource = planResources.get(3);
            mOv4.setText(planResource.text);
            select = false;
            if (orderType == planResources.get(3).mOrderType) {
                select = true;
            }
            mOv4.applyState(select, select ? planResource.resourceSelect : planResource.resourceNormal);
        } else if (planResources.size() == 5) {
            mOv1.setVisibility(VISIBLE);
            mOv2.setVisibility(VISIBLE);
            mOv3.setVisibility(VISIBLE);
            mOv4.setVisibility(VISIBLE);

            // Five options bring in the second row with only mOv5 shown; INVISIBLE keeps the space
            // of mOv6 to mOv8 in the row instead of removing it.
            mLl2.setVisibility(VISIBLE);
            mOv5.setVisibility(VISIBLE);
            mOv6.setVisibility(View.INVISIBLE);
            mOv7.setVisibility(View.INVISIBLE);
            mOv8.setVisibility(View.INVISIBLE);

            SortOption planResource = planResources.get(0);
            mOv1.setText(planResource.text);
            boolean select = false;
            if (orderType == planResources.get(0).mOrderType) {
                select = true;
            }
            mOv1.applyState(select, select ? planResource.resourceSelect : planResource.resourceNormal);

            planResource = planResources.get(1);
            mOv2.setText(planResource.text);
            select = false;
            if (orderType == planResources.get(1).mOrderType) {
                select = true;
            }
            mOv2.applyState(select, select ? planResource.resourceSelect : planResource.resourceNormal);

            planResource = planResources.get(2);
            mOv3.setText(planResource.text);
            select = false;
            if (orderType == planResources.get(2).mOrderType) {
                select = true;
            }
            mOv3.applyState(select, select ? planResource.resourceSelect : planResource.resourceNormal);


            planResource = planResources.get(3);
            mOv4.setText(planResource.text);
            select = false;
            if (orderType == planResources.get(3).mOrderType) {
                select = true;
            }
            mOv4.applyState(select, select ? planResource.resourceSelect : planResource.resourceNormal);


            planResource = planResources.get(4);
            mOv5.setText(planResource.text);
            select = false;
            if (orderType == planResources.get(4).mOrderType) {
                select = true;
            }
            mOv5.applyState(select, select ? planResource.resourceSelect : planResource.resourceNormal);
        }

    }

    /**
     * Maps 20 to 2 and 21 to 1 and stores the result in orderType, so later redraws and clicks
     * compare against the mapped value; other values are returned unchanged.
     */
    public int getOrderType() {
        if (orderType == 20) {
            orderType = 2;
        } else if (orderType == 21) {
            orderType = 1;
        }
        return orderType;
    }

    /**
     * Uses its parameter, not the field: 20 gives zuizao, but once getOrderType has turned 20 into
     * 2 the name is unKnown.
     */
    public String getOrderTypeName(int orderType) {
        if (orderType == 0) {
            return "recommend";
        }

        if (orderType == 5) {
            return "random";
        }

        if (orderType == 4) {
            return "asc";
        }

        if (orderType == 3) {
            return "desc";
        }
        if (orderType == 20) {
            return "zuizao";
        }
        if (orderType == 21) {
            return "zuiwan";
        }
        return "unKnown";
    }

    @OnClick({R.id.ov_1, R.id.ov_2, R.id.ov_3, R.id.ov_4,
            R.id.ov_5, R.id.ov_6, R.id.ov_7, R.id.ov_8})
    public void onViewClicked(View view) {
        // Each button sets orderType from its own text and redraws; text with no match leaves
        // orderType unchanged, and the listener is still called with it.
        switch (view.getId()) {
            case R.id.ov_1:
                orderType = getOrderTypeByText(mOv1.getText());
                updateViews();
                break;
            case R.id.ov_2:
                orderType = getOrderTypeByText(mOv2.getText());
                updateViews();
                break;
            case R.id.ov_3:
                orderType = getOrderTypeByText(mOv3.getText());
                updateViews();
                break;
            case R.id.ov_4:
                orderType = getOrderTypeByText(mOv4.getText());
                updateViews();
                break;
            case R.id.ov_5:
                orderType = getOrderTypeByText(mOv5.getText());
                updateViews();
                break;
            case R.id.ov_6:
                orderType = getOrderTypeByText(mOv6.getText());
                updateViews();
                break;
            case R.id.ov_7:
                orderType = getOrderTypeByText(mOv7.getText());
                updateViews();
                break;
            case R.id.ov_8:
                orderType = getOrderTypeByText(mOv8.getText());
                updateViews();
                break;
            default:
                break;
        }
        // The listener is called without a null check, so setOrderClickListener must be called
        // before the first click.
        orderClickListener.onOrderClick(view, orderType);
    }

    public void setOrderClickListener(OnOrderClickListener orderClickListener) {
        this.orderClickListener = orderClickListener;
    }

    /**
     * Receives the clicked view and the order type after the click has been applied and the panel
     * redrawn.
     */
    public interface OnOrderClickListener {
        void onOrderClick(View view, int orderType);
    }
}
