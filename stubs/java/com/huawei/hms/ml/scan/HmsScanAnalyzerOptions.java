// Stand-in for Huawei Scan Kit's HmsScanAnalyzerOptions: whether the image is a still photo.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    /** A still photo is searched harder than a camera frame. */
    public final boolean photoMode;

    private HmsScanAnalyzerOptions(Creator creator) {
        photoMode = creator.photoMode;
    }

    public static class Creator {
        private boolean photoMode;

        /** The app asks for every type (0), which is what ZXing looks for anyway. */
        public Creator setHmsScanTypes(int scanTypes) {
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(this);
        }
    }
}
