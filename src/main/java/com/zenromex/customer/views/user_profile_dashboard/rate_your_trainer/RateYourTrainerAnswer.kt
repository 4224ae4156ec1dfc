/*
 * Callback for rating input, covering RatingBar changes and typed question answers.
 */
package com.zenromex.customer.views.user_profile_dashboard.rate_your_trainer

import android.widget.RatingBar

interface RateYourTrainerAnswer : RatingBar.OnRatingBarChangeListener{

    fun onClickAnswer(questionId: String, type:String, answer:Int)

}
