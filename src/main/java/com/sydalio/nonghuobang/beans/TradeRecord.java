/*
 * Wraps a list of trade entries. Each TradesBean carries an id, a numeric type code, an amount, a
 * creation time string and its OrderBean. It matches RelationalRecord.TradesBean plus an id, and
 * Trade.TradeBean minus the state.
 */
package com.sydalio.nonghuobang.beans;

import java.util.List;

public class TradeRecord {

    private List<TradesBean> trades;

    public List<TradesBean> getTrades() {
        return trades;
    }

    public void setTrades(List<TradesBean> trades) {
        this.trades = trades;
    }

    public static class TradesBean {

        private long id;
        private int type;
        private double money;
        private String createTime;
        /**
         * order nests the full OrderBean, so each entry carries that order's fields as well as its
         * own.
         */
        private OrderBean order;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

    }
}
