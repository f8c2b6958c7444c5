// Stand-in for com.google.android.gms.vision.text.TextBlock (Google Mobile Vision): a stand-in written
// for this project's build, holding only what the project's code uses. Not the Google library.
package com.google.android.gms.vision.text;

/** A block of recognized text. */
public class TextBlock {
    /**
     * Text only; Mobile Vision's TextBlock also gives bounds and lines.
     */
    private final String value;

    TextBlock(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
