/*
 * Singleton function object whose every invoke returns a new CopiedTextParser.
 */
package com.zenritec.recite.ui.tabmain.viewmodel

object CopiedTextParserFactory : () -> CopiedTextParser {
    fun createState() :CopiedTextParser = CopiedTextParser()

    override operator fun invoke(): CopiedTextParser {
        return createState()
    }
}
