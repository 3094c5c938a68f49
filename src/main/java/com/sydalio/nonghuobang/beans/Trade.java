/*
 * Wraps a single trade record. The nested TradeBean carries an id, numeric state and type codes,
 * an amount, a creation time string and the OrderBean involved. Among the trade shapes here, only
 * this one has a state field.
 */
package com.sydalio.nonghuobang.beans;

public class Trade {

    private TradeBean trade;

    public TradeBean getTrade() {
        return trade;
    }

    public void setTrade(TradeBean trade) {
        this.trade = trade;
    }

    /**
     * Declared static, so a TradeBean can exist without an enclosing Trade.
     */
    public static class TradeBean {

        private long id;
        private int state;
        private int type;
        /**
         * money is a primitive double, so an absent amount reads 0.0, not null.
         */
        private double money;
        private String createTime;
        private OrderBean order;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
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
