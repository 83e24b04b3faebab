// Stand-in for Tencent Cloud COS SDK's TransferConfig (default transfer settings).
package com.tencent.cos.xml.transfer;

public class TransferConfig {

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
