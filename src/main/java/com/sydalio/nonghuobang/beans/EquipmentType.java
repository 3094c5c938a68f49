/*
 * Holds a two-level category tree. Each top-level category has a name, a click flag and a list of
 * CategoryListBean entries, and each of those entries holds only a name.
 */
package com.sydalio.nonghuobang.beans;

import java.util.List;

public class EquipmentType {

    private List<CategoriesBean> categories;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesBean> categories) {
        this.categories = categories;
    }

    public static class CategoriesBean {

        private String name;
        /**
         * This list may be null or empty for a category with no sub-entries, because nothing in
         * this class fills it.
         */
        private List<CategoryListBean> categoryList;
        private boolean click;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CategoryListBean> getCategoryList() {
            return categoryList;
        }

        public void setCategoryList(List<CategoryListBean> categoryList) {
            this.categoryList = categoryList;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        /**
         * Because this class is static and nested, an entry can be created without a parent
         * CategoriesBean instance.
         */
        public static class CategoryListBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

        }
    }
}
