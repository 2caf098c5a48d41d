/*
 * Forwards an event name and any parameters unchanged to TrackingHelper.trackEvent.
 */
package com.zenritec.recite.course.extensions

import app.analytics.TrackingHelper

fun logEvent(action: String, vararg params: Any?) {
    TrackingHelper.trackEvent(action, *params)
}
