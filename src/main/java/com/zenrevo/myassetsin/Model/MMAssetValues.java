/*
 * Models a status string plus one Data record of motor asset values, laid out for Gson: field
 * names match JSON keys by default, and one key containing a space is mapped explicitly. Data is a
 * non-static inner class, so each Data instance is bound to an enclosing MMAssetValues. Every Data
 * string starts empty, while the data reference itself starts null, so readers should check
 * getData before using its fields. The record keeps datasheet, catalogue, rating, electrical and
 * mechanical attributes, each as free text with no parsing or validation.
 */
package com.zenrevo.myassetsin.Model;

import com.google.gson.annotations.SerializedName;

public class MMAssetValues {
    /**
     * All values are stored as strings, so numbers such as kilowatt or voltage keep whatever
     * format the source supplied and need parsing before arithmetic.
     */
    public class Data {
        private String datasheet_reference = "";
        private String kilowatt = "";
        private String category = "";
        private String catalogue = "";
        private String pole = "";
        private String voltage = "";
        private String mounting = "";
        private String frequency = "";
        private String terminal_box = "";
        private String gad_reference = "";

        /**
         * Gson reads and writes this field under the JSON key "frame size", with a space, because
         * a Java name cannot hold one; the other fields keep their own names as keys.
         */
        @SerializedName("frame size")
        private String frame_size = "";

        public String getDatasheet_reference() {
            return datasheet_reference;
        }

        public void setDatasheet_reference(String datasheet_reference) {
            this.datasheet_reference = datasheet_reference;
        }

        public String getKilowatt() {
            return kilowatt;
        }

        public void setKilowatt(String kilowatt) {
            this.kilowatt = kilowatt;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getCatalogue() {
            return catalogue;
        }

        public void setCatalogue(String catalogue) {
            this.catalogue = catalogue;
        }

        public String getPole() {
            return pole;
        }

        public void setPole(String pole) {
            this.pole = pole;
        }

        public String getVoltage() {
            return voltage;
        }

        public void setVoltage(String voltage) {
            this.voltage = voltage;
        }

        public String getMounting() {
            return mounting;
        }

        public void setMounting(String mounting) {
            this.mounting = mounting;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getTerminal_box() {
            return terminal_box;
        }

        public void setTerminal_box(String terminal_box) {
            this.terminal_box = terminal_box;
        }

        public String getGad_reference() {
            return gad_reference;
        }

        public void setGad_reference(String gad_reference) {
            this.gad_reference = gad_reference;
        }

        public String getFrame_size() {
            return frame_size;
        }

        public void setFrame_size(String frame_size) {
            this.frame_size = frame_size;
        }
    }

    private String status = "";
    /**
     * Starts null, unlike status, so getData returns null until setData is called or a parser
     * fills it.
     */
    private Data data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
