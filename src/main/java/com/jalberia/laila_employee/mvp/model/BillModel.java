/*
 * Holds one order as plain fields: sender, receiver, rider and customer details, amounts, status
 * codes with their labels, and long timestamps, all read and written through getters and setters.
 * Most getters return their field unchanged, but a few build display text: getTakeSerialNumber
 * adds a # prefix, getFromClientName turns null into an empty string, getCreateDateString formats
 * createDate, and getTheFromAddress and getTheToAddress join region and address. No method checks
 * fields or links them to one another, so status codes and their labels stay in step only if
 * whoever sets them keeps them so.
 */
package com.jalberia.laila_employee.mvp.model;

import android.text.TextUtils;

import com.jalberia.kisstools.utils.DateTimeUtil;

/**
 * 说明：: 用户订单基本信息。
 */

public class BillModel {

    /**
     * Stored as given; no getter here checks it for null or empty.
     */
    private String id; // 订单ID
    /**
     * Kept separately from payAmount; the class never computes one from the other.
     */
    private double amount; // 支付金额(元)
    /**
     * Long timestamp with no conversion in this class; only createDate is turned into text here.
     */
    private long completeDate; // 订单完成时间
    private long confirmDate; // 确认送达时间
    /**
     * An int code with no label field alongside it, and 0 is also its value when never set.
     */
    private int confirmStatus; // 确认送达操作
    /**
     * Read as milliseconds by getCreateDateString, which passes it to
     * DateTimeUtil.getDateFromMillis.
     */
    private long createDate; // 创建日期
    /**
     * Code paired with deliveryStatusLabel; the two are set independently and nothing here keeps
     * them consistent.
     */
    private int deliveryStatus; // 配送状态
    private long expireDate; // 过期时间
    private String fromName; // 发货人姓名
    private String fromCellphone; // 发货人电话
    /**
     * Latitude and longitude default to 0.0, so this class alone cannot tell an unset point from a
     * real 0.0 coordinate.
     */
    private double fromLat; // 发货人地址经纬度
    private double fromLng; // 发货人地址经纬度
    /**
     * Region text that getTheFromAddress puts before fromAddress.
     */
    private String fromLocationName; // 发货人地区
    /**
     * Detail text that getTheFromAddress appends after fromLocationName, with no separator.
     */
    private String fromAddress; // 发货人地址
    private long processDate; // 受理时间
    private String orderNum; // 订单号
    /**
     * Numeric code; orderStatusLabel holds its text and is not derived from it.
     */
    private int orderStatus; // 订单状态
    /**
     * A String, unlike the int codes kept for status and payment; orderTypeLabel is stored
     * separately.
     */
    private String orderType; // 订单类型
    private String orderTypeLabel; // 订单类型
    private double payAmount; // 支付金额(元)
    /**
     * Numeric code; paymentMethodLabel is stored separately, not looked up from it.
     */
    private int paymentMethod; // 支付方式
    private String paymentMethodLabel; // 支付方式
    private String toName; // 收货人姓名
    private String toCellphone; // 收货人电话
    /**
     * Region text that getTheToAddress puts before toAddress.
     */
    private String toLocationName; // 收货人地区
    private String toAddress; // 收货人详细地址
    /**
     * Same 0.0 default as fromLat and fromLng when never set.
     */
    private double toLat; // 收货人地址经纬度
    private double toLng; // 收货人地址经纬度
    /**
     * Defaults to false when never set.
     */
    private boolean riderCollection; // 是否骑手代收
    private int paymentStatus; // 支付状态
    /**
     * Separate from amount and payAmount; nothing here adds it to either.
     */
    private double rewardAmount; // 打赏金额(元)
    private String paymentStatusLabel; // 支付状态
    private String assignRiderId; // 骑手ID
    /**
     * An int code with no matching label field.
     */
    private int assignMode; // 派单模式
    private long assignDate; // 指派时间
    private long pickingDate; // 拣货时间
    private String remarks; // 备注
    private String orderStatusLabel; // 订单状态
    private String deliveryStatusLabel; // 配送状态
    private String assignRiderName; // 骑手姓名
    /**
     * No unit is fixed by this class; the value is returned exactly as set.
     */
    private double distance;
    /**
     * Customer fields are separate from fromName and toName, and no getter falls back from one set
     * to the other.
     */
    private String customRealName;
    private String customCellphone;
    private String customPhone;
    private String customDetailAddress;
    /**
     * Rider fields are separate from assignRiderName and assignRiderId; nothing copies values
     * between them.
     */
    private String riderRealName;
    private String riderCellphone;
    private String riderAvatarUrl;
    /**
     * Stored raw; getTakeSerialNumber adds the # prefix only when it is read.
     */
    private String takeSerialNumber;//客户编号
    private String goodsInfo;//物品描述
    /**
     * May hold null; getFromClientName maps both null and empty to an empty string.
     */
    private String fromClientName;//客户名称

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

    public long getProcessDate() {
        return processDate;
    }

    public void setProcessDate(long processDate) {
        this.processDate = processDate;
    }

    public String getFromLocationName() {
        return fromLocationName;
    }

    public void setFromLocationName(String fromLocationName) {
        this.fromLocationName = fromLocationName;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getFromCellphone() {
        return fromCellphone;
    }

    public void setFromCellphone(String fromCellphone) {
        this.fromCellphone = fromCellphone;
    }

    public double getFromLat() {
        return fromLat;
    }

    public void setFromLat(double fromLat) {
        this.fromLat = fromLat;
    }

    public double getFromLng() {
        return fromLng;
    }

    public void setFromLng(double fromLng) {
        this.fromLng = fromLng;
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

    public String getOrderTypeLabel() {
        return orderTypeLabel;
    }

    public void setOrderTypeLabel(String orderTypeLabel) {
        this.orderTypeLabel = orderTypeLabel;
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

    public String getPaymentMethodLabel() {
        return paymentMethodLabel;
    }

    public void setPaymentMethodLabel(String paymentMethodLabel) {
        this.paymentMethodLabel = paymentMethodLabel;
    }

    public String getToLocationName() {
        return toLocationName;
    }

    public void setToLocationName(String toLocationName) {
        this.toLocationName = toLocationName;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getToCellphone() {
        return toCellphone;
    }

    public void setToCellphone(String toCellphone) {
        this.toCellphone = toCellphone;
    }

    public double getToLat() {
        return toLat;
    }

    public void setToLat(double toLat) {
        this.toLat = toLat;
    }

    public double getToLng() {
        return toLng;
    }

    public void setToLng(double toLng) {
        this.toLng = toLng;
    }

    public boolean isRiderCollection() {
        return riderCollection;
    }

    public void setRiderCollection(boolean riderCollection) {
        this.riderCollection = riderCollection;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public double getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(double rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getPaymentStatusLabel() {
        return paymentStatusLabel;
    }

    public void setPaymentStatusLabel(String paymentStatusLabel) {
        this.paymentStatusLabel = paymentStatusLabel;
    }

    public String getAssignRiderId() {
        return assignRiderId;
    }

    public void setAssignRiderId(String assignRiderId) {
        this.assignRiderId = assignRiderId;
    }

    public int getAssignMode() {
        return assignMode;
    }

    public void setAssignMode(int assignMode) {
        this.assignMode = assignMode;
    }

    public long getAssignDate() {
        return assignDate;
    }

    public void setAssignDate(long assignDate) {
        this.assignDate = assignDate;
    }

    public long getPickingDate() {
        return pickingDate;
    }

    public void setPickingDate(long pickingDate) {
        this.pickingDate = pickingDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getOrderStatusLabel() {
        return orderStatusLabel;
    }

    public void setOrderStatusLabel(String orderStatusLabel) {
        this.orderStatusLabel = orderStatusLabel;
    }

    public String getDeliveryStatusLabel() {
        return deliveryStatusLabel;
    }

    public void setDeliveryStatusLabel(String deliveryStatusLabel) {
        this.deliveryStatusLabel = deliveryStatusLabel;
    }

    public String getAssignRiderName() {
        return assignRiderName;
    }

    public void setAssignRiderName(String assignRiderName) {
        this.assignRiderName = assignRiderName;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getCustomRealName() {
        return customRealName;
    }

    public void setCustomRealName(String customRealName) {
        this.customRealName = customRealName;
    }

    public String getCustomCellphone() {
        return customCellphone;
    }

    public void setCustomCellphone(String customCellphone) {
        this.customCellphone = customCellphone;
    }

    public String getCustomPhone() {
        return customPhone;
    }

    public void setCustomPhone(String customPhone) {
        this.customPhone = customPhone;
    }

    public String getCustomDetailAddress() {
        return customDetailAddress;
    }

    public void setCustomDetailAddress(String customDetailAddress) {
        this.customDetailAddress = customDetailAddress;
    }

    public String getRiderRealName() {
        return riderRealName;
    }

    public void setRiderRealName(String riderRealName) {
        this.riderRealName = riderRealName;
    }

    public String getRiderCellphone() {
        return riderCellphone;
    }

    public void setRiderCellphone(String riderCellphone) {
        this.riderCellphone = riderCellphone;
    }

    public String getRiderAvatarUrl() {
        return riderAvatarUrl;
    }

    public void setRiderAvatarUrl(String riderAvatarUrl) {
        this.riderAvatarUrl = riderAvatarUrl;
    }

    /**
     * Declared apart from the order fields; it defaults to false, and only isSel and setSel touch
     * it.
     */
    private boolean sel;

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }


    /**
     * Returns "" when the stored value is null or empty, and otherwise adds a # prefix, so a
     * stored "12" reads back as "#12". Because the setter stores the raw value, passing this
     * getter's result back into setTakeSerialNumber would later read back as "##12".
     */
    public String getTakeSerialNumber() {
        if (TextUtils.isEmpty(takeSerialNumber)) {
            return "";
        }
        return "#" + takeSerialNumber;
    }

    /**
     * Stores the value without the # prefix; the prefix is added only by the getter.
     */
    public void setTakeSerialNumber(String takeSerialNumber) {
        this.takeSerialNumber = takeSerialNumber;
    }

    //物品描述
    public String getGoodsInfo() {
        // Unlike getFromClientName and getTakeSerialNumber, this returns null unchanged, so
        // callers that display it must handle null.
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    //创建时间
    public String getCreateDateString() {
        // Converts createDate, taken as milliseconds, to a Date and formats it as "yyyy-MM-dd
        // HH:mm". There is no zero check, so an order whose createDate was never set is still
        // formatted from 0 rather than left blank.
        return DateTimeUtil.format(DateTimeUtil.getDateFromMillis(createDate), "yyyy-MM-dd HH:mm");
    }

    //客户名称
    public String getFromClientName() {
        // Both null and empty become "", so callers never receive null from this getter.
        if (TextUtils.isEmpty(fromClientName)) {
            return "";
        }
        return fromClientName;
    }

    public void setFromClientName(String fromClientName) {
        this.fromClientName = fromClientName;
    }

    /**
     * Joins region and detail address with no separator and skips each part that is null or empty.
     * For example, "North District" plus "5 Lake Road" gives "North District5 Lake Road", a
     * missing region gives "5 Lake Road", and two missing parts give "". The isEmpty checks keep a
     * null part from being appended as the text "null".
     */
    public String getTheFromAddress() {
        String s = "";
        if (!TextUtils.isEmpty(fromLocationName)) {
            s += fromLocationName;
        }
        if (!TextUtils.isEmpty(fromAddress)) {
            s += fromAddress;
        }
        return s;
    }

    /**
     * Same joining rule as getTheFromAddress, applied to toLocationName and toAddress.
     */
    public String getTheToAddress() {
        String s = "";
        if (!TextUtils.isEmpty(toLocationName)) {
            s += toLocationName;
        }
        if (!TextUtils.isEmpty(toAddress)) {
            s += toAddress;
        }
        return s;
    }
}
