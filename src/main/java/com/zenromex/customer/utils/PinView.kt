/*
 * A numeric text field capped at four characters.
 */
package com.zenromex.customer.utils

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The field for a one-time password: four digits.
 */
class PinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        // Assigning a new array drops filters set earlier, such as one from an XML maxLength.
        // There is no minimum, so shorter input is kept.
        filters = arrayOf(InputFilter.LengthFilter(4))
    }
}
