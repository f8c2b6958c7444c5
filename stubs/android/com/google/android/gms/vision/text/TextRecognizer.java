// Stand-in for com.google.android.gms.vision.text.TextRecognizer (Google Mobile Vision): a stand-in
// written for this project's build, holding only what the project's code calls. Not the Google
// library: it hands the frame to Debian's tesseract command, which does the recognition.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class TextRecognizer extends Detector<TextBlock> {
    private TextRecognizer() {
    }

    /** True when the tesseract command can be run. */
    @Override
    public boolean isOperational() {
        try {
            // Unlike Mobile Vision, this starts a tesseract process on each call, and receiveFrame
            // calls it once for every frame that has a processor.
            return run("--version") != null;
        } catch (IOException e) {
            return false;
        }
    }

    /** The text tesseract reads in the frame's bitmap: one block per run of non-empty lines, in reading order. */
    @Override
    public SparseArray<TextBlock> detect(Frame frame) {
        if (frame == null) throw new IllegalArgumentException("No frame supplied.");
        SparseArray<TextBlock> blocks = new SparseArray<>();
        File image = null;
        try {
            image = File.createTempFile("frame", ".png");
            try (OutputStream out = new FileOutputStream(image)) {
                frame.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            String text = run(image.getPath(), "stdout");
            if (text == null) return blocks;
            // Blocks come from blank-line gaps in tesseract's output and carry no bounds or lines,
            // unlike Mobile Vision's.
            for (String block : text.split("\\n\\s*\\n")) {
                if (!block.trim().isEmpty()) blocks.append(blocks.size(), new TextBlock(block.trim()));
            }
        } catch (IOException e) {
            // unreadable frame or no tesseract: nothing found
        } finally {
            if (image != null) image.delete();
        }
        return blocks;
    }

    /** Runs tesseract with these arguments; its standard output, or null when it fails. */
    private static String run(String... args) throws IOException {
        String[] command = new String[args.length + 1];
        command[0] = "tesseract";
        System.arraycopy(args, 0, command, 1, args.length);
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (InputStream in = process.getInputStream()) {
            String out = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return process.waitFor() == 0 ? out : null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
