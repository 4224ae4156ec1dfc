/*
 * Open base class carrying shared response fields; code, error and enquiryno have private setters,
 * so only this class can reassign them.
 */
package com.zenromex.customer.views.datamodel

open class BaseResponse {

    /**
     * Status and message are vals fixed at empty strings by Kotlin code.
     */
    val status = ""
    val message = ""
    var code = 0
        private set
    var error: String? = null
        private set
    var enquiryno: String? = null
        private set

}
