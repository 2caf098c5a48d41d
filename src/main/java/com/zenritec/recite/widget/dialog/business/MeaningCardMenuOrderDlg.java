/*
 * Bottom dialog that lets the user reorder the word-detail tabs of the meaning card by dragging
 * them in a four-column grid, and lists tabs the user lacks rights to in a second grid that opens
 * a purchase dialog. initView builds the working list with loadTabs from the stored JSON order and
 * the user's rights, keeps a copy for comparison, and gives the same list object to the draggable
 * adapter, so each drag rewrites currentTabs in place. DragItemHelperCallBack turns touch drags
 * into onItemMove calls and gives scale and vibration feedback through the holder. Finish reports
 * the order to analytics, saves it as JSON and passes it to the listener; reset only calls the
 * listener; both dismiss the dialog.
 */
package com.zenritec.recite.widget.dialog.business;

import android.app.Service;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.vip.PurchaseDialog;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.widget.dialog.common.BaseBottomDialog;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import app.analytics.TrackingHelper;
import app.ui.urls.ViewInflater;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.model2.WordDetailTab;
import throttle.ClickThrottle;

public class MeaningCardMenuOrderDlg extends BaseBottomDialog {
    @BindView(R.id.rv_view)
    public RecyclerView recyclerView;

    @BindView(R.id.rv_view_2)
    public RecyclerView recyclerView2;

    @BindView(R.id.tv_reset)
    public TextView tvReset;

    @BindView(R.id.tv_finish)
    public TextView tvFinish;

    @BindView(R.id.tv_more_title)
    public TextView tvMoreTitle;

    @BindView(R.id.tv_more_tip)
    public TextView tvMoreTip;

    /**
     * Adapter of the draggable grid; it holds the very list object stored in currentTabs, not a
     * copy.
     */
    public MenuTabAdapter menuAdapter;

    /**
     * Adapter of the locked-tab grid; stays null when there is no locked tab to show.
     */
    public MenuTabAdapter moreMenuAdapter;

    public ItemTouchHelper touchHelper;

    /**
     * Working order, changed in place by menuAdapter.onItemMove during drags; it is null until
     * initView runs with arguments.
     */
    public List<WordDetailTab> currentTabs;

    /**
     * Snapshot of the starting order, compared position by position in reportTabOrder.
     */
    public List<WordDetailTab> originalTabs;

    public OrderListener listener2;

    /**
     * The flags go into the fragment arguments so initView can read them back, including after the
     * system recreates the fragment.
     */
    public static MeaningCardMenuOrderDlg newInstance(boolean showSmartRoot , boolean showDerivative) {
        MeaningCardMenuOrderDlg f = new MeaningCardMenuOrderDlg();
        Bundle args = new Bundle();
        args.putBoolean("showSmartRoot",showSmartRoot);
        args.putBoolean("showDerivative",showDerivative);
        f.setArguments(args);
        return f;
    }

    /**
     * Starts from the JSON order saved in UserSettings, inserts a right-granted SmartRoot or
     * Derivative tab missing from it, falls back to a default list when nothing usable was parsed,
     * and otherwise drops tabs whose right the user no longer has.
     */
    public List<WordDetailTab> loadTabs() {
        List<WordDetailTab> tabs = new ArrayList();
        String orderStr = UserSettings.getInstance().getMeaningCardMenuOrder();
        try {
            // The TypeToken keeps the generic element type so Gson builds WordDetailTab values
            // instead of raw objects.
            Type type = new TypeToken<ArrayList<WordDetailTab>>(){}.getType();
            tabs =  GsonUtils.fromJsonType(orderStr, type);

            // New tabs go right after the first entry; with both rights and neither tab saved,
            // [Example, RealQuestion] becomes [Example, SmartRoot, Derivative, RealQuestion],
            // since Derivative is inserted first and SmartRoot then pushes it one place on. Only
            // the first matching branch runs.
            if(UserRightProvider.getInstance().hasSmartRoot() && !CollectionUtils.anyMatch(tabs, w -> w == WordDetailTab.SmartRoot)
                && UserRightProvider.getInstance().hasDeriveWord() && !CollectionUtils.anyMatch(tabs,w -> w == WordDetailTab.Derivative) ){
                tabs.add(1, WordDetailTab.Derivative);
                tabs.add(1, WordDetailTab.SmartRoot);
            }else if(UserRightProvider.getInstance().hasSmartRoot() && !CollectionUtils.anyMatch(tabs,w -> w == WordDetailTab.SmartRoot)){
                tabs.add(1, WordDetailTab.SmartRoot);
            }else if(UserRightProvider.getInstance().hasDeriveWord() && !CollectionUtils.anyMatch(tabs,w -> w == WordDetailTab.Derivative)){
                tabs.add(1, WordDetailTab.Derivative);
            }

        } catch (Exception e) {
            //ignore
        }
        // Reached with the initial empty list when parsing threw, since the catch leaves tabs as
        // it was; the default order puts SmartRoot and Derivative only where their rights exist.
        if(CollectionUtils.isEmpty(tabs)){
            tabs = new ArrayList<>();
            tabs.add(WordDetailTab.Example);

            if(UserRightProvider.getInstance().hasSmartRoot()) {
                tabs.add(WordDetailTab.SmartRoot);
            }
            if(UserRightProvider.getInstance().hasDeriveWord()){
                tabs.add(WordDetailTab.Derivative);
            }
            tabs.add(WordDetailTab.RealQuestion);
            tabs.add(WordDetailTab.Collins);
            tabs.add(WordDetailTab.Association);
            tabs.add(WordDetailTab.Inspiration);
            tabs.add(WordDetailTab.WordOrder);
        } else {
            // The iterator's remove is used so entries can be dropped while walking the list
            // without a ConcurrentModificationException.
            for (Iterator<WordDetailTab> iterator = tabs.iterator(); iterator.hasNext();) {
                WordDetailTab tab = iterator.next();
                if((tab == WordDetailTab.SmartRoot && !UserRightProvider.getInstance().hasSmartRoot())
                        ||(tab == WordDetailTab.Derivative && !UserRightProvider.getInstance().hasDeriveWord())){
                    iterator.remove();
                }
            }
        }

        return tabs;
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        boolean showSmartRoot = args.getBoolean("showSmartRoot");
        boolean showDerivative = args.getBoolean("showDerivative");
        currentTabs = loadTabs();
        // Copied because the adapter below reorders currentTabs itself.
        originalTabs = new ArrayList<>(currentTabs);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        menuAdapter = new MenuTabAdapter(this, getParentFragmentManager(), currentTabs, false);
        recyclerView.setAdapter(menuAdapter);
        // The drag helper is attached only to the first grid, so locked tabs cannot be dragged.
        touchHelper = new ItemTouchHelper(new DragItemHelperCallBack());
        touchHelper.attachToRecyclerView(recyclerView);

        // Locked tabs are those the caller asked to show but whose right the user lacks; with both
        // flags false or both rights held the second grid stays hidden.
        List<WordDetailTab> tabs2 = new ArrayList();
        if(showSmartRoot && !UserRightProvider.getInstance().hasSmartRoot()) {
            tabs2.add(WordDetailTab.SmartRoot);
        }
        if(showDerivative && !UserRightProvider.getInstance().hasDeriveWord()){
            tabs2.add(WordDetailTab.Derivative);
        }
        if (!CollectionUtils.isEmpty(tabs2)) {
            tvMoreTitle.setVisibility(View.VISIBLE);
            tvMoreTip.setVisibility(View.VISIBLE);
            recyclerView2.setVisibility(View.VISIBLE);
            GridLayoutManager layoutManager2 = new GridLayoutManager(getContext(), 4);
            recyclerView2.setLayoutManager(layoutManager2);
            // The add layout makes each item tappable to open the purchase flow instead of being
            // part of the order.
            moreMenuAdapter = new MenuTabAdapter(this,getParentFragmentManager(), tabs2, true);
            recyclerView2.setAdapter(moreMenuAdapter);
        }
    }



    @Override
    public int getContentViewResourceId() {
        return R.layout.update_order_menu_dlg;
    }

    /**
     * Sends the tab_order_save event with a 1/0 flag telling whether any position differs from the
     * snapshot, and the saved order as a JSON list of each tab's getDFPointName value for its tab
     * type.
     */
    public final void reportTabOrder() {
        boolean changed = false;
        // changed is set only when both lists have the same size and some position holds a
        // different enum value; otherwise it stays false.
        if(originalTabs.size() == currentTabs.size()){
            for (int i = 0; i < currentTabs.size(); i++) {
                if (currentTabs.get(i) != originalTabs.get(i)){
                    changed = true;
                    break;
                }
            }
        }
        HashMap<String,Object> params = new HashMap<>();
        List<String> list = new ArrayList();
        for(WordDetailTab tab : currentTabs){
            list.add(tab.getDFPointName(tab.getTabType()));
        }
        // The flag is sent as a byte, 1 for changed and 0 for unchanged.
        params.put("order",(byte) (changed ? 1 : 0));
        params.put("order_saved",GsonUtils.toJsonSafe(list));
        TrackingHelper.uploadEventWithParams("tab_order_save",params);
    }

    @OnClick({R.id.tv_reset, R.id.tv_finish})
    public void onViewClick(View view) {
        // Repeated taps within the throttle interval are ignored, so finish cannot save and report
        // twice.
        if(ClickThrottle.isWithinInterval()) {
            return;
        }
        if (view.getId() == R.id.tv_finish) {
            reportTabOrder();
            // An empty list is not saved, leaving the earlier stored order in place.
            if(!CollectionUtils.isEmpty(currentTabs)) {
                String orderStr = GsonUtils.toJsonSafe(currentTabs);
                UserSettings.getInstance().setMeaningCardMenuOrder(orderStr);
            }
            if (listener2 != null) {
                listener2.onFinish(currentTabs);
            }
        } else if (view.getId() == R.id.tv_reset) {
            // Reset only notifies the listener; this dialog does not touch the stored order.
            if (listener2 != null) {
                listener2.onReset();
            }
        }
        // Runs after either button, after the listener has been called.
        dismissSelf();
    }

    public MeaningCardMenuOrderDlg setListener(OrderListener listener) {
        this.listener2 = listener;
        return this;
    }

    /**
     * Holder for one tab label; it also enlarges the item while it is being dragged.
     */
    public static class MenuTabHolder extends RecyclerView.ViewHolder implements DragStateCallback{

        public final TextView titleView;
        public MenuTabHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_tab_menu);
        }

        @Override
        public void onDragStart() {
            // Scales the item to 120% so the dragged tab stands out from the grid.
            itemView.setScaleX(1.2f);
            itemView.setScaleY(1.2f);
        }

        @Override
        public void onDragClear() {
            itemView.setScaleX(1f);
            itemView.setScaleY(1f);
        }
    }

    /**
     * Serves either the draggable order grid or the locked-tab grid, as useAddLayout chooses;
     * onItemMove edits the list passed in, which for the order grid is currentTabs.
     */
    public static class MenuTabAdapter extends RecyclerView.Adapter<MenuTabHolder> implements ItemMoveListener{

        public List<WordDetailTab> tabs;

        public MeaningCardMenuOrderDlg dialog;

        public FragmentManager fragmentManager;

        public boolean useAddLayout;
        public MenuTabAdapter(MeaningCardMenuOrderDlg dialog,FragmentManager fragmentManager,List<WordDetailTab> tabs,boolean useAddLayout) {
            this.dialog = dialog;
            this.fragmentManager = fragmentManager;
            this.tabs = tabs;
            this.useAddLayout = useAddLayout;
        }

        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // Remove then insert shifts the items in between; moving from 0 to 2 in [A,B,C,D]
            // gives [B,C,D] and then [B,C,A,D].
            WordDetailTab tab = tabs.remove(fromPosition);
            tabs.add(toPosition, tab);
            // Tells RecyclerView of the move so it animates it instead of rebinding the whole
            // grid.
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onBindViewHolder(@NonNull MenuTabHolder holder, int position) {
            WordDetailTab tab = this.tabs.get(position);
            holder.titleView.setText(tab.getName());

            // Only locked tabs get a click listener; tabs in the order grid react just to drags.
            if(useAddLayout) {
                holder.titleView.setOnClickListener(v -> openPurchaseForTab(tab, v));
            }
        }

        private void openPurchaseForTab(WordDetailTab detailTab, View v) {
            if (ClickThrottle.isWithinInterval()) {
                return;
            }
            // The dialog is dismissed before the purchase dialog opens.
            dialog.dismissSelf();
            // SmartRoot maps to "smart_root" and any other tab to "derive_word", matching the two
            // tab kinds the locked grid can hold.
            String tabId = detailTab == WordDetailTab.SmartRoot ? "smart_root" : "derive_word";
            if (fragmentManager != null) {
                PurchaseDialog.showPurchaseDialogForTab(tabId, "intocontext", fragmentManager);
            }
        }

        @NonNull
        @Override
        public MenuTabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            // The layout depends on the adapter's mode, not on viewType, so each grid uses one
            // item layout.
            if (useAddLayout) {
                view = ViewInflater.inflate2(parent, R.layout.update_order_menu_rv_item2, parent,false);
            } else {
                 view = ViewInflater.inflate2(parent, R.layout.update_order_menu_rv_item1, parent,false);
            }
            return new MenuTabHolder(view);
        }

        @Override
        public int getItemCount() {
            return tabs != null ? tabs.size() : 0;
        }
    }

    /**
     * Drag-only touch handling: items move in all four directions in a grid, or just up and down
     * in other layouts, and the holder gets start and clear callbacks.
     */
    public static class DragItemHelperCallBack extends ItemTouchHelper.Callback{

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof DragStateCallback){
                ((DragStateCallback)viewHolder).onDragClear();
            }
            super.clearView(recyclerView, viewHolder);
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            int dragFlags = 0;
            int swipeFlags = 0;
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if(manager instanceof GridLayoutManager){
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            } else {
                dragFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP;
            }
            // With swipe flags of zero, swiping is disabled, so onSwiped has nothing to do.
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            int fromPosition = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            if(recyclerView.getAdapter() instanceof ItemMoveListener) {
                ((ItemMoveListener) recyclerView.getAdapter()).onItemMove(fromPosition, toPosition);
            }
            // Returning true tells ItemTouchHelper the move took place, so it keeps tracking the
            // drag from the new position.
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            // An actionState other than 0 (idle) marks the start of a drag, the only action
            // allowed here; the app-wide context is used for the vibrator.
            if (actionState != 0 && viewHolder instanceof DragStateCallback){
                ((DragStateCallback) viewHolder).onDragStart();
                Vibrator vibrator = (Vibrator)LearnApp.getInstance().getApplicationContext().getSystemService(Service.VIBRATOR_SERVICE);
                if (vibrator != null && vibrator.hasVibrator()){
                    // A 50 ms buzz confirms the long press picked the item up.
                    vibrator.vibrate(50);
                }
            }
            super.onSelectedChanged(viewHolder, actionState);
        }
    }

    /**
     * Implemented by holders that want visual feedback when a drag starts and ends.
     */
    public interface DragStateCallback{
        void onDragClear();
        void onDragStart();
    }

    /**
     * Implemented by adapters that reorder their data when the drag helper reports a move.
     */
    public interface ItemMoveListener{
        void onItemMove(int fromPosition,int toPosition);
    }

    /**
     * Callbacks to the dialog's owner; onFinish receives the working list itself, already saved.
     */
    public interface OrderListener{
        void onFinish(List<WordDetailTab> tabs);
        void onReset();
    }
}
