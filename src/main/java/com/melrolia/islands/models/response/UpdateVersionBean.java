/*
 * Holds update details: version number, download URL, file size, description, and whether an
 * update is available or forced. All values are plain fields exposed through getters and setters.
 */
package com.melrolia.islands.models.response;

public class UpdateVersionBean {

    /**
     * "version": 0, "downUrl": "string", "fileSize": 0, "versionDesc": "string"
     */
    private long version;
    private String downUrl;
    private long fileSize;
    /**
     * These two flags are missing from the sample payload above, so both default to false when
     * absent.
     */
    private boolean forcedUpdating;
    private boolean update;
    private String versionDesc;

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isForcedUpdating() {
        return forcedUpdating;
    }

    public void setForcedUpdating(boolean forcedUpdating) {
        this.forcedUpdating = forcedUpdating;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }
}
