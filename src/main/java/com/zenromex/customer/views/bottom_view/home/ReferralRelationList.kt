/*
 * Describes a referral form, with its texts, form action, field and relationship lists, and the
 * same code, status, error and message reply fields.
 */
package com.zenromex.customer.views.bottom_view.home

data class ReferralRelationList(
    val formType:String,
    val title:String,
    val description:String,
    val disclaimerText:String,
    val formaction:String,
    val fieldLists: List<ReferralFieldList>,
    val relationshipLists: List<ReferralRelationshipList>,
    val code:Int,
    val status:String,
    val error:String,
    val message:String
)
