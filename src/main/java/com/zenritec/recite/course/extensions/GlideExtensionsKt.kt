/*
 * Loads images into an ImageView through Glide, bound to the view's context: from a Uri with a
 * success callback, from a URL as a bitmap with placeholder and error drawables, optionally
 * letting the caller adjust the bitmap request, or from a drawable resource.
 */
@file:JvmName("GlideExtensionsKt")

package com.zenritec.recite.course.extensions

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.BitmapRequestBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Disk caching is turned off for Uri loads, so every call reads the source again.
 */
fun ImageView.loadUri(uri: Uri, @DrawableRes placeholderId: Int = 0, listener: ((Boolean) -> Unit)? = null) {
    Glide.with(this.context)
        .load(uri)
        .placeholder(placeholderId)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .listener(object : RequestListener<Uri, GlideDrawable> {
            override fun onException(
                e: Exception?,
                model: Uri?,
                target: Target<GlideDrawable>?,
                isFirstResource: Boolean
            ): Boolean {
                // Reports failure to the caller; returning false lets Glide still run its own
                // error handling.
                listener?.invoke(false)
                return false
            }

            override fun onResourceReady(
                resource: GlideDrawable?,
                model: Uri?,
                target: Target<GlideDrawable>?,
                isFromMemoryCache: Boolean,
                isFirstResource: Boolean
            ): Boolean {
                // Reports success; returning false lets Glide set the drawable on the view itself.
                listener?.invoke(true)
                return false
            }

        })
        .into(this)
}

fun ImageView.loadUrl(url: String?, @DrawableRes placeholderId: Int = 0, @DrawableRes errorId: Int = 0) {
    Glide.with(this.context)
        .load(url)
        .asBitmap()
        .placeholder(placeholderId)
        .error(errorId)
        .into(this)
}

fun ImageView.loadUrlWithBuilder(url: String?, @DrawableRes placeholderId: Int = 0, @DrawableRes errorId: Int = 0,
                                 builderAction: (BitmapRequestBuilder<String, Bitmap>.() -> Unit)? = null) {
    Glide.with(this.context)
        .load(url)
        .asBitmap()
        .placeholder(placeholderId)
        .error(errorId)
        .also {
            // The caller's action runs on the configured builder before into, so it can override
            // the placeholder and error settings or add others.
            builderAction?.invoke(it)
        }
        .into(this)
}

fun ImageView.loadResource(@DrawableRes resourceId: Int) {
    Glide.with(this.context).load(resourceId).into(this)
}
