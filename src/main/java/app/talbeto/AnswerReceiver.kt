/*
 * Callback contract for a component that accepts a possibly null PageState answer.
 */
package app.talbeto

import answer.data.PageState

interface AnswerReceiver  {
    fun setAnswer(answer:PageState?)
}
