/*
 * Global mutable theme colors as #AARRGGBB strings, visible from Java as static members of
 * ThemeColors; most start fully transparent.
 */
@file:JvmName("ThemeColors")

package com.zenritec.recite.homepage_resource

var pageBackgroundColor: String = "#00000000"   // 页面背景色
var cardBackgroundColor: String = "#00000000" // 卡片背景色
var titleColor: String = "#00000000"
var subtitleColor: String = "#00000000"
var accentColor: String = "#ff8da5ff"   // 强调色
/**
 * Same RGB as accentColor with alpha 0x4d, i.e. 77/255.
 */
var accentAlphaColor: String = "#4d8da5ff" // 强调色 alpha 色 大概透明度30%
var buttonColor: String = "#ff8da5ff"
var iconColor: String = "#00000000"   // icon色
var dividerColor: String = "#00000000" // 分割线颜色
var hintColor: String = "#00000000"   // 提示色
var textColor: String = "#00000000"   // 文字颜色
var highlightColor: String = "#ff2d8699"
var highlightAlphaColor: String = "#4d227a8c" // 大概透明度30%
var highlightEndColor: String = "#ff2d8699"
