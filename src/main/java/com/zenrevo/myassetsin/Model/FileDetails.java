package com.zenrevo.myassetsin.Model;

import java.io.Serializable;

/**
 * One drawing file. The file name is the fifth "/" segment of fileUrl, as DrawCategoryDetails
 * reads it.
 */
public class FileDetails implements Serializable {
    private String fileUrl = "";

    public String getFileUrl() {
        return fileUrl;
    }
}
