/*
 * Holds the same four editable strings as WhyChooseUsList, but without Parcelable support.
 */
package com.zenromex.customer.views.datamodel

data class WhyUsTipsList(
    var imageIcon: String,
    var videoUrl : String,
    var title : String,
    var summary : String
)
