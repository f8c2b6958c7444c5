// Stand-in for com.google.android.gms.vision.CameraSource (Google Mobile Vision): a stand-in written
// for this project's build, holding only what the project's code calls. Not the Google library, and
// no camera: its "camera" is the image file named by the system property camera.image. While started
// it reads that file with BitmapFactory (if the property is set and the file readable), shows it on
// the preview surface when the surface gives a canvas, and passes it as a Frame through
// detector.receiveFrame to the detector's processor: a first frame at once, then one every 200 ms,
// FRAMES_PER_START frames in all, on the main looper (under Robolectric: run when the test idles
// the main looper). stop() ends the frames.
package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class CameraSource {
    public static final int CAMERA_FACING_BACK = 0;
    public static final int CAMERA_FACING_FRONT = 1;

    /** The system property naming the image file that stands in for the camera's view. */
    public static final String IMAGE_PROPERTY = "camera.image";
    static final int FRAMES_PER_START = 5;
    static final long FRAME_INTERVAL_MS = 200;

    private final Detector<?> detector;
    /**
     * facing, requestedFps, autoFocus and the preview size are stored but never read, while the
     * library opens the chosen camera near the requested rate and size.
     */
    private final int facing;
    private final float requestedFps;
    private final boolean autoFocus;
    private final int previewWidth;
    private final int previewHeight;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Object token = new Object();
    private boolean started;
    private SurfaceHolder surface;

    private CameraSource(Builder b) {
        this.detector = b.detector;
        this.facing = b.facing;
        this.requestedFps = b.fps;
        this.autoFocus = b.autoFocus;
        this.previewWidth = b.width;
        this.previewHeight = b.height;
    }

    /** Starts the frames, showing them on the holder's surface where it can be drawn on. */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        // This never throws IOException: a missing or unreadable image only means no frames, while
        // the library throws it when the camera cannot be opened.
        synchronized (this) {
            if (started) return this;
            started = true;
            surface = holder;
        }
        for (int i = 0; i < FRAMES_PER_START; i++) {
            handler.postAtTime(this::nextFrame, token,
                    android.os.SystemClock.uptimeMillis() + i * FRAME_INTERVAL_MS);
        }
        return this;
    }

    public void stop() {
        synchronized (this) {
            started = false;
            surface = null;
        }
        handler.removeCallbacksAndMessages(token);
    }

    public void release() {
        stop();
    }

    private void nextFrame() {
        SurfaceHolder holder;
        synchronized (this) {
            if (!started) return;
            holder = surface;
        }
        Bitmap bitmap = readImage();
        if (bitmap == null) return;
        showPreview(holder, bitmap);
        // The frame carries a bitmap, while the library's camera frames carry NV21 preview bytes
        // and no bitmap.
        detector.receiveFrame(new Frame.Builder().setBitmap(bitmap).build());
    }

    private static Bitmap readImage() {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null || path.isEmpty()) return null;
        File file = new File(path);
        if (!file.isFile() || !file.canRead()) return null;
        // Read as bytes: decodeFile under Robolectric's native graphics needs java.io opened to it.
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static void showPreview(SurfaceHolder holder, Bitmap bitmap) {
        if (holder == null) return;
        try {
            Canvas canvas = holder.lockCanvas();
            if (canvas == null) return;
            try {
                canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
            } finally {
                holder.unlockCanvasAndPost(canvas);
            }
        } catch (RuntimeException ignored) {
            // no drawable surface: the frame still goes to the detector
        }
    }

    public static class Builder {
        private final Detector<?> detector;
        private int facing = CAMERA_FACING_BACK;
        private float fps = 30.0f;
        private boolean autoFocus;
        private int width = 1024;
        private int height = 768;

        public Builder(Context context, Detector<?> detector) {
            if (context == null) throw new IllegalArgumentException("No context supplied.");
            if (detector == null) throw new IllegalArgumentException("No detector supplied.");
            this.detector = detector;
        }

        public Builder setFacing(int facing) {
            if (facing != CAMERA_FACING_BACK && facing != CAMERA_FACING_FRONT) {
                throw new IllegalArgumentException("Invalid camera: " + facing);
            }
            this.facing = facing;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            if (fps <= 0) throw new IllegalArgumentException("Invalid fps: " + fps);
            this.fps = fps;
            return this;
        }

        public Builder setAutoFocusEnabled(boolean enabled) {
            this.autoFocus = enabled;
            return this;
        }

        /** The preview size wanted; only a request, as a camera picks the nearest size it has. */
        public Builder setRequestedPreviewSize(int width, int height) {
            if (width <= 0 || width > 1000000 || height <= 0 || height > 1000000) {
                throw new IllegalArgumentException("Invalid preview size: " + width + "x" + height);
            }
            this.width = width;
            this.height = height;
            return this;
        }

        public CameraSource build() {
            return new CameraSource(this);
        }
    }
}
