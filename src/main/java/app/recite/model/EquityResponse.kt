/*
 * Response model that holds a single mutable boolean result on top of BaseModel.
 */
package app.recite.model

import app.base2.BaseModel

data class EquityResponse(var result: Boolean) : BaseModel()
