/*
 * Holds one bill or order record as plain fields and fills them from a JSON object. Code elsewhere
 * either calls initWithJSONObject once with a record, which overwrites every field, or sets fields
 * one by one through the setters. Nothing here checks ranges or ties the numeric status codes to
 * their label strings. The two long-address fields are the only derived values, and they are built
 * during parsing from the location name and address keys.
 */
package com.jalberia.laila_employee.models;

import com.jalberia.kisstools.utils.JSONUtil;

import org.json.JSONObject;

public class BillModel {

      /**
       * Read from the "id" key as a string. Like every field here, it keeps its Java default
       * (null, 0 or false) until initWithJSONObject or its setter runs.
       */
      private String id;

    // 账单金额
    private double amount;

    // 完成时间
    private long completeDate;

    /**
     * Read as a long from the "confirmDate" key, the same way as the other date fields.
     */
    private long confirmDate;

    /**
     * Status code from the "confirmStatus" key; unlike paymentStatus and paymentMethod, no label
     * string is kept for it.
     */
    private int confirmStatus;

    // 创建日期
    private long createDate;

    // 配送状态
    private int deliveryStatus;

    // 过期日期
    private long expireDate;

    // 始发点名称
    private String fromLocationName;

    // 目的地详细地址
    private String toAddress;

    // 支付方式
    private String paymentMethodLabel;

    /**
     * Read as a long from the "processDate" key.
     */
    private long processDate;

    // 始发点详细地址
    private String fromAddress;

    // 目的地名称
    private String toLocationName;

    // 配送方式
    private int assignMode;

    // 订单编号
    private String orderNum;

    // 订单状态
    private int orderStatus;

    // 订单类型
    private String orderType;

    // 用户实际实付
    private double payAmount;

    // 支付方式
    private int paymentMethod;

    // 备注
    private String remark;

    /**
     * Numeric code from "paymentStatus"; paymentStatusLabel is read from its own key and is not
     * derived from this value here.
     */
    private int paymentStatus;

    /**
     * Kept as a string from the "assignRiderId" key.
     */
    private String assignRiderId;

    private String paymentStatusLabel;

    /**
     * Read with getDouble from "rewardAmount", like amount and payAmount; no rounding is applied
     * here.
     */
    private double rewardAmount;


    /**
     * Boolean from the "riderCollection" key; false until set.
     */
    private boolean riderCollection;

    public double getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(double rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public int getAssignMode() {
        return assignMode;
    }

    public void setAssignMode(int assignMode) {
        this.assignMode = assignMode;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getCompleteDate() {
        return completeDate;
    }

    public void setCompleteDate(long completeDate) {
        this.completeDate = completeDate;
    }

    public long getConfirmDate() {
        return confirmDate;
    }

    public void setConfirmDate(long confirmDate) {
        this.confirmDate = confirmDate;
    }

    public int getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(int confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getPaymentMethodLabel() {
        return paymentMethodLabel;
    }

    public void setPaymentMethodLabel(String paymentMethodLabel) {
        this.paymentMethodLabel = paymentMethodLabel;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentStatusLabel() {
        return paymentStatusLabel;
    }

    public void setPaymentStatusLabel(String paymentStatusLabel) {
        this.paymentStatusLabel = paymentStatusLabel;
    }

    public String getFromLocationName() {
        return fromLocationName;
    }

    public void setFromLocationName(String fromLocationName) {
        this.fromLocationName = fromLocationName;
    }

    public String getToLocationName() {
        return toLocationName;
    }

    public void setToLocationName(String toLocationName) {
        this.toLocationName = toLocationName;
    }

    /**
     * Location name followed directly by the address, with no separator. It is built only inside
     * initWithJSONObject, so setFromLocationName and setFromAddress do not refresh it.
     */
    private String fromLongAddress;

    /**
     * Same rule as fromLongAddress, using the destination name and address keys.
     */
    private String toLongAddress;

    public String getFromLongAddress() {
        return fromLongAddress;
    }

    public void setFromLongAddress(String fromLongAddress) {
        this.fromLongAddress = fromLongAddress;
    }

    public String getToLongAddress() {
        return toLongAddress;
    }

    public void setToLongAddress(String toLongAddress) {
        this.toLongAddress = toLongAddress;
    }

    public boolean isRiderCollection() {
        return riderCollection;
    }

    public void setRiderCollection(boolean riderCollection) {
        this.riderCollection = riderCollection;
    }


    public long getProcessDate() {
        return processDate;
    }

    public void setProcessDate(long processDate) {
        this.processDate = processDate;
    }

    public String getAssignRiderId() {
        return assignRiderId;
    }

    public void setAssignRiderId(String assignRiderId) {
        this.assignRiderId = assignRiderId;
    }

    /**
     * Overwrites every field from the given object, each from the key of the same name, through
     * JSONUtil's typed getters. Each lookup is independent, so the order of these calls does not
     * change the result.
     */
    public void initWithJSONObject(JSONObject object) {
        this.setId(JSONUtil.getString(object, "id"));
        this.setAmount(JSONUtil.getDouble(object, "amount"));
        this.setCompleteDate(JSONUtil.getLong(object, "completeDate"));
        this.setConfirmDate(JSONUtil.getLong(object, "confirmDate"));
        this.setProcessDate(JSONUtil.getLong(object, "processDate"));
        this.setConfirmStatus(JSONUtil.getInt(object, "confirmStatus"));
        this.setCreateDate(JSONUtil.getLong(object, "createDate"));
        this.setDeliveryStatus(JSONUtil.getInt(object, "deliveryStatus"));
        this.setExpireDate(JSONUtil.getLong(object, "expireDate"));
        this.setFromLocationName(JSONUtil.getString(object, "fromLocationName"));
        // Assigned directly rather than through setFromAddress; that setter only stores the value,
        // so the effect is the same.
        fromAddress = JSONUtil.getString(object, "fromAddress");
        // Reads both keys again rather than using the fields just set, and joins them with no
        // separator. For example, the name "Station A" and the address "12 Road" give "Station A12
        // Road". If a lookup yields null, Java string concatenation puts the text "null" in its
        // place.
        this.setFromLongAddress(JSONUtil.getString(object, "fromLocationName") + JSONUtil.getString(object, "fromAddress"));
        this.setOrderNum(JSONUtil.getString(object, "orderNum"));
        this.setOrderStatus(JSONUtil.getInt(object, "orderStatus"));
        this.setOrderType(JSONUtil.getString(object, "orderType"));
        this.setPayAmount(JSONUtil.getDouble(object, "payAmount"));
        // This numeric code and the label read on the next line come from separate keys; nothing
        // here maps one to the other.
        this.setPaymentMethod(JSONUtil.getInt(object, "paymentMethod"));
        this.setPaymentMethodLabel(JSONUtil.getString(object, "paymentMethodLabel"));
        this.setRemark(JSONUtil.getString(object, "remark"));
        this.setToLocationName(JSONUtil.getString(object, "toLocationName"));
        toAddress = JSONUtil.getString(object, "toAddress");
        // Built the same way as the start point: the name and then the address, concatenated
        // directly.
        this.setToLongAddress(JSONUtil.getString(object, "toLocationName") + JSONUtil.getString(object, "toAddress"));
        this.setPaymentStatus(JSONUtil.getInt(object, "paymentStatus"));
        this.setPaymentStatusLabel(JSONUtil.getString(object, "paymentStatusLabel"));
        this.setRiderCollection(JSONUtil.getBoolean(object, "riderCollection"));
        this.setAssignRiderId(JSONUtil.getString(object, "assignRiderId"));
        this.setAssignMode(JSONUtil.getInt(object, "assignMode"));
        this.setRewardAmount(JSONUtil.getDouble(object, "rewardAmount"));
    }
}
