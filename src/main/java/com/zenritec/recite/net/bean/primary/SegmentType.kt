/*
 * Member-less marker annotation, retained at runtime so reflection can read it.
 */
package com.zenritec.recite.net.bean.primary

@Retention(AnnotationRetention.RUNTIME)
annotation class SegmentType
