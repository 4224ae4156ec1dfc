/*
 * Groups a title, summary, two item lists, and the code, status, error and message fields.
 */
package com.zenromex.customer.views.datamodel

data class MarutiDasList(
    var title: String,
    var summary: String,
    var whyUs_USPList: ArrayList<WhyChooseUsList>,
    var WhyUs_TipsList: List<WhyUsTipsList>,
    var code: Int,
    var status: String,
    var error: String,
    var message: String
)
