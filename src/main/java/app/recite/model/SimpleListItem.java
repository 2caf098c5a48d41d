/*
 * Field-less list-adapter row whose item type is fixed at 5.
 */
package app.recite.model;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SimpleListItem implements Serializable, MultiItemEntity {
    @Override
    public int getItemType() {
        return 5;
    }
}
