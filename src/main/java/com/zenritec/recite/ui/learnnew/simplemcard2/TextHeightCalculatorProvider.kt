/*
 * Supplies the instance from TextHeightCalculator.getInstance() on every call.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

internal object TextHeightCalculatorProvider : () -> TextHeightCalculator {
    override fun invoke(): TextHeightCalculator = TextHeightCalculator.getInstance()
}
