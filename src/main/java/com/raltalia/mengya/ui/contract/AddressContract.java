/*
 * Declares the address-list view: on top of the load callbacks, it receives the addresses to
 * display.
 */
package com.raltalia.mengya.ui.contract;

import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.bean.AddressBean;

import java.util.List;

public class AddressContract {
    public interface AddressView extends CallbackHolder.LoadCallback {
        void showAddresses(List<AddressBean.Datas> result);
    }
}
