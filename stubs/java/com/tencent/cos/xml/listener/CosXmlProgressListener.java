// Stand-in for Tencent Cloud COS SDK's transfer progress listener.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
