/*
 * Empty marker type kept by @Keep; its instances carry no data.
 */
package com.zenritec.recite.event

import androidx.annotation.Keep

@Keep
class DrawerEventAudioPlay
