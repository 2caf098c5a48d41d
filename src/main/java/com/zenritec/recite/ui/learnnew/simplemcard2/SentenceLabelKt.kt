/*
 * Maps a sentence example's numeric type to the hashtag label shown with it, for two example
 * models: types 2 to 6 get fixed labels, and any other value falls to the default label in the
 * else branch.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import app.recite.model.ExampleItem2
import app.review.model.PictureExampleList

val ExampleItem2.label: String
    get() {
        return when (this.type) {
            2 -> {
                // Only type 2 on ExampleItem2 reads its own origin: a null or empty origin gives
                // the fixed label, while an origin "X" gives "#X".
                if (this.origin.isNullOrEmpty()) {
                    "#真题例句"
                } else {
                    "#" + this.origin
                }
            }
            3 -> {
                "#词典例句"
            }
            4 -> {
                "#精选例句"
            }
            5 -> {
                "#视频例句"
            }
            6 -> {
                "#实用场景例句"
            }
            else -> {
                "#万词王短例句"
            }
        }
    }

/**
 * Same table as ExampleItem2.label, except that type 2 here always gets the fixed label and never
 * reads an origin.
 */
val PictureExampleList.PictureExample.label: String
    get() {
        return when (this.type) {
            2 -> {
                "#真题例句"
            }
            3 -> {
                "#词典例句"
            }
            4 -> {
                "#精选例句"
            }
            5 -> {
                "#视频例句"
            }
            6 -> {
                "#实用场景例句"
            }
            else -> {
                "#万词王短例句"
            }
        }
    }
