// Stand-in for com.google.android.gms.vision.Detector (Google Mobile Vision): a stand-in written for
// this project's build, holding only what the project's code uses. Not the Google library.
package com.google.android.gms.vision;

import android.util.SparseArray;

/** Finds items of type T in a Frame; receiveFrame passes what it finds to the set Processor. */
public abstract class Detector<T> {
    private final Object processorLock = new Object();
    private Processor<T> processor;

    /** Receives what receiveFrame detects, frame by frame. */
    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    /** What was found in one frame. */
    public static class Detections<T> {
        private final SparseArray<T> detectedItems;
        private final boolean detectorIsOperational;

        public Detections(SparseArray<T> detectedItems, boolean detectorIsOperational) {
            this.detectedItems = detectedItems;
            this.detectorIsOperational = detectorIsOperational;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }

        public boolean detectorIsOperational() {
            return detectorIsOperational;
        }
    }

    protected Detector() {
    }

    public abstract SparseArray<T> detect(Frame frame);

    public boolean isOperational() {
        return true;
    }

    /** Runs detect on the frame and hands the result to the processor, if one is set. */
    public void receiveFrame(Frame frame) {
        SparseArray<T> items = detect(frame);
        Processor<T> p;
        synchronized (processorLock) {
            p = processor;
        }
        // When no processor is set, the result is dropped silently, where Mobile Vision throws
        // IllegalStateException. This stub's Detections also carry no frame metadata.
        if (p != null) p.receiveDetections(new Detections<>(items, isOperational()));
    }

    public void setProcessor(Processor<T> processor) {
        synchronized (processorLock) {
            if (this.processor != null) this.processor.release();
            this.processor = processor;
        }
    }

    /** Releases the processor; the detector must not be used afterwards. */
    public void release() {
        synchronized (processorLock) {
            if (processor != null) {
                processor.release();
                processor = null;
            }
        }
    }
}
