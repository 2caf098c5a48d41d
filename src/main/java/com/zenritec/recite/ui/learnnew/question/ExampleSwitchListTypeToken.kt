/*
 * Captures List<ExampleSwitch> as a Gson TypeToken for deserializing JSON lists.
 */
package com.zenritec.recite.ui.learnnew.question

import com.google.gson.reflect.TypeToken
import com.zenritec.recite.ui.learnnew.question.api.ExampleSwitch

class ExampleSwitchListTypeToken: TypeToken<List<ExampleSwitch>>() {
}
