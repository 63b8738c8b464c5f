/*
 * Declares the Retrofit POST endpoints. Each is resolved against the client's base URL and sends a
 * ProductDetails body that the Gson converter serializes. Callers pass header values as plain
 * strings, and a Call does nothing until it is executed or enqueued.
 */
package com.zenrevo.myassetsin.API;

import com.zenrevo.myassetsin.Model.HtmlToPdfModel;
import com.zenrevo.myassetsin.Model.MMAssetParams;
import com.zenrevo.myassetsin.Model.MMAssetValues;
import com.zenrevo.myassetsin.Model.MMCategories;
import com.zenrevo.myassetsin.Model.MainModel;
import com.zenrevo.myassetsin.Model.ProductDetails;
import com.zenrevo.myassetsin.Model.ScandetailsModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface APIInterface {


    @POST("m_getprodtree")
    Call<MainModel> getProductTree(@Body ProductDetails productDetails, @Header("Content-Type") String contentType);

    /**
     * Typed as Object, so Gson parses the reply into generic maps, lists and primitives rather
     * than a model class.
     */
    @POST("m_auth")
    Call<Object> getToken(@Body ProductDetails productDetails, @Header("Content-Type") String contentType);

    @POST("m_parseqrcode")
    Call<ScandetailsModel> getScanDetails(@Body ProductDetails productDetails, @Header("Content-Type") String contentType);

    /**
     * This and the next two endpoints also take an Accept header, so callers supply two header
     * strings, Accept first and then Content-Type.
     */
    @POST("getCategories_mm")
    Call<MMCategories> getCategories(@Body ProductDetails productDetails, @Header("Accept") String accept, @Header("Content-Type") String contentType);

    @POST("getAssetDetails_mm")
    Call<MMAssetValues> getAssetDetails(@Body ProductDetails productDetails, @Header("Accept") String accept, @Header("Content-Type") String contentType);

    @POST("getAssetParamValues_mm")
    Call<MMAssetParams> getAssetParamValues(@Body ProductDetails productDetails, @Header("Accept") String accept, @Header("Content-Type") String contentType);

    @POST("testHtmltoPdf")
    Call<HtmlToPdfModel> getHtmlPdfDetails (@Body ProductDetails productDetails, @Header("Content-Type") String contentType);

}
