/*
 * Holder for one download row, defaulting to PENDING with zero sizes, times and progress.
 */
package cn.com.landania.mbank.cc.db.dao;

public final class DownloadInfo {

    public String url;
    public String md5;
    public DownloadState state = DownloadState.PENDING;
    public long totalSize = 0;
    public long downloadedSize = 0;
    public String fileName;
    public long startTime = 0;
    public long finishTime = 0;
    public short progress = 0;

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        DownloadInfo info = (DownloadInfo) o;
        // Identity is the url alone, so records for one url are equal whatever their progress, and
        // hashCode agrees.
        return info.url.equals(this.url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

}
