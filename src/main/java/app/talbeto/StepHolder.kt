/*
 * Contract for an object exposing a readable and writable, nullable Step.
 */
package app.talbeto

import com.zenritec.recite.net.bean.primary.Step

interface StepHolder {
    var step:Step?
}
