/*
 * Holds the build-configured base URL and two keys, each filled from Utils.gettoken when this
 * class initializes.
 */
package com.zenrevo.myassetsin.API;

import com.zenrevo.myassetsin.BuildConfig;
import com.zenrevo.myassetsin.Utilities.Utils;

public class APIConstants {

    public static final String baseUrl = BuildConfig.BASE_URL;

    public static final String MVWEBKEY = Utils.gettoken();
    public static final String MMWEBKEY = Utils.gettoken();

}
