/*
 * Returns a typed ArrayList class; erasure makes it identical for every T.
 */
@file:JvmName("TypeTokens")

package com.zenritec.recite.utils

fun <T> arrayListClass(): Class<ArrayList<T>> {
    return ArrayList<T>().javaClass
}
