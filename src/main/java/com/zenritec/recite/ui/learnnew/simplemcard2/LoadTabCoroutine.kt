package com.zenritec.recite.ui.learnnew.simplemcard2

import app.review.model.Word

fun SimpleCardView2.loadTabCoroutine(
    word: Word
) {
    // Forwards straight to loadTab with the same word; no coroutine is started here.
    loadTab(word)
}
