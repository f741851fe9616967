/*
 * Holds one dealer's name, address and phone. The constructor stores the three strings as given,
 * with no checks, and each getter returns its field unchanged, null included.
 */
package com.syrivia.awba.Objects;

/**
 * One dealer with the name, address and phone that its row shows.
 */
public class Dealer {

    private String dealerName;
    private String dealerAddress;
    private String dealerPhone;

    public Dealer(String dealerName, String dealerAddress, String dealerPhone) {
        this.dealerName = dealerName;
        this.dealerAddress = dealerAddress;
        this.dealerPhone = dealerPhone;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getDealerAddress() {
        return dealerAddress;
    }

    public String getDealerPhone() {
        return dealerPhone;
    }
}
