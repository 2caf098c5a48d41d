/*
 * Lists the screens a Picture supplies colors for. Each configName is also the preferences key
 * under which PictureRequest stores data, so changing a name loses what was stored under it.
 */
package com.zenritec.recite.defaultresouce.kt.service

import androidx.annotation.Keep

@Keep
enum class PictureConfig(val configName:String) {
    HOME_PAGE_PICTURE("home_page_picture"),
    HOME_PRIMARY_PIC("home_elementary_picture"),
    CALENDAR_PAGE_PICTURE("calendar_page_picture"),
    CALENDAR_SHARE_PICTURE("calendar_share_picture"),
    RESULT_CLOCK_PICTURE("result_clock_picture"),
    RESULT_CALENDAR_SHARE_PICTURE("result_calendar_share_picture"),
    ;
}
