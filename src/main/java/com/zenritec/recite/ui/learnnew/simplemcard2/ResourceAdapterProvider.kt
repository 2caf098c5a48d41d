/*
 * Factory that builds a new SimpleCardResourceAdapter on every call rather than sharing one.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

internal object ResourceAdapterProvider : () -> SimpleCardResourceAdapter {
    private fun createResourceAdapter(): SimpleCardResourceAdapter = SimpleCardResourceAdapter()
    override fun invoke(): SimpleCardResourceAdapter = createResourceAdapter()
}
