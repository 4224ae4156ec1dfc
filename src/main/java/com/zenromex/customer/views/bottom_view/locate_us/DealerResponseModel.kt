/*
 * Carries one dealer's details as twelve non-null strings and makes them Parcelable, so they can
 * be put into a Bundle or Intent. writeToParcel writes the fields in declaration order. The nested
 * Creator reads them back in that same order, and Android finds it through the static CREATOR
 * field.
 */
package com.zenromex.customer.views.bottom_view.locate_us

import android.os.Parcel
import android.os.Parcelable

data class DealerResponseModel(
    val franchiseName: String,
    val address: String,
    val dealer: String,
    val mdsCode: String,
    val city: String,
    val state: String,
    val pincode: String,
    val longitude: String,
    val latitude: String,
    val licenseStatus: String,
    val operationalStatus: String,
    val tobekeptonWebsite: String
):Parcelable{
    class Creator : Parcelable.Creator<DealerResponseModel> {
        override fun createFromParcel(parcel: Parcel): DealerResponseModel {
            // Reads must follow the exact order of writeToParcel. Swapping two lines would
            // silently put values in the wrong fields, and a null string read back makes the !!
            // throw.
            return DealerResponseModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Android uses this to size arrays when it unparcels a list of these objects.
         */
        override fun newArray(size: Int): Array<DealerResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealerResponseModel> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int){

        parcel.writeString(franchiseName)
        parcel.writeString(address)
        parcel.writeString(dealer)
        parcel.writeString(mdsCode)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(pincode)
        parcel.writeString(longitude)
        parcel.writeString(latitude)
        parcel.writeString(licenseStatus)
        parcel.writeString(operationalStatus)
        parcel.writeString(tobekeptonWebsite)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
