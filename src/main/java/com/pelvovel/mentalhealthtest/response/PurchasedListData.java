/*
 * Holds a list of purchased item names, read and replaced as a whole.
 */
package com.pelvovel.mentalhealthtest.response;

import java.util.List;

public class PurchasedListData {

    List<String> purchasedList;

    public List<String> getPurchasedList() {
        return purchasedList;
    }

    public void setPurchasedList(List<String> purchasedList) {
        this.purchasedList = purchasedList;
    }
}
