// Stand-in for com.google.android.gms.vision.barcode.Barcode (Google Mobile Vision): a stand-in
// written for this project's build, holding only what the project's code uses. Not the Google library.
package com.google.android.gms.vision.barcode;

import android.os.Parcel;
import android.os.Parcelable;

/** One decoded barcode; Parcelable so it can travel in an Intent extra. */
public class Barcode implements Parcelable {
    /** Format flags for BarcodeDetector.Builder.setBarcodeFormats and the {@link #format} field. */
    public static final int ALL_FORMATS = 0;
    public static final int QR_CODE = 256;

    /** The format of this barcode, one of the constants above. */
    public int format;
    /** The barcode's contents as encoded. */
    public String rawValue;
    /** The barcode's contents in a form fit to show. */
    public String displayValue;

    public Barcode() {
    }

    /**
     * Only these three fields exist here. Mobile Vision's Barcode also has valueFormat,
     * cornerPoints, rawBytes and typed values such as url or email.
     */
    public Barcode(int format, String rawValue, String displayValue) {
        this.format = format;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
    }

    protected Barcode(Parcel in) {
        format = in.readInt();
        rawValue = in.readString();
        displayValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(format);
        dest.writeString(rawValue);
        dest.writeString(displayValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Barcode> CREATOR = new Creator<Barcode>() {
        @Override
        public Barcode createFromParcel(Parcel in) {
            return new Barcode(in);
        }

        @Override
        public Barcode[] newArray(int size) {
            return new Barcode[size];
        }
    };

    @Override
    public String toString() {
        return "Barcode{format=" + format + ", rawValue=" + rawValue + "}";
    }
}
