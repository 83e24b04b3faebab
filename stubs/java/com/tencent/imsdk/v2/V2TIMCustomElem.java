// Stands in for the Tencent IM SDK (V2TIM API): custom element of a message.
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;

public class V2TIMCustomElem {
    private String data;

    public byte[] getData() {
        return data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8);
    }
}
