/*
 * Plain mutable record with fifteen fields, each behind a getter and setter pair that stores and
 * returns the value unchanged. The text fields start as null, while the numeric amounts are int
 * and start at 0. Because of that, an amount that was never set cannot be told apart from a real
 * zero. Nothing here checks that the figures agree with one another.
 */
package com.zenvirel.ycgov.home.model;

public class FundInfo {

    private String companyName;
    /**
     * Rates are stored as text exactly as set and nothing here parses them, so arithmetic on them
     * needs a conversion first.
     */
    private String personPayRate;
    /**
     * Amounts are int, so they hold whole units only, with no fractional part. Values beyond
     * Integer.MAX_VALUE (2,147,483,647) cannot be held.
     */
    private int companyMonthlyPay;
    private String payState;
    private String realName;
    private int payBase;
    private int expenditureOfYear;
    private String companyPayRate;
    private int monthlyPayment;
    private int personMonthlyPay;
    private int lastYearCarryover;
    private String personalAccount;
    /**
     * Set independently; no method here recomputes it from deposits, expenditure or carryover.
     */
    private int accountBalance;
    private int depositOfYear;
    /**
     * Plain text; no date parsing or format check happens here.
     */
    private String createDate;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPersonPayRate() {
        return personPayRate;
    }

    public void setPersonPayRate(String personPayRate) {
        this.personPayRate = personPayRate;
    }

    public int getCompanyMonthlyPay() {
        return companyMonthlyPay;
    }

    public void setCompanyMonthlyPay(int companyMonthlyPay) {
        this.companyMonthlyPay = companyMonthlyPay;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getPayBase() {
        return payBase;
    }

    public void setPayBase(int payBase) {
        this.payBase = payBase;
    }

    public int getExpenditureOfYear() {
        return expenditureOfYear;
    }

    public void setExpenditureOfYear(int expenditureOfYear) {
        this.expenditureOfYear = expenditureOfYear;
    }

    public String getCompanyPayRate() {
        return companyPayRate;
    }

    public void setCompanyPayRate(String companyPayRate) {
        this.companyPayRate = companyPayRate;
    }

    public int getMonthlyPayment() {
        return monthlyPayment;
    }

    public void setMonthlyPayment(int monthlyPayment) {
        this.monthlyPayment = monthlyPayment;
    }

    public int getPersonMonthlyPay() {
        return personMonthlyPay;
    }

    public void setPersonMonthlyPay(int personMonthlyPay) {
        this.personMonthlyPay = personMonthlyPay;
    }

    public int getLastYearCarryover() {
        return lastYearCarryover;
    }

    public void setLastYearCarryover(int lastYearCarryover) {
        this.lastYearCarryover = lastYearCarryover;
    }

    public String getPersonalAccount() {
        return personalAccount;
    }

    public void setPersonalAccount(String personalAccount) {
        this.personalAccount = personalAccount;
    }

    public int getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(int accountBalance) {
        this.accountBalance = accountBalance;
    }

    public int getDepositOfYear() {
        return depositOfYear;
    }

    public void setDepositOfYear(int depositOfYear) {
        this.depositOfYear = depositOfYear;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
