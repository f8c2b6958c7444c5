// Stand-in for com.google.android.gms.vision.text.TextRecognizer (Google Mobile Vision): a stand-in
// written for this project's build, holding only what the project's code calls. Not the Google
// library: a plain recognizer that finds no text in any frame.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

public final class TextRecognizer extends Detector<TextBlock> {
    private TextRecognizer() {
    }

    /** Finds no text: the array is always empty. */
    @Override
    public SparseArray<TextBlock> detect(Frame frame) {
        if (frame == null) throw new IllegalArgumentException("No frame supplied.");
        return new SparseArray<>();
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
