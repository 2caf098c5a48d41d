/*
 * Turns the callback-based PermissionHelper into suspend calls that return true once the requested
 * permissions are granted and false on denial. The three overloads differ only in building the
 * helper from an activity, a fragment or a context. Each resumes at once when all permissions are
 * already held; otherwise it sends the request and waits for the listener.
 */
package com.zenritec.recite.course.extensions

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import permission2.PermissionHelper

suspend fun permissionGranted(
    activity: AppCompatActivity,
    pendingPermissions: Array<String>
): Boolean = suspendCancellableCoroutine { cont ->
    val permissionHelper = PermissionHelper(activity)
    // The spread operator passes the array as varargs, and a true result ends the wait before any
    // request is made.
    val hasPermission = permissionHelper.hasPermissions(*pendingPermissions)
    if (hasPermission) {
        if (cont.isActive) cont.resume(true)
    } else {
        permissionHelper.requestPermissions(*pendingPermissions)
    }
    // The listener is attached on the already-granted path too, and the isActive guards stop a
    // later callback from resuming twice.
    permissionHelper.listener = object : PermissionHelper.PermissionListener {
        override fun onGranted(grantPermissions: List<String>?) {
            if (grantPermissions == null || grantPermissions.isEmpty()) return
            // Success needs as many granted entries as were requested, so asking for two and
            // getting one leaves the coroutine waiting.
            if (pendingPermissions.size == grantPermissions.size) {
                if (cont.isActive) cont.resume(true)
            }
        }

        override fun onDenied() {
            if (cont.isActive) cont.resume(false)
        }

        // Resumes nothing, so after a cancel the caller stays suspended until its own scope
        // cancels it.
        override fun onCancel() {
        }
    }
}

/**
 * Same flow as the activity overload, with the helper built from a fragment.
 */
suspend fun permissionGranted(
    fragment: Fragment,
    pendingPermissions: Array<String>
): Boolean = suspendCancellableCoroutine { cont ->
    val permissionHelper = PermissionHelper(fragment)
    val hasPermission = permissionHelper.hasPermissions(*pendingPermissions)
    if (hasPermission) {
        if (cont.isActive) cont.resume(true)
    } else {
        permissionHelper.requestPermissions(*pendingPermissions)
    }
    permissionHelper.listener = object : PermissionHelper.PermissionListener {
        override fun onGranted(grantPermissions: List<String>?) {
            if (grantPermissions == null || grantPermissions.isEmpty()) return
            if (pendingPermissions.size == grantPermissions.size) {
                if (cont.isActive) cont.resume(true)
            }
        }

        override fun onDenied() {
            if (cont.isActive) cont.resume(false)
        }

        override fun onCancel() {
        }
    }
}

/**
 * Same flow again, with the helper built from a context.
 */
suspend fun permissionGranted(
    context: Context,
    pendingPermissions: Array<String>
): Boolean = suspendCancellableCoroutine { cont ->
    val permissionHelper = PermissionHelper(context)
    val hasPermission = permissionHelper.hasPermissions(*pendingPermissions)
    if (hasPermission) {
        if (cont.isActive) cont.resume(true)
    } else {
        permissionHelper.requestPermissions(*pendingPermissions)
    }
    permissionHelper.listener = object : PermissionHelper.PermissionListener {
        override fun onGranted(grantPermissions: List<String>?) {
            if (grantPermissions == null || grantPermissions.isEmpty()) return
            if (pendingPermissions.size == grantPermissions.size) {
                if (cont.isActive) cont.resume(true)
            }
        }

        override fun onDenied() {
            if (cont.isActive) cont.resume(false)
        }

        override fun onCancel() {
        }
    }
}
