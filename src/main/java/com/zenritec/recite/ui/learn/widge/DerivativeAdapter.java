/*
 * Shows a tree of word nodes and derivative leaves through a single DerivativeItemProvider. The
 * constructor creates the provider with the dark flag and the source string, gives it the text
 * listener, and then registers it. setForceDrawRootLine passes its flag on to that provider.
 */
package com.zenritec.recite.ui.learn.widge;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zenritec.recite.utils.text.WMTextListener;

import java.util.List;

import derivative.DerivativeItemProvider;
import app.model2.WordNode;
import model.DerivativeLeaf;

/**
 * WordNode nodes and any unrecognised node map to item type 1, and DerivativeLeaf maps to 2.
 * Only one provider is registered, built in the constructor.
 */
public class DerivativeAdapter extends BaseNodeAdapter {


    public DerivativeItemProvider derivativeProvider;

    public DerivativeAdapter(WMTextListener mWMTextListener, boolean forceDark, String from) {

        derivativeProvider = new DerivativeItemProvider(forceDark, from);
        derivativeProvider.setTextListener(mWMTextListener);
        // The provider is fully set up before it is registered, so it already has its text
        // listener when the first items are bound.
        addNodeProvider(derivativeProvider);

    }


    @Override
    public int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof WordNode) {
            return 1;
        } else if (node instanceof DerivativeLeaf) {
            return 2;
        }
        return 1;
    }

    /**
     * The adapter keeps no copy of this flag; it only calls the provider's setHighlight.
     */
    public void setForceDrawRootLine(boolean forceDrawRootLine) {
        derivativeProvider.setHighlight(forceDrawRootLine);
    }
}
