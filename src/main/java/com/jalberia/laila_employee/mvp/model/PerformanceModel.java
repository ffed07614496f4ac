/*
 * Holds one set of performance totals as plain mutable fields with getters and setters, plus one
 * derived figure. Counts are ints and amounts, distance and use figures are doubles, and all of
 * them are 0 until set. getAvgDistanceDate is computed from totalUseDate and totalDistance on each
 * call rather than stored, so it always reflects the latest setter values.
 */
package com.jalberia.laila_employee.mvp.model;

public class PerformanceModel {
    /**
     * offLineOrdersCount : 0
     * onLineOrdersCount : 0
     * offLineAmount : 0
     * totalDistance : 0.0
     * totalAmount : 0.0
     * orderCount : 0
     * totalUseDate : 0.0
     * avgUseDate : 0.0
     */
    private int offLineOrdersCount;
    private int onLineOrdersCount;
    private double offLineAmount;
    private double totalDistance;
    private double totalAmount;
    private int orderCount;
    private double totalUseDate;
    private double avgUseDate;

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

    public double getOffLineAmount() {
        return offLineAmount;
    }

    public void setOffLineAmount(double offLineAmount) {
        this.offLineAmount = offLineAmount;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public double getTotalUseDate() {
        return totalUseDate;
    }

    public void setTotalUseDate(double totalUseDate) {
        this.totalUseDate = totalUseDate;
    }

    public double getAvgUseDate() {
        return avgUseDate;
    }

    public void setAvgUseDate(double avgUseDate) {
        this.avgUseDate = avgUseDate;
    }

    /**
     * Divides totalUseDate by totalDistance, so 30.0 / 12.0 gives 2.5. Both are doubles, so a zero
     * totalDistance does not throw: it yields Infinity, or NaN when totalUseDate is also 0.0, as
     * it is in a freshly built model.
     */
    public double getAvgDistanceDate(){
        return totalUseDate /totalDistance;
    }
}
