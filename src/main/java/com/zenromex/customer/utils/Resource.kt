package com.zenromex.customer.utils

/**
 * The state of one request as the screens observe it: status 90 = success, 91 = loading,
 * 92 = error, with the parsed answer in data and the error text in message.
 */
data class Resource<out T>(val status: Int, val data: T?, val message: String?) {

    object Status {
        const val SUCCESS = 90
        const val LOADING = 91
        const val ERROR = 92
    }

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(msg: String, data: T?): Resource<T> = Resource(Status.ERROR, data, msg)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}

/**
 * The same three status values, also reachable as utils.Status.
 */
typealias Status = Resource.Status
