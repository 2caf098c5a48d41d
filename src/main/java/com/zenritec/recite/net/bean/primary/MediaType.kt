/*
 * Marker annotation with no members, kept at runtime so reflection can read it.
 */
package com.zenritec.recite.net.bean.primary

@Retention(AnnotationRetention.RUNTIME)
annotation class MediaType
