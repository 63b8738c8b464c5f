/*
 * Groups a list of PaybackDetails rows under three string labels, ie, d_name and cat.
 * PaybackDetails holds five Double values that all start at 0.0, so a new row contributes zero to
 * any sum until filled. PaybackDetails is a non-static inner class, so creating one needs an
 * existing Motor_output_kw_list instance. The item list is created empty with each object and is
 * exposed live through getItems.
 */
package com.zenrevo.myassetsin.Model;

import java.util.ArrayList;

public class Motor_output_kw_list {
    public class PaybackDetails {
        /**
         * Boxed Double fields accept null through the setters, so code that unboxes them for
         * arithmetic must expect a possible null after a set.
         */
        private Double r;
        private Double po;
        private Double pr;
        private Double d;
        private Double e;

        /**
         * Sets every value to 0.0 so a fresh row unboxes without a NullPointerException.
         */
        public PaybackDetails() {
            r=0.0;
            po=0.0;
            pr=0.0;
            d=0.0;
            e=0.0;
        }

        public Double getR() {
            return r;
        }

        public void setR(Double r) {
            this.r = r;
        }

        public Double getPo() {
            return po;
        }

        public void setPo(Double po) {
            this.po = po;
        }

        public Double getPr() {
            return pr;
        }

        public void setPr(Double pr) {
            this.pr = pr;
        }

        public Double getD() {
            return d;
        }

        public void setD(Double d) {
            this.d = d;
        }

        public Double getE() {
            return e;
        }

        public void setE(Double e) {
            this.e = e;
        }
    }

    /**
     * Field initializers, including the items list declared below, run before this body in Java,
     * so items is already an empty list here.
     */
    public Motor_output_kw_list() {
        this.ie = "";
        this.d_name = "";
        this.cat = "";
    }

    private String ie, d_name, cat;
    /**
     * Package-private, so classes in this package can reach the list directly as well as through
     * getItems.
     */
    ArrayList<PaybackDetails> items = new ArrayList<>();

    public String getIe() {
        return ie;
    }

    public void setIe(String ie) {
        this.ie = ie;
    }

    public String getD_name() {
        return d_name;
    }

    public void setD_name(String d_name) {
        this.d_name = d_name;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public ArrayList<PaybackDetails> getItems() {
        return items;
    }

    public void setItems(ArrayList<PaybackDetails> items) {
        this.items = items;
    }
}
