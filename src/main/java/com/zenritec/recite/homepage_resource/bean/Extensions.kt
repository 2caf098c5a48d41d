package com.zenritec.recite.homepage_resource.bean

import com.zenritec.recite.R
import com.zenritec.recite.utils.dismode.NightModeUtils

fun HomepageTheme.getDefaultLandscapeImageUrl(): Int {
    return if (isPrimary) R.drawable.main_img_primary_land
    else {
        if (NightModeUtils.getInstance().isNightModeEnabled){
            R.drawable.main_img_default_dark_land
        }else
            R.drawable.main_img_default_land
    }
}

fun HomepageTheme.getLandscapeImageUrlOrDefault(): String {
    // Built before the lookup runs, so the drawable id is resolved even when the theme supplies a
    // URL.
    val defaultUrl = "res:///${getDefaultLandscapeImageUrl()}"
    return kotlin.runCatching {
        if (isPrimary) lightTheme.landscapeImageUrl
        else {
            if (NightModeUtils.getInstance().isNightModeEnabled){
                darkTheme.landscapeImageUrl
            }else
                lightTheme.landscapeImageUrl
        }
    }.getOrNull() ?: defaultUrl
}

/**
 * Same choice as getLandscapeImageUrlOrDefault, but leaves the fallback to the caller by returning
 * null.
 */
fun HomepageTheme.getLandscapeImageUrlOrNull(): String? {
    return kotlin.runCatching {
        if (isPrimary) lightTheme.landscapeImageUrl
        else {
            if (NightModeUtils.getInstance().isNightModeEnabled){
                darkTheme.landscapeImageUrl
            }else
                lightTheme.landscapeImageUrl
        }
    }.getOrNull()
}
