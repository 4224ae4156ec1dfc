/*
 * Carries banner entries alongside status fields, and only enquiryno may be null.
 */
package com.zenromex.customer.views.datamodel

data class DasBannerResponse(val bannerimageUrls: List<BannnerDataModel>, val isactiive:String, val code : Int,val status :String,val error:String,val message:String,val enquiryno:String?) {
}
