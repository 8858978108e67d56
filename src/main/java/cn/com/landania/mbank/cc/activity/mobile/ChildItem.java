/*
 * Holds the image address, title, page address and business id of one entry in the child list
 * shown by HuiLifeChildActivity, read by its adapter and click listener.
 */
package cn.com.landania.mbank.cc.activity.mobile;

final class ChildItem {

    public ChildItem(HuiLifeChildActivity huilifechildactivity, String imageUrl, String title, String loadUrl,String busiId) {
        super();
        activity = huilifechildactivity;
        this.imageUrl = imageUrl;
        this.title = title;
        this.loadUrl = loadUrl;
        this.busiId=busiId;
    }

    private String imageUrl;
    private String title;
    private String loadUrl,busiId;

    /**
     * Owning activity, kept only as a reference.
     */
    final HuiLifeChildActivity activity;
    public String getBusiId() {
        return busiId;
    }


    public String getLoadUrl() {
        return loadUrl;
    }

    public String getImageUrl() {

        return imageUrl;
    }


    public String getTitle() {
        return title;
    }
}
