/*
 * Holds the user record returned by login, filled from JSON by Gson through the SerializedName
 * keys, and carries it between Android components as a Parcelable. writeToParcel flattens the 29
 * properties into a Parcel in a fixed order. CREATOR rebuilds the object by handing that Parcel to
 * the secondary constructor, which reads the values back in the same order, so any added, removed
 * or reordered property must change in both places.
 */
package com.fenbetia.services.domain.models.pies.loginResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * JSON keys do not always match property names: userAdminStatus is filled from the UserStatus key.
 * Properties without defaults, such as mobile and token, are non-null in Kotlin, but Gson can
 * still leave them null when a key is absent.
 */
data class UserDataObject(
    @SerializedName("Address") var address: String? = null
    ,
    @SerializedName("Email")  var email: String? = null
    ,
    @SerializedName("Mobile")
    var mobile: String,
    @SerializedName("RoleID") var roleID: Int,
    @SerializedName("UserID") var userID: Int,
    @SerializedName("UserName") var userName: String? = null,
    @SerializedName("VerificationCode") var verificationCode: String,
    @SerializedName("Token") var token: String,
    @SerializedName("CommericalRegisteryNoFile") var commericalRegisteryNoFile: String? = null,
    @SerializedName("CommericalRegisteryNoFileExtension") var commericalRegisteryNoFileExtension: String? = null,
    @SerializedName("TaxLicenseNoFile") var taxLicenseNoFile: String? = null,
    @SerializedName("TaxLicenseNoFileExtension") var taxLicenseNoFileExtension: String? = null,
    @SerializedName("VatFile") var vatFile: String? = null,
    @SerializedName("VatFileExtension") var vatFileExtension: String? = null,
    @SerializedName("CommericalRegisteryNumber") var commericalRegisteryNumber: String? = null,
    @SerializedName("TaxLicenseNumber") var taxLicenseNumber: String? = null,
    @SerializedName("VatNumber") var vatNumber: String? = null,
    @SerializedName("UserType") var userType: Int,
    @SerializedName("password") var password: String,
    @SerializedName("CompanyID") var companyID: Int,
    @SerializedName("CompanyPassword") var companyPassword: String? = null,
    @SerializedName("ProfileImage") var profileImage: String? = null,
    @SerializedName("UserStatus") var userAdminStatus: Int,
    @SerializedName("NationalID") var nationalID: String? = null,
    @SerializedName("MobilePrefix") var mobilePrefix: String? = null,
    @SerializedName("DriverLicenseFile") var driverLicenseFile: String? = null,
    @SerializedName("DriverLicenseFileExtension") var driverLicenseFileExtension: String? = null,
    @SerializedName("RunnerSpecialist") var runnerSpecialist: Int,
    @SerializedName("IsCompanyMersic") var isCompanyMersic: Boolean
) : Parcelable {
    // Reads positionally, in exactly the order writeToParcel writes: 22 strings, 6 ints and a
    // trailing boolean. One mismatch shifts every later value. The !! on mobile, verificationCode,
    // token and password throws NullPointerException if a null was written for them.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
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
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(email)
        parcel.writeString(mobile)
        parcel.writeInt(roleID)
        parcel.writeInt(userID)
        parcel.writeString(userName)
        parcel.writeString(verificationCode)
        parcel.writeString(token)
        parcel.writeString(commericalRegisteryNoFile)
        parcel.writeString(commericalRegisteryNoFileExtension)
        parcel.writeString(taxLicenseNoFile)
        parcel.writeString(taxLicenseNoFileExtension)
        parcel.writeString(vatFile)
        parcel.writeString(vatFileExtension)
        parcel.writeString(commericalRegisteryNumber)
        parcel.writeString(taxLicenseNumber)
        parcel.writeString(vatNumber)
        parcel.writeInt(userType)
        parcel.writeString(password)
        parcel.writeInt(companyID)
        parcel.writeString(companyPassword)
        parcel.writeString(profileImage)
        parcel.writeInt(userAdminStatus)
        parcel.writeString(nationalID)
        parcel.writeString(mobilePrefix)
        parcel.writeString(driverLicenseFile)
        parcel.writeString(driverLicenseFileExtension)
        parcel.writeInt(runnerSpecialist)
        // Stored as an int. The Parcel constructor maps any nonzero value back to true, so 1 reads
        // as true and 0 as false.
        parcel.writeInt(if (isCompanyMersic) 1 else 0)
    }

    // Returns 0 because no property holds a file descriptor, the only special content this flag
    // marks.
    override fun describeContents(): Int {
        return 0
    }

    // The name CREATOR lets the Android framework find it, since unparcelling looks for a static
    // CREATOR field on the class.
    companion object CREATOR : Parcelable.Creator<UserDataObject> {
        override fun createFromParcel(parcel: Parcel): UserDataObject {
            return UserDataObject(parcel)
        }

        /**
         * Gives a typed array of the requested size with every slot null; size 3 yields three
         * nulls.
         */
        override fun newArray(size: Int): Array<UserDataObject?> {
            return arrayOfNulls(size)
        }
    }
}
