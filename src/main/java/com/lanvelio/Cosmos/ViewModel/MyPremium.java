/*
 * Holds eight String fields for one invoice entry: name, insured and payment dates, balance, a PDF
 * URL, currency and a period-from/period-to pair. Values are stored and returned as text with no
 * parsing, so a balance such as "120.00" is never turned into a number here.
 */
package com.lanvelio.Cosmos.ViewModel;

public class MyPremium {
    String invoiceName,insuredDate,paymentDate,balance;
    String InvoicePDFUrl;
    String Currency,PeriodTo;

    /**
     * The last three arguments come in the order periodTo, currency, periodFrom, so the two period
     * ends are not adjacent; since all are Strings, a misordered call compiles and stores the
     * wrong values.
     */
    public MyPremium(String invoiceName, String insuredDate, String paymentDate, String balance, String invoicePDFUrl, String periodTo, String currency, String periodFrom) {
        this.invoiceName = invoiceName;
        this.insuredDate = insuredDate;
        this.paymentDate = paymentDate;
        this.balance = balance;
        this.InvoicePDFUrl = invoicePDFUrl;
        this.PeriodTo = periodTo;
        this.Currency = currency;
        this.PeriodFrom = periodFrom;
    }
    /**
     * Leaves all eight fields null until their setters run.
     */
    public MyPremium(){

    }

    public String getInvoicePDFUrl() {
        return InvoicePDFUrl;
    }

    public void setInvoicePDFUrl(String invoicePDFUrl) {
        InvoicePDFUrl = invoicePDFUrl;
    }

    public String getPeriodTo() {
        return PeriodTo;
    }

    public void setPeriodTo(String periodTo) {
        PeriodTo = periodTo;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public String getPeriodFrom() {
        return PeriodFrom;
    }

    public void setPeriodFrom(String periodFrom) {
        PeriodFrom = periodFrom;
    }

    /**
     * Declared after the accessors that use it, which Java permits for instance fields; its
     * position has no effect on behavior.
     */
    String PeriodFrom;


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
