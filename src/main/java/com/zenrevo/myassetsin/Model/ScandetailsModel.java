/*
 * Serializable model of one scanned item's details: serial number, business unit, location, year,
 * group and product names and headers, document and video references, contact details, status,
 * sale order number, rtc, coordinates, spares, privacy link and a list of Drawings. Every string
 * starts empty and the drawings list starts empty, so a new model has no nulls until a setter
 * passes one. All values are kept as strings, including the coordinates, so they are shown as
 * received and need parsing for numeric use. Accessors read and write fields without checks, and
 * the drawings list is shared live with callers.
 */
package com.zenrevo.myassetsin.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class ScandetailsModel implements Serializable {
    /**
     * Empty-string defaults let views show a blank value instead of the text "null" before data
     * arrives.
     */
    private String serialNo = "";
    private String bunit = "";
    private String location = "";
    private String manfYear = "";
    private String pGroupName = "";
    private String pHeader = "";
    private String pName = "";
    private String manual = "";
    private String faq = "";
    private String brochure = "";
    private String video = "";
    private String tollfree = "";
    private String email = "";
    private String status = "";
    private String soNo = "";


    private String rtc = "";
    /**
     * Latitude and longitude are strings here, unlike the double coordinates in ProductCode, so
     * copying between the two needs parsing or formatting.
     */
    private String latitude = "";
    private String longitude = "";

    private String spares = "";

    private String privacylnk = "";



    /**
     * Java serialization of this model also writes every Drawings element and, through them, their
     * file details.
     */
    private ArrayList<Drawings> draw = new ArrayList<>();

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getBunit() {
        return bunit;
    }

    public void setBunit(String bunit) {
        this.bunit = bunit;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getManfYear() {
        return manfYear;
    }

    public void setManfYear(String manfYear) {
        this.manfYear = manfYear;
    }

    /**
     * The accessor names keep a lowercase p after get and set, matching the pGroupName field.
     */
    public String getpGroupName() {
        return pGroupName;
    }

    public void setpGroupName(String pGroupName) {
        this.pGroupName = pGroupName;
    }

    public String getpHeader() {
        return pHeader;
    }

    public void setpHeader(String pHeader) {
        this.pHeader = pHeader;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getManual() {
        return manual;
    }

    public void setManual(String manual) {
        this.manual = manual;
    }

    public String getFaq() {
        return faq;
    }

    public void setFaq(String faq) {
        this.faq = faq;
    }

    public String getBrochure() {
        return brochure;
    }

    public void setBrochure(String brochure) {
        this.brochure = brochure;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getTollfree() {
        return tollfree;
    }

    public void setTollfree(String tollfree) {
        this.tollfree = tollfree;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSoNo() {
        return soNo;
    }

    public void setSoNo(String soNo) {
        this.soNo = soNo;
    }


    public String getRtc() {
        return rtc;
    }

    public void setRtc(String rtc) {
        this.rtc = rtc;
    }


    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getSpares() {
        return spares;
    }

    public void setSpares(String spares) {
        this.spares = spares;
    }


    /**
     * The PrivacyLnk accessors read and write the privacylnk field.
     */
    public String getPrivacyLnk() {
        return privacylnk;
    }

    public void setPrivacyLnk(String privacylnk) {
        this.privacylnk = privacylnk;
    }

    /**
     * Returns the live list; the setter stores the given reference without copying, so later
     * changes by the caller show up here.
     */
    public ArrayList<Drawings> getDraw() {
        return draw;
    }

    public void setDraw(ArrayList<Drawings> draw) {
        this.draw = draw;
    }
}
