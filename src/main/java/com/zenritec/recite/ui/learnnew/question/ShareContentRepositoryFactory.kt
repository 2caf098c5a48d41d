/*
 * Exposes ShareContentRepository construction as a function object; each invoke builds a new
 * instance, so callers expecting a () -> ShareContentRepository can take it.
 */
package com.zenritec.recite.ui.learnnew.question

import com.zenritec.recite.ui.wordcard.share.ShareContentRepository

private fun createShareContentRepository(): ShareContentRepository {
    return ShareContentRepository()
}

object ShareContentRepositoryFactory : () -> ShareContentRepository {
    override fun invoke(): ShareContentRepository {
        return createShareContentRepository()
    }
}
