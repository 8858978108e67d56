/*
 * Holds the WebMapActivity; MapLoadThread registers an instance with the web view under the name
 * "sysWebEshopjs".
 */
package cn.com.landania.mbank.cc.activity;

final class EshopJsInterface {

    final WebMapActivity activity;

    public EshopJsInterface(WebMapActivity activity) {
        this.activity = activity;
    }
}
