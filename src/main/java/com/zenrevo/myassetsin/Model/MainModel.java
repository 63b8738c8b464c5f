/*
 * Top-level serializable model holding a timestamp, a status and the list of product groups. Java
 * serialization of it also walks every Product_groups element and what they contain.
 */
package com.zenrevo.myassetsin.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class MainModel implements Serializable {
    private String tStamp = "";
    private String status = "";

    /**
     * Starts empty rather than null so callers can iterate right away; the setter stores the
     * passed list without copying.
     */
    private ArrayList<Product_groups> product_groups = new ArrayList<>();


    /**
     * This pair and the gettStamp/settStamp pair below read and write the same tStamp field, so
     * either can be used interchangeably.
     */
    public String getTStamp() {
        return tStamp;
    }

    public void setTStamp(String tStamp) {
        this.tStamp = tStamp;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public String gettStamp() {
        return tStamp;
    }

    public void settStamp(String tStamp) {
        this.tStamp = tStamp;
    }


    public ArrayList<Product_groups> getProduct_groups() {
        return product_groups;
    }

    public void setProduct_groups(ArrayList<Product_groups> product_groups) {
        this.product_groups = product_groups;
    }

}
