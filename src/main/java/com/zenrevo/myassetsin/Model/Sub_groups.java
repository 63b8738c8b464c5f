package com.zenrevo.myassetsin.Model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable like Product_groups, which carries it between screens. products starts empty.
 */
public class Sub_groups implements Serializable {
    private String name = "";
    private String icon_ref = "";
    private ArrayList<Products> products = new ArrayList<>();

    public String getName() {
        return name;
    }

    public String getIcon_ref() {
        return icon_ref;
    }

    public ArrayList<Products> getProducts() {
        return products;
    }
}
