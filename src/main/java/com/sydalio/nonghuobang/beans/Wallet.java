/*
 * Holds a wallet summary: a nested WalletBean with balance and unavailable amounts, plus income
 * and two flags for whether a password is set and whether cards exist. Only balance has a
 * formatted getter, through BigDecimalUtils.formatMoney. income and unavailable are returned only
 * as raw doubles.
 */
package com.sydalio.nonghuobang.beans;

import com.sydalio.nonghuobang.utils.BigDecimalUtils;

public class Wallet {


    /**
     * wallet : {"balance":3012,"unavailable":0}
     * income : 202
     * isSetPwd : true
     * hasCards : false
     */

    private WalletBean wallet;
    private double     income;
    private boolean    isSetPwd;
    private boolean    hasCards;

    /**
     * Returns null when no nested wallet was set, so callers should check it before reading
     * balance.
     */
    public WalletBean getWallet() {
        return wallet;
    }

    public void setWallet(WalletBean wallet) {
        this.wallet = wallet;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public boolean isIsSetPwd() {
        return isSetPwd;
    }

    public void setIsSetPwd(boolean isSetPwd) {
        this.isSetPwd = isSetPwd;
    }

    public boolean isHasCards() {
        return hasCards;
    }

    public void setHasCards(boolean hasCards) {
        this.hasCards = hasCards;
    }

    public static class WalletBean {
        /**
         * balance : 3012
         * unavailable : 0
         */

        private double balance;
        private double unavailable;

        public double getBalance() {
            return balance;
        }

        /**
         * Display text for balance; getBalance still gives the raw double for arithmetic.
         */
        public String getBalanceString(){
            return BigDecimalUtils.formatMoney(balance);
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getUnavailable() {
            return unavailable;
        }

        public void setUnavailable(double unavailable) {
            this.unavailable = unavailable;
        }
    }
}
