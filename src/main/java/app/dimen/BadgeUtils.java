/*
 * Attaches, detaches and positions a Material BadgeDrawable for an anchor view. The DEBUG flag
 * picks the host view. When it is set, the badge becomes the FrameLayout's foreground; otherwise
 * it goes on the anchor's overlay. The badge's bounds are taken from that same host view.
 */
package app.dimen;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.badge.BadgeDrawable;

public class BadgeUtils {
    /**
     * A compile-time false constant, so only the overlay branches run unless it is changed.
     */
    public static final boolean DEBUG = false;

    /**
     * Bounds are set before the badge is added, so its first draw is already sized and placed.
     */
    public static void addBadge(@NonNull BadgeDrawable badgeDrawable, @NonNull View anchorView, @NonNull FrameLayout customBadgeParent) {
        // Update badge position
        updateBadgeBounds(badgeDrawable, anchorView, customBadgeParent);
        if (DEBUG) {
            // Add badge to parent layout
            customBadgeParent.setForeground(badgeDrawable);
        } else {
            // Add badge to anchor view's overlay
            anchorView.getOverlay().add(badgeDrawable);
        }
    }

    public static void removeBadge(@Nullable BadgeDrawable badgeDrawable, @NonNull View anchorView, @NonNull FrameLayout customBadgeParent) {
        // A null badge means nothing was attached, so there is nothing to remove.
        if (badgeDrawable == null) {
            return;
        }
        // Detach badge drawable from view
        if (DEBUG) {
            customBadgeParent.setForeground(null);
        } else {
            anchorView.getOverlay().remove(badgeDrawable);
        }
    }

    public static void updateBadgeBounds(@NonNull BadgeDrawable badgeDrawable, @NonNull View anchorView,
                                         @NonNull FrameLayout customBadgeParent) {
        // Set visible area for badge
        Rect rect = new Rect();
        (DEBUG ? customBadgeParent : anchorView).getDrawingRect(rect);
        // The host's drawing rect becomes the bounds before updateBadgeCoordinates places the
        // badge against the anchor and parent.
        badgeDrawable.setBounds(rect);
        // Update badge coordinates
        badgeDrawable.updateBadgeCoordinates(anchorView, customBadgeParent);
    }
}
