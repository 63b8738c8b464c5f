package com.zenrevo.myassetsin.Model;

/**
 * Request body of every APIInterface call. Gson writes only the fields that were set.
 */
public class ProductDetails {
    private String identity, webkey, category, rating, voltage, pole, mounting, frequency, qrcode;

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setWebkey(String webkey) {
        this.webkey = webkey;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public void setPole(String pole) {
        this.pole = pole;
    }

    public void setMounting(String mounting) {
        this.mounting = mounting;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    /**
     * The text read from an asset's label.
     */
    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
