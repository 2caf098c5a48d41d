/*
 * Binds the update_order_menu_rv_item1 layout, a FrameLayout root holding one TextView, tvTabMenu.
 * Both inflate overloads inflate without attaching and then call bind. bind finds tvTabMenu by id
 * and throws if it is absent, so any returned binding has a non-null tvTabMenu.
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

public final class UpdateOrderMenuRvItem1Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvTabMenu;

    private UpdateOrderMenuRvItem1Binding(@NonNull FrameLayout rootView, @NonNull TextView tvTabMenu) {
        this.rootView = rootView;
        this.tvTabMenu = tvTabMenu;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateOrderMenuRvItem1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateOrderMenuRvItem1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the new root rather than parent. The root is
        // then added by hand when attachToParent is true, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.update_order_menu_rv_item1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateOrderMenuRvItem1Binding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out to the throw below, which names tv_tab_menu through
        // getResourceName.
        missingId: {
            id = R.id.tv_tab_menu;
            TextView tvTabMenu = ViewBindings.findChildViewById(rootView, id);
            if (tvTabMenu == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast with ClassCastException.
            return new UpdateOrderMenuRvItem1Binding((FrameLayout) rootView, tvTabMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
