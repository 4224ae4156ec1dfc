/*
 * Wraps a response code, status and message with a list of coach entries.
 */
package com.zenromex.customer.views.datamodel

data class ExpertCoachesResponse(
    val code: Int,
    val status: String,
    val message: String,
    val trainerBioLists: List<ExpertCoachesModel>
)
