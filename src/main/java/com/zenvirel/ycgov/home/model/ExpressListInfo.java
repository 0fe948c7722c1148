package com.zenvirel.ycgov.home.model;

public class ExpressListInfo {

    public String id;
    public String isNewRecord;
    public String remarks;
    public String createDate;
    public String updateDate;
    public String officeNumber;
    public String name;
    public String phone;
    public String postCode;
    public String street;
    public String address;
    public String txLogisticID;
    public String postNumber;
    public String status;
    public String office;
    public String user;
    public String goodsategory;
    public String emsMsgName;
    public String emsMsgPhone;
    public String operationDate;
    public String mailingPhone;
    public String mailingAddress;
    public String source;

    public ExpressListInfo() {
    }

    public ExpressListInfo(String id, String isNewRecord, String remarks, String createDate, String updateDate, String officeNumber, String name, String phone, String postCode, String street, String address, String txLogisticID, String postNumber, String status, String office, String user, String goodsategory, String emsMsgName, String emsMsgPhone, String operationDate, String mailingPhone, String mailingAddress, String source) {
        this.id = id;
        this.isNewRecord = isNewRecord;
        this.remarks = remarks;
        this.createDate = createDate;
        this.updateDate = updateDate;
        this.officeNumber = officeNumber;
        this.name = name;
        this.phone = phone;
        this.postCode = postCode;
        this.street = street;
        this.address = address;
        this.txLogisticID = txLogisticID;
        this.postNumber = postNumber;
        this.status = status;
        this.office = office;
        this.user = user;
        this.goodsategory = goodsategory;
        this.emsMsgName = emsMsgName;
        this.emsMsgPhone = emsMsgPhone;
        this.operationDate = operationDate;
        this.mailingPhone = mailingPhone;
        this.mailingAddress = mailingAddress;
        this.source = source;
    }
}
