package com.tencent.mm.opensdk.modelmsg;

/**
 * Stand-in for WeChat's open SDK: the message a share sends, with its content object.
 */
public class WXMediaMessage {

    public interface IMediaObject {
    }

    public String title;
    public String description;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
