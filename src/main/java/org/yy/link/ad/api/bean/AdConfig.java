/*
 * Holds ad settings: app id, ad source and per-placement ad ids.
 */
package org.yy.link.ad.api.bean;

public class AdConfig {

    public String appId;
    public String adSource;
    public String splashAdId;
    public String screenAdId;
    public String quitDialogExpressAdId;
}
