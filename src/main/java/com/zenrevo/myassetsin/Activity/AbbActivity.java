/*
 * Gives the app's screens a shared base: a custom action bar with an optional back arrow and logo,
 * and removal of the app cache directory whenever any subclass is destroyed. Subclasses call
 * setActionBarStuff from onCreate. Taps on the arrow and on its surrounding layout both go to
 * onBackPressed.
 */
package com.zenrevo.myassetsin.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zenrevo.myassetsin.R;
import com.zenrevo.myassetsin.Utilities.Utils;

import java.io.File;
import java.io.Serializable;

public class AbbActivity extends AppCompatActivity implements Serializable {

    TextView actionBarTitle;
    ImageView actionBarBack;

    LinearLayout lyt_back;
    ImageView actionLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates a fresh action_bar layout on each call. When getSupportActionBar returns null,
     * nothing is attached and the view fields stay unset.
     */
    public void setActionBarStuff(boolean displayBackImage, boolean displayLogo, String title) {

        ActionBar actionBar = this.getSupportActionBar();

        LayoutInflater mInflater = getLayoutInflater();

        View mCustomView = mInflater.inflate(R.layout.action_bar, null);
        if (actionBar != null) {

            actionBar.setCustomView(mCustomView);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            // Hiding the default title and up arrow leaves only the custom view's own title and
            // back image on screen.
            actionBar.setDisplayHomeAsUpEnabled(false);

            actionBarTitle = mCustomView.findViewById(R.id.titletext);
            actionBarBack = mCustomView.findViewById(R.id.goback);
            lyt_back = mCustomView.findViewById(R.id.lyt_back);
            actionLogo = mCustomView.findViewById(R.id.action_logo);

            actionBarTitle.setTypeface(Utils.boldTypeFace);
            actionBarTitle.setText(title);

            if (displayBackImage) {
                actionBarBack.setVisibility(View.VISIBLE);

            } else {
                actionBarBack.setVisibility(View.GONE);

            }

            if(displayLogo)
            {
                actionLogo.setVisibility(View.VISIBLE);
            }
            else {
                actionLogo.setVisibility(View.GONE);
            }

            // The wrapper layout and the arrow get the same handler, so lyt_back stays clickable
            // even when the arrow is GONE.
            lyt_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AbbActivity.this.onBackPressed();
                }
            });
            actionBarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AbbActivity.this.onBackPressed();
                }
            });
        }

    }

    @Override
    public void setContentView(int layoutResID) {

        super.setContentView(layoutResID);
    }

    @Override
    protected void onDestroy() {

        // Runs for every subclass, so closing any screen wipes files cached by all screens;
        // deleteCache swallows any exception.
        deleteCache(AbbActivity.this);
        super.onDestroy();

    }

    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first because File.delete cannot remove a non-empty directory. It stops at the
     * first child that fails, leaving later siblings in place. It returns false for null or for a
     * path that is neither a file nor a directory. The directory passed in is removed as well.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }

            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
}
