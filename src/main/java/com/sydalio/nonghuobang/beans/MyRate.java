/*
 * Holds a list of remarks whose entries extend HelperInfo.RemarksBean with one extra OrderBean
 * field. Each remark therefore carries every field of the base class plus its order.
 */
package com.sydalio.nonghuobang.beans;

import java.util.List;

public class MyRate {

    private List<RemarksBean> remarks;

    public List<RemarksBean> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<RemarksBean> remarks) {
        this.remarks = remarks;
    }

    public static class RemarksBean extends HelperInfo.RemarksBean {

        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

    }
}
