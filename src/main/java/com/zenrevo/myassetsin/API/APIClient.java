/*
 * Lazily builds one process-wide Retrofit client with Gson conversion and publishes a proxy for
 * the endpoint interface through static accessors. getAPIInterface returns null until the
 * constructor or getAPIClient has run at least once.
 */
package com.zenrevo.myassetsin.API;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {


    private static Retrofit retrofit = null;
    private static APIInterface apiInterface;
    Context mContext;
    public APIClient(Context context)
    {
        this.mContext = context;
        getAPIClient();
    }

    public static APIInterface getAPIInterface()
    {
        return apiInterface;
    }

    public static Retrofit getAPIClient()
    {

        if(retrofit==null)
        {
           // The api.baseUrl system property points the app at another server, such as a local one.
           retrofit = new Retrofit.Builder().baseUrl(System.getProperty("api.baseUrl", APIConstants.baseUrl)).addConverterFactory(GsonConverterFactory.create()).build();
        }
        // Runs on every call, so each call replaces the proxy even when the client already exists.
        apiInterface = retrofit.create(APIInterface.class);

        return retrofit;
    }
}
