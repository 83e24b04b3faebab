// Stand-in for Huawei Scan Kit's HmsScanAnalyzer: finds every code in a frame (ZXing via ScanUtil).
package com.huawei.hms.ml.scan;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.util.Arrays;
import java.util.List;

public class HmsScanAnalyzer {
    private final HmsScanAnalyzerOptions options;

    public HmsScanAnalyzer(HmsScanAnalyzerOptions options) {
        this.options = options;
    }

    /** Decodes on the calling thread (the app calls it from its decode thread); listeners hear on the main thread. */
    public Task<List<HmsScan>> analyzInAsyn(MLFrame frame) {
        Task<List<HmsScan>> task = new Task<>();
        try {
            task.complete(Arrays.asList(ScanUtil.decodeWithBitmap(null, frame.getPreviewBitmap(), options)), null);
        } catch (RuntimeException e) {
            task.complete(null, e);
        }
        return task;
    }
}
