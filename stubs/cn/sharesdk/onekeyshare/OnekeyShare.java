// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare), which no registry serves (the
// real one shows a platform picker and posts to the chosen network). It keeps what was to be
// shared; show() records this share as the last one shown, readable with getLastShown().
package cn.sharesdk.onekeyshare;

import android.content.Context;

public class OnekeyShare {
    private static OnekeyShare lastShown;
    private String title;
    private String text;
    private String imagePath;
    private String siteUrl;
    private String url;
    private String site;

    public void disableSSOWhenAuthorize() {
        // no platform is authorized here, so there is no SSO to turn off
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void show(Context context) {
        lastShown = this;
    }

    /** The share last shown, or null. */
    public static OnekeyShare getLastShown() {
        return lastShown;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getSite() {
        return site;
    }
}
