package com.zenrevo.myassetsin.Activity;

import android.content.Intent;

/**
 * Shows one drawing, whose full link DrawCategoryDetails passes as "File".
 */
public class ShowDrawingPDFActivity extends ShowMMPDFActivtiy {

    @Override
    String getFileUrl(Intent intent) {
        return intent.getStringExtra("File");
    }
}
