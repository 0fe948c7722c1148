/*
 * Plain data holder that pairs paging totals with a list of item records. It has no logic, only
 * fields with matching getters and setters, so each value comes back exactly as it was last set.
 * The nested PageBean holds the two int totals, and GovItemListBean holds one record as text
 * fields. Until a setter runs, object fields are null and the int totals are zero.
 */
package com.zenvirel.ycgov.discover.model;

import java.util.List;

public class MatterInfo {

    /**
     * Stays null until setPage is called, so a caller reading the totals must check it first.
     */
    private PageBean page;
    /**
     * The setter stores the caller's list reference directly and the getter returns that same
     * reference, so a change made through either side is seen by the other.
     */
    private List<GovItemListBean> govItemList;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * Returns null, not an empty list, when no list has been set.
     */
    public List<GovItemListBean> getGovItemList() {
        return govItemList;
    }

    public void setGovItemList(List<GovItemListBean> govItemList) {
        this.govItemList = govItemList;
    }

    /**
     * Two int totals for a paged result, both zero until set. No code here ties one total to the
     * other, so a reader must not assume they agree.
     */
    public static class PageBean {

        private int totalNum;
        private int totalPageNo;

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getTotalPageNo() {
            return totalPageNo;
        }

        public void setTotalPageNo(int totalPageNo) {
            this.totalPageNo = totalPageNo;
        }
    }

    /**
     * Every field is a String, including the flag-like isCharge and isAppointment and the limit
     * fields. Callers therefore compare text rather than booleans or numbers, and any field may be
     * null if it was never set.
     */
    public static class GovItemListBean {

        private String handleObjectName;
        private String itemID;
        private String itemCode;
        private String adviseTel;
        private String transactWay;
        private String legalLimit;
        private String handleObjectID;
        private String promiseLimit;
        private String superviseTel;
        private String transactResult;
        /**
         * Held as text, not a boolean: getIsCharge returns whatever string was set, or null.
         */
        private String isCharge;
        private String chargeStandard;
        private String chargeBase;
        /**
         * Held as text like isCharge, so reading it as yes or no is up to the caller.
         */
        private String isAppointment;
        private String itemNature;
        private String applyMaterialIDs;
        private String itemName;
        private String enactBasisIDs;

        public String getHandleObjectName() {
            return handleObjectName;
        }

        public void setHandleObjectName(String handleObjectName) {
            this.handleObjectName = handleObjectName;
        }

        public String getAdviseTel() {
            return adviseTel;
        }

        public void setAdviseTel(String adviseTel) {
            this.adviseTel = adviseTel;
        }

        public String getTransactWay() {
            return transactWay;
        }

        public void setTransactWay(String transactWay) {
            this.transactWay = transactWay;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getHandleObjectID() {
            return handleObjectID;
        }

        public void setHandleObjectID(String handleObjectID) {
            this.handleObjectID = handleObjectID;
        }

        public String getPromiseLimit() {
            return promiseLimit;
        }

        public void setPromiseLimit(String promiseLimit) {
            this.promiseLimit = promiseLimit;
        }

        public String getItemID() {
            return itemID;
        }

        public void setItemID(String itemID) {
            this.itemID = itemID;
        }

        public String getSuperviseTel() {
            return superviseTel;
        }

        public void setSuperviseTel(String superviseTel) {
            this.superviseTel = superviseTel;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getTransactResult() {
            return transactResult;
        }

        public void setTransactResult(String transactResult) {
            this.transactResult = transactResult;
        }

        public String getEnactBasisIDs() {
            return enactBasisIDs;
        }

        public void setEnactBasisIDs(String enactBasisIDs) {
            this.enactBasisIDs = enactBasisIDs;
        }

        public String getIsCharge() {
            return isCharge;
        }

        public void setIsCharge(String isCharge) {
            this.isCharge = isCharge;
        }

        public String getChargeStandard() {
            return chargeStandard;
        }

        public void setChargeStandard(String chargeStandard) {
            this.chargeStandard = chargeStandard;
        }

        public String getChargeBase() {
            return chargeBase;
        }

        public void setChargeBase(String chargeBase) {
            this.chargeBase = chargeBase;
        }

        public String getIsAppointment() {
            return isAppointment;
        }

        public void setIsAppointment(String isAppointment) {
            this.isAppointment = isAppointment;
        }

        public String getItemNature() {
            return itemNature;
        }

        public void setItemNature(String itemNature) {
            this.itemNature = itemNature;
        }

        public String getLegalLimit() {
            return legalLimit;
        }

        public void setLegalLimit(String legalLimit) {
            this.legalLimit = legalLimit;
        }

        public String getApplyMaterialIDs() {
            return applyMaterialIDs;
        }

        public void setApplyMaterialIDs(String applyMaterialIDs) {
            this.applyMaterialIDs = applyMaterialIDs;
        }
    }
}
