/*
 * Lets a screen report whether it handled a back press itself.
 */
package com.zenromex.customer.utils

interface IOnBackPressed {

    fun onBackPressed(): Boolean

}
