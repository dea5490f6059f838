/*
 * Empty callback base; subclasses override only the outcomes they need.
 */
package com.pridatra.wawajisdk.core.listener;

public class PlayerConnectionListener {
    public void onSuccess(){

    }

    public void onFailure(Throwable t) {

    }
}
