/*
 * Holds one truck-and-driver record that Gson fills from the JSON keys named in each
 * @SerializedName, and that Android can pass between components as a Parcelable. writeToParcel
 * writes the fields as strings and ints in a fixed order, and the Parcel constructor reads them
 * back in exactly that order. CREATOR hands that constructor to the framework, so the field list,
 * the writes and the reads must all change together.
 */
package com.fenbetia.services.domain.models.pies.truckList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The Int properties have no default, so Kotlin callers must supply currentUserID, driverID, lang,
 * status, totalCountOfRows, truckID and driverStatus, while every String may be left null.
 */
data class TruckDetails(
    @SerializedName("Address")
    var address: String? = null,
    @SerializedName("CurrentUserID")
    var currentUserID: Int,
    @SerializedName("DriverID")
    var driverID: Int,
    @SerializedName("DriverLicenseFile")
    var driverLicenseFile: String? = null,
    @SerializedName("DriverLicenseFileExtension")
    var driverLicenseFileExtension: String? = null,
    @SerializedName("Email")
    var email: String? = null,
    @SerializedName("Lang")
    var lang: Int,
    @SerializedName("LicenseFile")
    var licenseFile: String? = null,
    @SerializedName("LicenseFileExtension")
    var licenseFileExtension: String? = null,
    @SerializedName("Mobile")
    var mobile: String? = null,
    @SerializedName("MobilePrefix")
    var mobilePrefix: String? = null,
    @SerializedName("Model")
    var model: String? = null,
    @SerializedName("NationalID")
    var nationalID: String? = null,
    @SerializedName("Password")
    var password: String? = null,
    @SerializedName("ProfileImage")
    var profileImage: String? = null,
    @SerializedName("ProfileImageExtension")
    var profileImageExtension: String? = null,
    @SerializedName("Status")
    var status: Int,
    @SerializedName("TotalCountOfRows")
    var totalCountOfRows: Int,
    @SerializedName("TruckID")
    var truckID: Int,
    @SerializedName("TruckNumber")
    var truckNumber: String? = null,
    @SerializedName("UserName")
    var userName: String? = null,
    @SerializedName("VerificationCode")
    var verificationCode: String? = null,
    @SerializedName("DriverStatus")
    var driverStatus: Int
) : Parcelable {
    // A Parcel holds no field names, so each read is matched to a write only by its position and
    // type; for example, the third value is a readInt that lands in driverID because
    // writeInt(driverID) is the third write.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    // The order here is the wire format, so adding or reordering a field without the same change
    // in the Parcel constructor shifts every later value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeInt(currentUserID)
        parcel.writeInt(driverID)
        parcel.writeString(driverLicenseFile)
        parcel.writeString(driverLicenseFileExtension)
        parcel.writeString(email)
        parcel.writeInt(lang)
        parcel.writeString(licenseFile)
        parcel.writeString(licenseFileExtension)
        parcel.writeString(mobile)
        parcel.writeString(mobilePrefix)
        parcel.writeString(model)
        parcel.writeString(nationalID)
        parcel.writeString(password)
        parcel.writeString(profileImage)
        parcel.writeString(profileImageExtension)
        parcel.writeInt(status)
        parcel.writeInt(totalCountOfRows)
        parcel.writeInt(truckID)
        parcel.writeString(truckNumber)
        parcel.writeString(userName)
        parcel.writeString(verificationCode)
        parcel.writeInt(driverStatus)
    }

    // Returns 0 because only strings and ints are written, with no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TruckDetails> {
        override fun createFromParcel(parcel: Parcel): TruckDetails {
            return TruckDetails(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<TruckDetails?> {
            return arrayOfNulls(size)
        }
    }
}
