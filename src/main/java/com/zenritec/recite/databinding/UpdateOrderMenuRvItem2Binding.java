/*
 * Binds the update_order_menu_rv_item2 layout, whose FrameLayout root carries one TextView under
 * the same tv_tab_menu id used by the item1 binding. Inflation always goes through bind, which
 * resolves that single child or throws, so the binding it returns exposes a non-null tvTabMenu.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class UpdateOrderMenuRvItem2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvTabMenu;

    private UpdateOrderMenuRvItem2Binding(@NonNull FrameLayout rootView, @NonNull TextView tvTabMenu) {
        this.rootView = rootView;
        this.tvTabMenu = tvTabMenu;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateOrderMenuRvItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateOrderMenuRvItem2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root, not parent, comes back because attachToRoot is false. Attaching is
        // done separately with addView, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.update_order_menu_rv_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateOrderMenuRvItem2Binding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block reaches the throw with id still set to tv_tab_menu, which
        // then becomes the name in the exception message.
        missingId: {
            id = R.id.tv_tab_menu;
            TextView tvTabMenu = ViewBindings.findChildViewById(rootView, id);
            if (tvTabMenu == null) {
                break missingId;
            }

            // Throws ClassCastException when the root passed to bind is not a FrameLayout.
            return new UpdateOrderMenuRvItem2Binding((FrameLayout) rootView, tvTabMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
