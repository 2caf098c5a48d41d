/*
 * Contract for an object exposing a readable and writable, nullable LearningSegment.
 */
package app.talbeto

import app.learn.LearningSegment

interface ResultHolder {
    var result:LearningSegment?
}
