package com.zenrevo.myassetsin.Model;

/**
 * Answer of getAssetParamValues_mm: the values each of the five parameters takes in one category.
 * data starts null, as in MMAssetValues.
 */
public class MMAssetParams {
    public class Data {
        private String[] rating = {};
        private String[] voltage = {};
        private String[] pole = {};
        private String[] mounting = {};
        private String[] frequency = {};

        public String[] getRating() {
            return rating;
        }

        public String[] getVoltage() {
            return voltage;
        }

        public String[] getPole() {
            return pole;
        }

        public String[] getMounting() {
            return mounting;
        }

        public String[] getFrequency() {
            return frequency;
        }
    }

    private String status = "";
    private Data data;

    public Data getData() {
        return data;
    }
}
