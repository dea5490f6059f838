package com.tencent.mm.opensdk.modelmsg;

/**
 * Stand-in for WeChat's open SDK: a web page as the content of a shared message (the message's title
 * and description show with its link).
 */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {

    public String webpageUrl;

    public WXWebpageObject(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }
}
