/*
 * A static handle hook for FamiliarBtn.MasterClickListener whose empty body leaves the listener
 * untouched.
 */
package com.zenritec.recite.widget;

public final class FamiliarBtnHelper {

    public static void handle(FamiliarBtn.MasterClickListener clickListener) {
    }
}
