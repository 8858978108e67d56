/*
 * Lists download states and converts stored numeric codes back into them.
 */
package cn.com.landania.mbank.cc.db.dao;

/**
 * 下载状态
 * 
 */
public enum DownloadState {
    PENDING, SUCCESS, PAUSE, DOWNLOADING, FAILED, CANCELED;

    public static DownloadState fromCode(Short code) {
        // Codes 0 to 5 follow the declaration order, e.g. 3 gives DOWNLOADING. Any other value
        // keeps this default, PENDING.
        DownloadState state = PENDING;
        switch (code) {
            case 0:
                state = PENDING;
                break;

            case 1:
                state = SUCCESS;
                break;

            case 2:
                state = PAUSE;
                break;

            case 3:
                state = DOWNLOADING;
                break;

            case 4:
                state = FAILED;
                break;

            case 5:
                state = CANCELED;
                break;

            default:
                break;
        }
        return state;
    }
}
