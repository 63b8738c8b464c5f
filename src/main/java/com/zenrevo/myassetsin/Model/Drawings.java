/*
 * Holds two lists of file details for one set of drawings, split into a GA list and a scheme list;
 * both start empty and are swapped whole through their setters.
 */
package com.zenrevo.myassetsin.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class Drawings implements Serializable {
    /**
     * The getter returns this live list, so a caller adding to it changes this object; the setter
     * stores the given reference as is.
     */
    private ArrayList<FileDetails> gaDraw = new ArrayList<>();

    private ArrayList<FileDetails> schemeDraw = new ArrayList<>();


    public ArrayList<FileDetails> getGaDraw() {
        return gaDraw;
    }

    public void setGaDraw(ArrayList<FileDetails> gaDraw) {
        this.gaDraw = gaDraw;
    }

    public ArrayList<FileDetails> getSchemeDraw() {
        return schemeDraw;
    }

    public void setSchemeDraw(ArrayList<FileDetails> schemeDraw) {
        this.schemeDraw = schemeDraw;
    }
}
