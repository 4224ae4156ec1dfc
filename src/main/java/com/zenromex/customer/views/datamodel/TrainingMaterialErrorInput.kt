/*
 * Pairs a status string with a message string for one error result.
 */
package com.zenromex.customer.views.datamodel

data class TrainingMaterialErrorInput(
    val status: String,
    val message: String
)
