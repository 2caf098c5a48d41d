/*
 * Declares an empty class with no members, which @Keep protects from shrinking.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import androidx.annotation.Keep

@Keep
class NewSimpleCardMnemonicOrder
