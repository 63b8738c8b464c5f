/*
 * Keeps one lazily created, process-wide record of a product's code, plant code, location, PPMV,
 * year, serial number, sale order number and coordinates. Callers reach it only through
 * getInstance, and every caller gets the same object, so a value set on one screen is read on
 * another. The string fields stay null until set, while latitude and longitude default to 0.0.
 * Nothing resets the instance, so values from one product persist until overwritten.
 */
package com.zenrevo.myassetsin.Model;

/**
 * singleton holding the scanned product's details
 */

public class ProductCode {
    /**
     * Stays null until the first getInstance call creates the shared object.
     */
    private static ProductCode mProductCode;
    /**
     * All start null, so readers should check before use.
     */
    private String productCode, productPlantCode, productLocation, productPPMV,productYearOfMfg,productSerialNumber, productSaleOrderNumber;
    /**
     * Primitive doubles, so an unset coordinate reads as 0.0 rather than null and cannot be told
     * apart from a real 0.0.
     */
    private double productLatitude, productLongitude;

    /**
     * The first call creates the instance; every later call returns that same object, so fields
     * set earlier are still present.
     */
    public static ProductCode getInstance() {
        if (mProductCode == null) {
            mProductCode = new ProductCode();
        }
        return mProductCode;
    }

    public String getProductSerialNumber() {
        return productSerialNumber;
    }

    public void setProductSerialNumber(String productSerialNumber) {
        this.productSerialNumber = productSerialNumber;
    }

    public String getProductYearOfMfg() {
        return productYearOfMfg;
    }

    public void setProductYearOfMfg(String productYearOfMfg) {
        this.productYearOfMfg = productYearOfMfg;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductPlantCode() {
        return productPlantCode;
    }

    public void setProductPlantCode(String productPlantCode) {
        this.productPlantCode = productPlantCode;
    }

    public String getProductLocation() {
        return productLocation;
    }

    public void setProductLocation(String productLocation) {
        this.productLocation = productLocation;
    }

    public String getProductPPMV() {
        return productPPMV;
    }

    public void setProductPPMV(String productPPMV) {
        this.productPPMV = productPPMV;
    }

    public String getProductSaleOrderNumber() {
        return productSaleOrderNumber;
    }

    public void setProductSaleOrderNumber(String productSaleOrderNumber) {
        this.productSaleOrderNumber = productSaleOrderNumber;
    }

    public double getProductLatitude() {
        return productLatitude;
    }

    public void setProductLatitude(double productLatitude) {
        this.productLatitude = productLatitude;
    }

    public double getProductLongitude() {
        return productLongitude;
    }

    public void setProductLongitude(double productLongitude) {
        this.productLongitude = productLongitude;
    }
}
