/*
 * Bundles nine non-null string fields (identifiers, a training date, a trainer and a status) into
 * an immutable value.
 */
package com.zenromex.customer.views.datamodel

data class CompleteExamRequest(
    val parentGroup: String,
    val dealerMapCode: String,
    val locCode: String,
    val enrolmentId: String,
    val programId: String,
    val sessionId: String,
    val trainingDate: String,
    val trainerId: String,
    val status: String,
)
