/*
 * Plain mutable holder for an enterprise's identity details, its legal representative's details
 * and bound phone, plus the outcome of its authentication. Each setter only assigns, with no
 * checks, and the public fields are read directly since there are no getters.
 */
package com.zenvirel.ycgov.my.model;

public class AuthenticationEnt {
    public String entName;
    public String uniqueCode;
    public String address;
    public String legalName;
    public String legalIDCard;
    public String legalPhone;
    public String bindPhone;

    /**
     * All three authentication fields are plain strings that this class never parses or validates,
     * so their allowed values are up to whoever fills them.
     */
    public String authState;
    public String authReply;
    public String authFlag;

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public void setLegalIDCard(String legalIDCard) {
        this.legalIDCard = legalIDCard;
    }

    public void setLegalPhone(String legalPhone) {
        this.legalPhone = legalPhone;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public void setAuthReply(String authReply) {
        this.authReply = authReply;
    }

    public void setAuthFlag(String authFlag) {
        this.authFlag = authFlag;
    }
}
