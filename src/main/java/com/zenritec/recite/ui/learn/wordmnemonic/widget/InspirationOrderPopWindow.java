package com.zenritec.recite.ui.learn.wordmnemonic.widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.zenritec.recite.databinding.LayoutInspirationOrderItemBinding;

/**
 * 灵感排序弹窗: InspirationMnemonicFragment builds the popup itself and keeps it here, so a tap while
 * it shows does nothing. No file gives the order list: the rows are the plain resource
 * inspiration_orders, and a row's order type is its position.
 */
public class InspirationOrderPopWindow {
    public PopupWindow popupWindow;

    public interface OrderSelectListener {
        void onOrderSelected(long orderType, String orderName);
    }

    /**
     * One row (layout_inspiration_order_item) per order; a tap reports the order.
     */
    public static class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderHolder> {
        private final OrderSelectListener listener;
        private String[] names = new String[0];

        public OrderAdapter(OrderSelectListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            names = recyclerView.getResources().getStringArray(R.array.inspiration_orders);
        }

        @NonNull
        @Override
        public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OrderHolder(LayoutInspirationOrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
            String name = names[position];
            holder.binding.tvOrder.setText(name);
            holder.itemView.setOnClickListener(v -> listener.onOrderSelected(position, name));
        }

        @Override
        public int getItemCount() {
            return names.length;
        }

        static class OrderHolder extends RecyclerView.ViewHolder {
            final LayoutInspirationOrderItemBinding binding;

            OrderHolder(LayoutInspirationOrderItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
