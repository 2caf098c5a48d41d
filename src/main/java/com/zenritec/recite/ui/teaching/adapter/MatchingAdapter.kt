package com.zenritec.recite.ui.teaching.adapter

import display.DisplayUtil

/**
 * Both helpers return DisplayUtil.getDisplayWidth() without adjusting it.
 */
fun getScreenWidth():Int{
    return DisplayUtil.getDisplayWidth()
}
fun getLimitedScreenWidth():Int{
    return DisplayUtil.getDisplayWidth()
}
