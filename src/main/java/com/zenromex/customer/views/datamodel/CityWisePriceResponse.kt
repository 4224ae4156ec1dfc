/*
 * Adds a list of CityWisePrice entries on top of whatever BaseResponse already declares.
 */
package com.zenromex.customer.views.datamodel

data class CityWisePriceResponse(val CityWisePriceData: List<CityWisePrice>):BaseResponse()
