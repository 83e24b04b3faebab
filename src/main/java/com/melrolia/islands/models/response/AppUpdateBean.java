/*
 * Response wrapper on BaseResp whose data field carries the update details.
 */
package com.melrolia.islands.models.response;

public class AppUpdateBean extends BaseResp {

        private UpdateVersionBean data;

    public UpdateVersionBean getData() {
        return data;
    }

    public void setData(UpdateVersionBean data) {
        this.data = data;
    }
}
