/*
 * Empty marker type, kept by @Keep, with no fields or behaviour.
 */
package com.zenritec.recite.event

import androidx.annotation.Keep

@Keep
class TitleRedHintEvent
