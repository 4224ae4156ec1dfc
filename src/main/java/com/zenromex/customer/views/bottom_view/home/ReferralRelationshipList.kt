/*
 * Wraps one relationship name, which RelationListAdapter shows as a row.
 */
package com.zenromex.customer.views.bottom_view.home

data class ReferralRelationshipList(
    val relationName:String
)
