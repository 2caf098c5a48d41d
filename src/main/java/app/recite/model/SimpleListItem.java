package app.recite.model;

import java.io.Serializable;

import app.adapter.AdapterItem;

public class SimpleListItem implements Serializable, AdapterItem {
    @Override
    public int getItemType() {
        // Fixed adapter item type 5. CollapsibleList uses 6.
        return 5;
    }
}
