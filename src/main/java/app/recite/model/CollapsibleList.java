/*
 * List-adapter row that holds a list of ExampleItem entries and an open flag, which this class
 * only stores and never toggles.
 */
package app.recite.model;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CollapsibleList implements Serializable, MultiItemEntity {
    private List<ExampleItem> list;
    private boolean statusOpen;

    @Override
    public int getItemType() {
        // The fixed type 6 keeps this row apart from SimpleListItem, which reports 5, so a
        // multi-type adapter can choose its layout.
        return 6;
    }
    public List<ExampleItem> getList() {
        return list;
    }

    public boolean isStatusOpen() {
        return statusOpen;
    }

    public void setList(List<ExampleItem> list) {
        this.list = list;
    }

    public void setStatusOpen(boolean statusOpen) {
        this.statusOpen = statusOpen;
    }
}
