/*
 * Holds performance figures as plain values: top-level counts and totals, plus a list of per-entry
 * figures in OrderInfoListBean. Every member is a bare getter or setter with no computation. The
 * top-level totals are therefore not summed from orderInfoList here, and the two match only if the
 * code that fills them keeps them in step.
 */
package com.jalberia.laila_employee.models;

import java.util.List;

public class PerformanceModel {

    private int offLineOrdersCount;
    private int onLineOrdersCount;
    /**
     * Kept as a String at this level, while OrderInfoListBean.totalDistance is a double, so the
     * two cannot be added or compared without parsing first.
     */
    private String totalDistance;
    /**
     * Whole numbers only, as is totalAmount in OrderInfoListBean, whereas BillModel keeps its
     * amounts as doubles.
     */
    private int totalAmount;
    private int riderCount;
    private int totalUseDate;
    private int avgUseDate;
    /**
     * Null until setOrderInfoList runs. The setter stores the list reference it is given, so later
     * changes to that list show through getOrderInfoList.
     */
    private List<OrderInfoListBean> orderInfoList;

    public int getOffLineOrdersCount() {
        return offLineOrdersCount;
    }

    public void setOffLineOrdersCount(int offLineOrdersCount) {
        this.offLineOrdersCount = offLineOrdersCount;
    }

    public int getOnLineOrdersCount() {
        return onLineOrdersCount;
    }

    public void setOnLineOrdersCount(int onLineOrdersCount) {
        this.onLineOrdersCount = onLineOrdersCount;
    }

    public String getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getRiderCount() {
        return riderCount;
    }

    public void setRiderCount(int riderCount) {
        this.riderCount = riderCount;
    }

    public int getTotalUseDate() {
        return totalUseDate;
    }

    public void setTotalUseDate(int totalUseDate) {
        this.totalUseDate = totalUseDate;
    }

    public int getAvgUseDate() {
        return avgUseDate;
    }

    public void setAvgUseDate(int avgUseDate) {
        this.avgUseDate = avgUseDate;
    }

    public List<OrderInfoListBean> getOrderInfoList() {
        return orderInfoList;
    }

    public void setOrderInfoList(List<OrderInfoListBean> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }

    /**
     * One entry of orderInfoList, carrying its own counts and totals together with the int codes
     * paymentMethod and orderFrom. It is a static nested class, so entries can be created without
     * an outer PerformanceModel instance.
     */
    public static class OrderInfoListBean {

        private int ordersCount;
        /**
         * A double here, unlike the String totalDistance of the outer class.
         */
        private double totalDistance;
        private int totalAmount;
        private int riderCount;
        private int totalUseDate;
        private int paymentMethod;
        private int orderFrom;

        public int getOrdersCount() {
            return ordersCount;
        }

        public void setOrdersCount(int ordersCount) {
            this.ordersCount = ordersCount;
        }

        public double getTotalDistance() {
            return totalDistance;
        }

        public void setTotalDistance(double totalDistance) {
            this.totalDistance = totalDistance;
        }

        public int getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }

        public int getRiderCount() {
            return riderCount;
        }

        public void setRiderCount(int riderCount) {
            this.riderCount = riderCount;
        }

        public int getTotalUseDate() {
            return totalUseDate;
        }

        public void setTotalUseDate(int totalUseDate) {
            this.totalUseDate = totalUseDate;
        }

        public int getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(int paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public int getOrderFrom() {
            return orderFrom;
        }

        public void setOrderFrom(int orderFrom) {
            this.orderFrom = orderFrom;
        }
    }
}
