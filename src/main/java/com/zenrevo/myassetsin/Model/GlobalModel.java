/*
 * Keeps one process-wide copy of each model object in static fields, so every screen reads and
 * writes the same instances. The fields are public as well as exposed through accessors, so a
 * direct assignment and a setter call have the same effect. Getters hand out the live objects,
 * which means a change made through one caller is seen by all others. Replacing a model through a
 * setter swaps the reference for everyone who reads it afterwards.
 */
package com.zenrevo.myassetsin.Model;

import java.util.ArrayList;

public class GlobalModel {
    /**
     * Each field is created eagerly when the class loads, so getters never return null unless a
     * setter is passed null.
     */
    public static MainModel mainModel = new MainModel();
    public static MMCategories mmCategores = new MMCategories();

    public static MMAssetParams mmAssetParams = new MMAssetParams();

    public static MMAssetValues mmAssetValues = new MMAssetValues();

    public static ScandetailsModel scandetailsModel = new ScandetailsModel();

    public static HtmlToPdfModel htmlToPdfModel = new HtmlToPdfModel();

    public static ArrayList<Drawings> drawings = new ArrayList<>();

    public static MainModel getMainModel() {
        return mainModel;
    }

    public static void setMainModel(MainModel mainModel) {
        GlobalModel.mainModel = mainModel;
    }

    public static MMCategories getMmCategores() {
        return mmCategores;
    }

    public static void setMmCategores(MMCategories mmCategores) {
        GlobalModel.mmCategores = mmCategores;
    }

    public static MMAssetParams getMmAssetParams() {
        return mmAssetParams;
    }


    public static MMAssetValues getMmAssetValues() {
        return mmAssetValues;
    }

    public static ScandetailsModel getScandetailsModel() {
        return scandetailsModel;
    }

    public static void setScandetailsModel(ScandetailsModel scandetailsModel) {
        GlobalModel.scandetailsModel = scandetailsModel;
    }

    /**
     * Though declared without static, this writes the shared static field, so calling it on any
     * instance replaces the value seen through every static getter.
     */
    public void setMmAssetParams(MMAssetParams mmAssetParams) {
        GlobalModel.mmAssetParams = mmAssetParams;
    }

    /**
     * Returns the same shared mmCategores object as the static getMmCategores.
     */
    public MMCategories getMMCategories() {
        return mmCategores;
    }

    public void setMmAssetValues(MMAssetValues mmAssetValues) {
        GlobalModel.mmAssetValues = mmAssetValues;
    }

    public static HtmlToPdfModel getHtmlToPdfModel() {
        return htmlToPdfModel;
    }

    public static void setHtmlToPdfModel(HtmlToPdfModel htmlToPdfModel) {
        GlobalModel.htmlToPdfModel = htmlToPdfModel;
    }

    /**
     * The list is shared and mutable; adding drawings through the returned reference updates the
     * global state directly.
     */
    public static ArrayList<Drawings> getDrawings() {
        return drawings;
    }

    public static void setDrawings(ArrayList<Drawings> drawings) {
        GlobalModel.drawings  = drawings;
    }
}
