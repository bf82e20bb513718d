/*
 * Holds one purchase that the game asks a channel to charge: an order id, an amount, a product
 * name and description, and a notify URL. No value is checked here, and the unit of money is not
 * stated. The tests fill in the order id and money and pass the order to pay. They expect both
 * values to reach the SDK's PayInfo unchanged, so 600 stays 600.
 */
package com.velvonex.base.bean;

public class Order {

    private String velvonexOrderId;
    private int money;
    private String productName;
    private String productDescription;
    private String notifyUrl;

    public String getVelvonexOrderId() {
        return velvonexOrderId;
    }

    public void setVelvonexOrderId(String velvonexOrderId) {
        this.velvonexOrderId = velvonexOrderId;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }
}
