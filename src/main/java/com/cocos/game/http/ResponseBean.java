/*
 * Models a server reply: a numeric code and message at the top, plus a nested DataBean holding
 * per-device ad statistics such as request counts, income, unit prices, show counts and a needLoad
 * flag. Both classes are plain serializable holders with unvalidated getters and setters, and data
 * stays null until set.
 */
package com.cocos.game.http;

import java.io.Serializable;

public class ResponseBean implements Serializable {

    /**
     * Stored as given; no check here relates code to msg or data, so data can be null whatever
     * code holds.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * An inner, non-static class: each DataBean keeps a reference to an enclosing ResponseBean and
     * must be created through one (outer.new DataBean()), and Java serialization of a DataBean
     * writes that enclosing object too.
     */
    public class DataBean implements Serializable {
        //今天请求广告总数
        private int todayCount;
        //一共请求广告总数
        private int allCount;


        //今天收益
        private float todayIncome;
        //总收益
        private float allIncome;
        /**
         * The underscore is kept in get_id and set_id, so the derived property name is _id as
         * well.
         */
        private String _id;
        //今日单价
        private float todayPerPrice;
        //历史累计单价
        private float totalAmout;
        //应该展示的数量
        private int showCount;
        //失败展示的数量
        private int failShow;
        //今天的时间
        private String dayTime;
        //唯一ID
        private String androidId;
        //是否需要加载更多广告
        private boolean needLoad;

        public int getTodayCount() {
            return todayCount;
        }

        public void setTodayCount(int todayCount) {
            this.todayCount = todayCount;
        }

        public int getAllCount() {
            return allCount;
        }

        public void setAllCount(int allCount) {
            this.allCount = allCount;
        }

        /**
         * The money values in this class are float, so an amount such as 0.1 is held only as its
         * nearest binary approximation and sums can drift slightly.
         */
        public float getTodayIncome() {
            return todayIncome;
        }

        public void setTodayIncome(float todayIncome) {
            this.todayIncome = todayIncome;
        }

        public float getAllIncome() {
            return allIncome;
        }

        public void setAllIncome(float allIncome) {
            this.allIncome = allIncome;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }


        public float getTodayPerPrice() {
            return todayPerPrice;
        }

        public void setTodayPerPrice(float todayPerPrice) {
            this.todayPerPrice = todayPerPrice;
        }

        public float getTotalAmout() {
            return totalAmout;
        }

        public void setTotalAmout(float totalAmout) {
            this.totalAmout = totalAmout;
        }

        /**
         * showCount and failShow are independent ints; nothing here keeps failShow at or below
         * showCount.
         */
        public int getShowCount() {
            return showCount;
        }

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }

        public int getFailShow() {
            return failShow;
        }

        public void setFailShow(int failShow) {
            this.failShow = failShow;
        }

        public String getDayTime() {
            return dayTime;
        }

        public void setDayTime(String dayTime) {
            this.dayTime = dayTime;
        }

        public String getAndroidId() {
            return androidId;
        }

        public void setAndroidId(String androidId) {
            this.androidId = androidId;
        }

        /**
         * Returns false when the value was never set, the same answer as an explicit false.
         */
        public boolean isNeedLoad() {
            return needLoad;
        }

        public void setNeedLoad(boolean needLoad) {
            this.needLoad = needLoad;
        }

        @Override
        public String toString() {
            // Leaves out todayCount and allCount, so the request totals never appear in this text.
            return "DataBean{" +
                    "_id='" + _id + '\'' +
                    ", todayPerPrice=" + todayPerPrice +
                    ", totalAmout=" + totalAmout +
                    ", showCount=" + showCount +
                    ", failShow=" + failShow +
                    ", dayTime='" + dayTime + '\'' +
                    ", androidId='" + androidId + '\'' +
                    ", needLoad=" + needLoad +
                    ", todayIncome=" + todayIncome +
                    ", allIncome=" + allIncome +
                    '}';
        }
    }
}
