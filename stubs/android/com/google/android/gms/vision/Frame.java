// Stand-in for com.google.android.gms.vision.Frame (Google Mobile Vision): a stand-in written for this
// project's build, holding only what the project's code uses. Not the Google library.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

/** One image handed to a Detector. */
public class Frame {
    /**
     * Holds only a bitmap; Mobile Vision's Frame also takes image data and rotation metadata.
     */
    private final Bitmap bitmap;

    private Frame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static class Builder {
        private Bitmap bitmap;

        public Builder() {
        }

        public Builder setBitmap(Bitmap image) {
            this.bitmap = image;
            return this;
        }

        public Frame build() {
            if (bitmap == null) throw new IllegalStateException("Missing image data.  Call setBitmap.");
            return new Frame(bitmap);
        }
    }
}
