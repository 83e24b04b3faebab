// Stands in for the Tencent IM SDK (V2TIM API): text element of a message.
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    private String text;

    public String getText() {
        return text;
    }
}
