/*
 * Captures List<String> as a Gson TypeToken for deserializing JSON string arrays.
 */
package com.zenritec.recite.ui.learnnew.question

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>() {
}
