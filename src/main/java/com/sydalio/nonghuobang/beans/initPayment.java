/*
 * Starting data for payment: a balance that may be null, and the order; getBalanceString uses the
 * nullable formatter because balance is a boxed Double.
 */
package com.sydalio.nonghuobang.beans;

import com.sydalio.nonghuobang.utils.BigDecimalUtils;

public class initPayment {

    private Double balance;
    private OrderBean order;

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public String getBalanceString() {
        return BigDecimalUtils.formatMoneyNullable(balance);
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

}
