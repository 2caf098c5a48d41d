// Stand-in for AndPermission 2.x (yanzhenjie; not served by the registry): only what this app calls.
package com.yanzhenjie.permission.option;

import com.yanzhenjie.permission.runtime.option.RuntimeOption;

public interface Option {
    RuntimeOption runtime();
}
