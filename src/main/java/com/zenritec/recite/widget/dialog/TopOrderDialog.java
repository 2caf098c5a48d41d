/*
 * Drop-down panel that lets the user pick a word ordering. Its arguments give the pixel offset of
 * the panel's top edge, a show type that decides how many of the eight option slots appear and
 * what each stands for, and optionally the current order type. onCreateView reads them, picks a
 * default order type when none is given, draws each slot's selected or unselected icon through
 * updateImages, and dismisses on a tap in the empty area. A tap on a slot maps it to a new
 * orderType in onViewClicked, redraws the icons and dismisses. setDisplay places the window below
 * the offset.
 */
package com.zenritec.recite.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.clip.ClipAnimations;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.widget.OrderView;
import com.zenritec.recite.widget.cliplayout.ClippingRelativeLayout;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ViewUtils;

public class TopOrderDialog extends BaseDialog {

    /**
     * The listener set in onCreateView dismisses the dialog on any tap on this view.
     */
    @BindView(2131296688)
    public View mEmptyView;

    @BindView(2131297561)
    public OrderView mOv1;

    @BindView(2131297562)
    public OrderView mOv2;

    @BindView(2131297563)
    public OrderView mOv3;

    @BindView(2131297564)
    public OrderView mOv4;

    @BindView(2131297565)
    public OrderView mOv5;

    @BindView(2131297566)
    public OrderView mOv6;

    @BindView(2131297567)
    public OrderView mOv7;

    @BindView(2131297568)
    public OrderView mOv8;

    @BindView(2131297780)
    public ClippingRelativeLayout mRoot;
    /**
     * Current selection; a slot shows its selected icon only when this equals the value that slot
     * maps to under the current showType.
     */
    public int orderType;
    /**
     * Chooses the slot layout in updateImages and the slot-to-order mapping in onViewClicked; only
     * 2, 3, 4, 6 and 8 are handled.
     */
    public int showType;
    /**
     * Pixel distance from the top of the screen to the window's top edge; setDisplay uses it for
     * both position and height.
     */
    public int yOffset;

    @Override
    public int getStyle() {
        return 2131821287;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(2131493443, viewGroup);
        // Binding runs before updateImages because that method writes to the mOv fields.
        ButterKnife.bind(this, inflate);
        if (getArguments() != null) {
            // Without the key getInt returns 0, so the window starts at the top of the screen.
            this.yOffset = getArguments().getInt("word_dialog_y");
            // A missing show type counts as 2, the two-slot layout.
            this.showType = getArguments().getInt("word_show_type", 2);
            // With no order type given, the default follows the show type: 8 gives 9, 3 gives 0,
            // and any other, such as the default 2, gives 4. Each of these matches a slot that is
            // drawn for that show type.
            if (!getArguments().containsKey("word_order_type")) {
                int i2 = this.showType;
                if (i2 == 8) {
                    this.orderType = 9;
                } else if (i2 == 3) {
                    this.orderType = 0;
                } else {
                    this.orderType = 4;
                }
            } else {
                this.orderType = getArguments().getInt("word_order_type");
            }
        }
        // With no arguments at all, showType stays 0, which updateImages ignores, so no icon is
        // set.
        updateImages();
        ClipAnimations.animateClip(this.mRoot, 0, 0);
        // A plain listener rather than a debounced one; a tap here closes the dialog without
        // changing orderType.
        this.mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TopOrderDialog.this.dismiss();
            }
        });
        return inflate;
    }

    // Maps the clicked option to an order type; the meaning of each slot depends on the show type.
    @OnClick({2131297561, 2131297562, 2131297563, 2131297564, 2131297565, 2131297566, 2131297567, 2131297568})
    public void onViewClicked(View view) {
        // A slot that a show type does not handle, such as slot 3 under show type 2, leaves
        // orderType unchanged, but the dialog still redraws and dismisses.
        switch (view.getId()) {
            // Slot 1: show type 2 or 8 gives 4, 3 gives 0, and 4 or 6 gives 2.
            case 2131297561:
                int i2 = this.showType;
                if (i2 != 2) {
                    if (i2 != 3) {
                        if (i2 != 4 && i2 != 6) {
                            if (i2 == 8) {
                                this.orderType = 4;
                                break;
                            }
                        } else {
                            this.orderType = 2;
                            break;
                        }
                    } else {
                        this.orderType = 0;
                        break;
                    }
                } else {
                    this.orderType = 4;
                    break;
                }
                break;
            // Slot 2: show type 2 or 8 gives 3, 3 gives 4, and 4 or 6 gives 1.
            case 2131297562:
                int i3 = this.showType;
                if (i3 != 2) {
                    if (i3 != 3) {
                        if (i3 != 4 && i3 != 6) {
                            if (i3 == 8) {
                                this.orderType = 3;
                                break;
                            }
                        } else {
                            this.orderType = 1;
                            break;
                        }
                    } else {
                        this.orderType = 4;
                        break;
                    }
                } else {
                    this.orderType = 3;
                    break;
                }
                break;
            // Slot 3: show type 3 gives 3, 4 or 6 gives 4, and 8 gives 2; show type 2 keeps this
            // slot invisible.
            case 2131297563:
                int i4 = this.showType;
                if (i4 != 3) {
                    if (i4 != 4 && i4 != 6) {
                        if (i4 == 8) {
                            this.orderType = 2;
                            break;
                        }
                    } else {
                        this.orderType = 4;
                        break;
                    }
                } else {
                    this.orderType = 3;
                    break;
                }
                break;
            // Slot 4: show type 4 or 6 gives 3, and 8 gives 1.
            case 2131297564:
                int i5 = this.showType;
                if (i5 != 4 && i5 != 6) {
                    if (i5 == 8) {
                        this.orderType = 1;
                        break;
                    }
                } else {
                    this.orderType = 3;
                    break;
                }
                break;
            // Slots 5 and 6 differ between the two show types that draw them: 6 gives 10 and 11,
            // while 8 gives 6 and 7.
            case 2131297565:
                int i6 = this.showType;
                if (i6 != 6) {
                    if (i6 == 8) {
                        this.orderType = 6;
                        break;
                    }
                } else {
                    this.orderType = 10;
                    break;
                }
                break;
            case 2131297566:
                int i7 = this.showType;
                if (i7 != 6) {
                    if (i7 == 8) {
                        this.orderType = 7;
                        break;
                    }
                } else {
                    this.orderType = 11;
                    break;
                }
                break;
            // Slots 7 and 8 are drawn only under show type 8, and they map to 8 and 9 without
            // checking the show type.
            case 2131297567:
                this.orderType = 8;
                break;
            case 2131297568:
                this.orderType = 9;
                break;
        }
        // Redrawing before dismiss keeps the icons in step with orderType for as long as the view
        // remains on screen.
        updateImages();
        dismiss();
    }

    @Override
    public void setDisplay() {
        // Worked example: on a 2000-pixel screen, yOffset 300 gives a full-width window 1700
        // pixels tall whose top sits 300 pixels down under TOP gravity, so it reaches the bottom
        // edge. dimAmount 0 leaves what lies behind undimmed.
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Uses yOffset as read in onCreateView; while it is 0, the window spans the whole screen
        // height.
        attributes.height = ScreenUtils.getScreenHeight(getContext()) - this.yOffset;
        attributes.y = this.yOffset;
        attributes.gravity = Gravity.TOP;
        attributes.dimAmount = 0.0f;
        getDialog().getWindow().setAttributes(attributes);
    }

    // Shows the selected icon for the current order type and hides the slots the show type doesn't use.
    public final void updateImages() {
        int i2 = this.showType;
        if (i2 != 2) {
            // Show type 3 draws slots 1 to 3 for orders 0, 4 and 3 and hides slots 4 to 8. Here
            // and below, a slot gets its selected icon only when orderType equals that slot's
            // value, and its unselected icon otherwise.
            if (i2 == 3) {
                if (this.orderType == 0) {
                    this.mOv1.setImgResource(2131232043);
                } else {
                    this.mOv1.setImgResource(2131232042);
                }
                if (this.orderType == 4) {
                    this.mOv2.setImgResource(2131232033);
                } else {
                    this.mOv2.setImgResource(2131232032);
                }
                if (this.orderType == 3) {
                    this.mOv3.setImgResource(2131232047);
                } else {
                    this.mOv3.setImgResource(2131232046);
                }
                ViewUtils.setGone(this.mOv4, this.mOv5, this.mOv6, this.mOv7, this.mOv8);
                return;
            } else if (i2 == 4) {
                if (this.orderType == 2) {
                    this.mOv1.setImgResource(2131231975);
                } else {
                    this.mOv1.setImgResource(2131231974);
                }
                if (this.orderType == 1) {
                    this.mOv2.setImgResource(2131231979);
                } else {
                    this.mOv2.setImgResource(2131231978);
                }
                if (this.orderType == 4) {
                    this.mOv3.setImgResource(2131232033);
                } else {
                    this.mOv3.setImgResource(2131232032);
                }
                if (this.orderType == 3) {
                    this.mOv4.setImgResource(2131232047);
                } else {
                    this.mOv4.setImgResource(2131232046);
                }
                ViewUtils.setGone(this.mOv5, this.mOv6, this.mOv7, this.mOv8);
                return;
            } else if (i2 == 6) {
                if (this.orderType == 2) {
                    this.mOv1.setImgResource(2131231975);
                } else {
                    this.mOv1.setImgResource(2131231974);
                }
                if (this.orderType == 1) {
                    this.mOv2.setImgResource(2131231979);
                } else {
                    this.mOv2.setImgResource(2131231978);
                }
                if (this.orderType == 4) {
                    this.mOv3.setImgResource(2131232033);
                } else {
                    this.mOv3.setImgResource(2131232032);
                }
                if (this.orderType == 3) {
                    this.mOv4.setImgResource(2131232047);
                } else {
                    this.mOv4.setImgResource(2131232046);
                }
                if (this.orderType == 10) {
                    this.mOv5.setImgResource(2131231957);
                } else {
                    this.mOv5.setImgResource(2131231956);
                }
                if (this.orderType == 11) {
                    this.mOv6.setImgResource(2131231961);
                } else {
                    this.mOv6.setImgResource(2131231960);
                }
                // Show type 6 sets slots 7 and 8 gone, so the slots it draws are 1 to 6.
                ViewUtils.setGone(this.mOv7, this.mOv8);
                return;
            } else if (i2 != 8) {
                return;
            } else {
                if (this.orderType == 4) {
                    this.mOv1.setImgResource(2131232033);
                } else {
                    this.mOv1.setImgResource(2131232032);
                }
                if (this.orderType == 3) {
                    this.mOv2.setImgResource(2131232047);
                } else {
                    this.mOv2.setImgResource(2131232046);
                }
                if (this.orderType == 2) {
                    this.mOv3.setImgResource(2131231975);
                } else {
                    this.mOv3.setImgResource(2131231974);
                }
                if (this.orderType == 1) {
                    this.mOv4.setImgResource(2131231979);
                } else {
                    this.mOv4.setImgResource(2131231978);
                }
                if (this.orderType == 6) {
                    this.mOv5.setImgResource(2131231753);
                } else {
                    this.mOv5.setImgResource(2131231752);
                }
                if (this.orderType == 7) {
                    this.mOv6.setImgResource(2131231761);
                } else {
                    this.mOv6.setImgResource(2131231760);
                }
                if (this.orderType == 8) {
                    this.mOv7.setImgResource(2131232059);
                } else {
                    this.mOv7.setImgResource(2131232058);
                }
                if (this.orderType == 9) {
                    this.mOv8.setImgResource(2131232063);
                    return;
                } else {
                    this.mOv8.setImgResource(2131232062);
                    return;
                }
            }
        }
        // Show type 2 ends up here: slots 3 and 4 become invisible, so they keep their space,
        // while slots 5 to 8 are set gone. Slots 1 and 2 stand for orders 4 and 3.
        ViewUtils.setInvisible(this.mOv3, this.mOv4);
        ViewUtils.setGone(this.mOv5, this.mOv6, this.mOv7, this.mOv8);
        if (this.orderType == 4) {
            this.mOv1.setImgResource(2131232033);
        } else {
            this.mOv1.setImgResource(2131232032);
        }
        if (this.orderType == 3) {
            this.mOv2.setImgResource(2131232047);
        } else {
            this.mOv2.setImgResource(2131232046);
        }
    }
}
