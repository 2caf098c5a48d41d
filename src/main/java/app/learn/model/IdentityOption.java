/*
 * Picker item wrapping an identity id and its name; the picker shows the name.
 */
package app.learn.model;

import com.bigkoo.pickerview.model.IPickerViewData;

public class IdentityOption implements IPickerViewData {
    public int identityId; //身份id
    public String identityName;

    public IdentityOption(int identityId, String identityName) {
        this.identityId = identityId;
        this.identityName = identityName;
    }

    @Override
    public String getPickerViewText() {
        return identityName;
    }
}
