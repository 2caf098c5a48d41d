/*
 * Success handler for Unit results whose body does nothing.
 */
package com.zenritec.recite.ui.learn.evaluate

object EmptyUnitCallback : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {

    }
}
