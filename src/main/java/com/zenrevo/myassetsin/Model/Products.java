/*
 * Serializable record for one product: its name, product and plant codes, an order number and
 * links or references for brochure, FAQ, video, manual and spares. Every string starts empty and
 * order starts at 0, so a new product has no null fields until a setter passes null. The accessors
 * simply read and write the fields without checks.
 */
package com.zenrevo.myassetsin.Model;

import java.io.Serializable;

public class Products implements Serializable {
    private String brochure = "";
    private String faq = "";
    private String name = "";
    private String plant_code = "";
    private String video = "";
    private String manual = "";
    private String product_code = "";
    private String spares = "";
    /**
     * A boxed Integer defaulting to 0; setOrder can store null, which would throw if later unboxed
     * for sorting or comparison.
     */
    private Integer order = 0;

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getBrochure() {
        return brochure;
    }

    public void setBrochure(String brochure) {
        this.brochure = brochure;
    }

    public String getFaq() {
        return faq;
    }

    public void setFaq(String faq) {
        this.faq = faq;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlant_code() {
        return plant_code;
    }

    public void setPlant_code(String plant_code) {
        this.plant_code = plant_code;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getManual() {
        return manual;
    }

    public void setManual(String manual) {
        this.manual = manual;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    /**
     * Lists every field except spares.
     */
    @Override
    public String toString() {
        return "ClassPojo [brochure = " + brochure + ", faq = " + faq + ", name = " + name + ", plant_code = " + plant_code + ", video = " + video + ", manual = " + manual + ", product_code = " + product_code + ", order = " + order + "]";
    }

    public String getSpares() {
        return spares;
    }

    public void setSpares(String spares) {
        this.spares = spares;
    }
}
