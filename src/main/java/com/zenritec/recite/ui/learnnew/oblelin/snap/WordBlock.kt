/*
 * Keeps one handwritten word, its expected answer, a nullable correctness flag and outline points;
 * serializable.
 */
package com.zenritec.recite.ui.learnnew.oblelin.snap

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class WordBlock (
    // 用户手写的内容
    val handwriteWord: String?,
    // 正确的答案
    val correctWord: String?,
    // 用户写的是否正确
    val correctFlag: Boolean?,
    // 手写文字的区域信息
    val boundingPolygon: List<BoundingPoint>
) : Serializable
