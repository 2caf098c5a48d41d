/*
 * Marker annotation with no members, readable by reflection at runtime.
 */
package com.zenritec.recite.net.bean.primary

@Retention(AnnotationRetention.RUNTIME)
annotation class DataType
