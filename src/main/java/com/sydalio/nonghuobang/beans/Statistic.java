/*
 * Wraps a list of name and number pairs. Each StatisticsBean holds a label and a double value, and
 * the list keeps the order it was given and is null until set.
 */
package com.sydalio.nonghuobang.beans;

import java.util.List;

public class Statistic {

    private List<StatisticsBean> statistics;

    public List<StatisticsBean> getStatistics() {
        return statistics;
    }

    public void setStatistics(List<StatisticsBean> statistics) {
        this.statistics = statistics;
    }

    public static class StatisticsBean {

        private String name;
        /**
         * num is a double, so a whole count reads back as a value such as 3.0.
         */
        private double num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getNum() {
            return num;
        }

        public void setNum(double num) {
            this.num = num;
        }

    }
}
