/*
 * Holds the name of a single topic as one plain string value.
 */
package com.zenromex.customer.views.user_profile_dashboard

data class TopicCoveredBy(
    val topic: String
)
