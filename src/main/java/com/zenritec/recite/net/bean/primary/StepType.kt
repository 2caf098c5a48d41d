/*
 * Member-less marker annotation on Step's type, retained at runtime.
 */
package com.zenritec.recite.net.bean.primary

@Retention(AnnotationRetention.RUNTIME)
annotation class StepType
