/*
 * Event holding one shipping address record. It is created empty, so addressData stays null until
 * setAddressData is called.
 */
package com.pelmevex.app70702.event;

import com.pelmevex.app70702.entity.wallet.MyShippingAddressEntity;

public class PayAddressRefreshEvent {
    private MyShippingAddressEntity.MyShippingAddressData addressData;

    public MyShippingAddressEntity.MyShippingAddressData getAddressData() {
        return addressData;
    }

    public void setAddressData(MyShippingAddressEntity.MyShippingAddressData addressData) {
        this.addressData = addressData;
    }
}
