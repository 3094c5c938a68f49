/*
 * Holds a list of brands, each a name plus a click flag. The flag is only stored here for callers
 * to set and read, and nothing in this class ties one brand's flag to another's.
 */
package com.sydalio.nonghuobang.beans;

import java.util.List;

public class EquipmentBrand {

    private List<BrandsBean> brands;

    public List<BrandsBean> getBrands() {
        return brands;
    }

    public void setBrands(List<BrandsBean> brands) {
        this.brands = brands;
    }

    public static class BrandsBean {

        private String name;
        private boolean click;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

    }
}
