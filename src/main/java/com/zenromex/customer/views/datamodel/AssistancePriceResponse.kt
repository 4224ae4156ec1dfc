/*
 * Wraps a list of price rows together with the inherited BaseResponse fields.
 */
package com.zenromex.customer.views.datamodel

data class AssistancePriceResponse(
    val AssistancePriceData: List<AssistancePriceData>
): BaseResponse()
