/*
 * An assistance entry whose price arrives as optional text.
 */
package com.zenromex.customer.views.datamodel

data class AssistanceData(
    val AssistanceTitle: String,
    val Assistanceprice: String?,
    val AssistanceSummary: String

)
{
    /**
     * Null or empty text gives 0, and "250" gives 250.
     */
    val AssistancePrice: Int
        get() = if (Assistanceprice.isNullOrEmpty()) 0 else Assistanceprice.toInt()
}
