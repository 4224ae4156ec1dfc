/*
 * Response of the enquiry OTP request: code, message and OTP string.
 */
package com.zenromex.customer.views.bottom_view.enquire

data class EnquireOtpOutput(val code:Int,val message:String,val otp:String)
