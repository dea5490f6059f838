/*
 * Declares the message view, which receives the loaded messages on top of the load callbacks.
 */
package com.raltalia.mengya.ui.contract;

import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.bean.MessageBean;

import java.util.List;

public class MessageContract {
    public interface MessageView extends CallbackHolder.LoadCallback {
        void showMessages(List<MessageBean.Messages> messages);
    }
}
