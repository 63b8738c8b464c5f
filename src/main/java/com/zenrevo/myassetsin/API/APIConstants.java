package com.zenrevo.myassetsin.API;

import com.zenrevo.myassetsin.Utilities.Utils;

public class APIConstants {

    public static final String baseUrl = "https://mobile-api.example/";

    /**
     * Both keys are read once, when this class is first loaded.
     */
    public static final String MVWEBKEY = Utils.gettoken();
    public static final String MMWEBKEY = Utils.gettoken();

}
