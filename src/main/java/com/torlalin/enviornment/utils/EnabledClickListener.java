/*
 * Base click listener carrying a public enabled flag, set to true on construction.
 */
package com.torlalin.enviornment.utils;

import android.view.View;

public abstract class EnabledClickListener implements View.OnClickListener {

    public boolean enabled;

    public EnabledClickListener() {
        this.enabled = true;
    }

}
