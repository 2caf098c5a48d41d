package app.viewbinding

/**
 *  Desc : 无效的编号
 */
const val NO_INDEX = -1
