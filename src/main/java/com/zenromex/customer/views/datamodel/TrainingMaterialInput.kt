/*
 * Groups token, privatetoken and userid strings into one immutable value.
 */
package com.zenromex.customer.views.datamodel

data class TrainingMaterialInput(val token: String,val privatetoken: String,val userid: String)
