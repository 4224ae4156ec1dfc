/*
 * Holds one question's id, type and text; only answer can be reassigned after construction.
 */
package com.zenromex.customer.views.datamodel.output_response

data class  QuestionsList (

    val questionId : String,
    val questionType : String,
    val question : String,
    var answer : String
)
