/*
 * Holds four String fields (invoice name, insured date, payment date and balance), which are
 * stored and returned unchanged as text.
 */
package com.lanvelio.Cosmos.ViewModel;

public class PayMyPremium {
    String invoiceName,insuredDate,paymentDate,balance;

    /**
     * Leaves all four fields null; the four-argument constructor instead fills them in declaration
     * order.
     */
    public PayMyPremium() {

    }

    public PayMyPremium(String invoiceName, String insuredDate, String paymentDate, String balance) {
        this.invoiceName = invoiceName;
        this.insuredDate = insuredDate;
        this.paymentDate = paymentDate;
        this.balance = balance;

    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public String getInsuredDate() {
        return insuredDate;
    }

    public void setInsuredDate(String insuredDate) {
        this.insuredDate = insuredDate;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
