/*
 * One row of License, Assistance and Training values, all kept as text.
 */
package com.zenromex.customer.views.datamodel

data class AssistancePriceData(
    val License: String,
    val Assistance: String,
    val Training: String
)
