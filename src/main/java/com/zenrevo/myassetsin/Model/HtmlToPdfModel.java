package com.zenrevo.myassetsin.Model;

/**
 * Answer of testHtmltoPdf, which no screen calls; GlobalModel only holds one.
 */
public class HtmlToPdfModel {
}
