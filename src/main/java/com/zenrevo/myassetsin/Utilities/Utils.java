/*
 * Static helpers shared across screens: init loads typefaces, the connectivity service, an API
 * client, a global model and default shared preferences into static fields that the other methods
 * read, so it must run first. The contact-detail methods style support text views with colored
 * spans and wire them to dial, mail and browser intents. Scanning starts at scanProduct, which
 * stores a barcode integrator in a static field, then passes a consent check backed by the
 * isGDPRChecked preference and a camera permission check before the integrator launches the
 * capture screen. One static progress dialog is shown and hidden through paired calls.
 */
package com.zenrevo.myassetsin.Utilities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenrevo.myassetsin.API.APIClient;
import com.zenrevo.myassetsin.Activity.CustomScannerActivity;
import com.zenrevo.myassetsin.Model.GlobalModel;
import com.zenrevo.myassetsin.Model.Product_groups;
import com.zenrevo.myassetsin.Model.ScandetailsModel;
import com.zenrevo.myassetsin.R;
import com.google.zxing.integration.android.IntentIntegrator;

public class Utils {

    public static Typeface regTypeFace;
    public static Typeface boldTypeFace;
    public static Typeface medTypeFace;
    public static Typeface lightTypeFace;
    public static APIClient apiClient;
    /**
     * Context passed to init; the toast in showNetworkStatus and the privacy-link click handlers
     * launch through it, not through the caller's context.
     */
    static Context mContext;
    static ConnectivityManager connectivity;
    public static GlobalModel globalModel;
    /**
     * Set by scanProduct and read by checkPermissionAndScan; while it is null no scan starts.
     */
    private static IntentIntegrator integrator;
    /**
     * Empty until setToken is called; gettoken returns whatever was last set, held only in memory.
     */
    public static String token = "";
    /**
     * Default shared preferences from init; the consent flow stores the isGDPRChecked key here, so
     * the choice survives restarts.
     */
    public static SharedPreferences prefs;
    public static Boolean isGDPRChecked = false;

    /**
     * Only the most recently created dialog is kept, and hideProgressBar dismisses that one.
     */
    static ProgressDialog progressDialog;

    /**
     * Each call replaces every field, creating a new APIClient and GlobalModel, so state held in
     * the previous instances is no longer reachable through this class.
     */
    public static void init(Context context) {
        mContext = context;

        regTypeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/ABBvoice_A_Rg.ttf");
        boldTypeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/ABBvoice_A_Bd.ttf");
        medTypeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/ABBvoice_A_Md.ttf");
        lightTypeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/ABBvoice_A_Lt.ttf");
        connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        apiClient = new APIClient(mContext);
        globalModel = new GlobalModel();
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    public static GlobalModel getGlobalModel() {
        return globalModel;
    }

    public static String gettoken() {
        return token;
    }

    public static void setToken(String token) {
        Utils.token = token;
    }

    /**
     * Returns true as soon as any network reports CONNECTED. With none connected it shows a short
     * toast and returns false; if init has not run, connectivity is null and it returns false
     * without a toast.
     */
    public static boolean showNetworkStatus() {
        if (null != connectivity) {
            // get all network info
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (null != info) {
                for (int i = 0; i < info.length; i++) {
                    // check the network info state
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            // return false as a network state
            Toast.makeText(mContext, "No internet connectivity. Please try again later.", Toast.LENGTH_SHORT).show();
            return false;
        } else {

            return false;
        }
    }

    /**
     * Each call creates a new dialog and overwrites the field, so an earlier dialog still on
     * screen can no longer be reached by hideProgressBar.
     */
    public static void showProgressBar(Context context) {

        progressDialog = new ProgressDialog(context);


        progressDialog.setTitle("Fetching");
        progressDialog.setMessage("Fetching latest data");

        progressDialog.show();


    }

    /**
     * Precondition: showProgressBar must have run at least once, or the field is null and this
     * throws.
     */
    public static void hideProgressBar() {
        progressDialog.dismiss();
    }

    /**
     * Styles three text views from the product group's support data and makes each clickable: the
     * toll-free number opens the dialer, the email opens a mailto view and the privacy view opens
     * the group's link. The spanned text set further down replaces the plain text set first.
     */
    public static void setContactDetails(final Product_groups product_groups, TextView txttollfree, TextView txtemail, TextView txtprivacy, final Context ctx) {
        String txt_tollfree = "Toll free no - " + product_groups.getTollfree_no();
        String txt_email = "Email - " + product_groups.getSupport_email();

        txttollfree.setTypeface(lightTypeFace);
        txtemail.setTypeface(lightTypeFace);
        txtprivacy.setTypeface(lightTypeFace);


        txttollfree.setText(txt_tollfree);
        txtemail.setText(product_groups.getSupport_email());
        txtprivacy.setText(product_groups.getPrivacy_Lnk());

        Spannable word = new SpannableString(txt_tollfree);
        // Offset 15 is the length of the prefix "Toll free no - ", so only the number turns blue;
        // a number 1800 gives a 19-character string and a span from 15 to 19.
        word.setSpan(new ForegroundColorSpan(Color.BLUE), 15, txt_tollfree.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txttollfree.setText(word);


        word = new SpannableString(txt_email);
        // Offset 8 skips "Email - ", so only the address is red and underlined; the view shows the
        // prefixed string while the mailto intent uses the bare address.
        word.setSpan(new ForegroundColorSpan(Color.parseColor("#FF000F")), 8, txt_email.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        word.setSpan(new UnderlineSpan(), 8, txt_email.length(), 0);
        txtemail.setText(word);

        // The view shows the fixed label "Privacy Notice" rather than the link itself; 14 is that
        // label's length, so the whole label is blue and underlined.
        word = new SpannableString("Privacy Notice");
        word.setSpan(new ForegroundColorSpan(Color.BLUE), 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        word.setSpan(new UnderlineSpan(), 0, 14, 0);
        txtprivacy.setText(word);


        txttollfree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in and does
                // not place the call.
                intent.setData(Uri.parse("tel:" + product_groups.getTollfree_no()));
                ctx.startActivity(intent);
            }
        });

        txtemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The empty subject and body parameters leave those fields blank in the mail app.
                Uri data = Uri.parse("mailto:" + product_groups.getSupport_email() + "?subject=&body=");
                intent.setData(data);
                ctx.startActivity(intent);
            }
        });

        txtprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The link is parsed as given; it opens only if an installed app handles that URI.
                Uri data = Uri.parse(product_groups.getPrivacy_Lnk());
                intent.setData(data);
                ctx.startActivity(intent);
            }
        });
    }


    /**
     * Same styling and click wiring as setContactDetails, but reads the toll-free number, email
     * and privacy link from a scan result.
     */
    public static void setContactDetailsScan(final ScandetailsModel scandetailsModel, TextView txttollfree, TextView txtemail, TextView txtprivacy, final Context ctx) {
        String txt_tollfree = "Toll free no - " + scandetailsModel.getTollfree();
        String txt_email = "Email - " + scandetailsModel.getEmail();

        txttollfree.setTypeface(lightTypeFace);
        txtemail.setTypeface(lightTypeFace);
        txtprivacy.setTypeface(lightTypeFace);

        txttollfree.setText(txt_tollfree);
        txtemail.setText(scandetailsModel.getEmail());
        txtprivacy.setText(scandetailsModel.getPrivacyLnk());

        Spannable word = new SpannableString(txt_tollfree);
        // Same offsets as above: 15 skips "Toll free no - " and 8 skips "Email - ".
        word.setSpan(new ForegroundColorSpan(Color.BLUE), 15, txt_tollfree.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txttollfree.setText(word);


        word = new SpannableString(txt_email);
        word.setSpan(new ForegroundColorSpan(Color.parseColor("#FF000F")), 8, txt_email.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        word.setSpan(new UnderlineSpan(), 8, txt_email.length(), 0);
        txtemail.setText(word);

        word = new SpannableString("Privacy Notice");
        word.setSpan(new ForegroundColorSpan(Color.BLUE), 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        word.setSpan(new UnderlineSpan(), 0, 14, 0);
        txtprivacy.setText(word);


        txttollfree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + scandetailsModel.getTollfree()));
                ctx.startActivity(intent);
            }
        });

        txtemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri data = Uri.parse("mailto:" + scandetailsModel.getEmail() + "?subject=&body=");
                intent.setData(data);
                ctx.startActivity(intent);
            }
        });

        txtprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri data = Uri.parse(scandetailsModel.getPrivacyLnk());
                intent.setData(data);
                ctx.startActivity(intent);
            }
        });

    }




    /**
     * Three outcomes: if the camera is already granted, the scan starts at once; if Android
     * reports that a rationale should be shown, the consent dialog appears first; otherwise the
     * permission request goes straight out. ctx must be an Activity for the casts below.
     */
    private static void checkPermissionAndScan(final Context ctx) {
        int permissionCheckCamera = ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA);

        if (permissionCheckCamera == PackageManager.PERMISSION_GRANTED) {
            if (integrator != null) {
                integrator.setOrientationLocked(false);
                Log.i("ok","initiate here");
                // initiateScan launches the capture activity set in scanProduct for a result,
                // which returns to the calling activity.
                integrator.initiateScan();
            }
        } else {
            // Show rationale and request permission.
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) ctx, Manifest.permission.CAMERA)) {

                final Dialog dialog = new Dialog(ctx);
                dialog.setContentView(R.layout.custom_dialog);

                TextView txt_privacylink = dialog.findViewById(R.id.txt_privacylink);
                Spannable word = new SpannableString(txt_privacylink.getText().toString());

                // Colors the last 20 characters of the layout's text, so that text must be at
                // least 20 characters long or setSpan gets a negative start and throws.
                word.setSpan(new ForegroundColorSpan(Color.BLUE), (txt_privacylink.getText().length() - 20), txt_privacylink.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                txt_privacylink.setText(word);

                txt_privacylink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri data = Uri.parse("https://company.example/privacy");
                        intent.setData(data);
                        // Launched through mContext from init, not through ctx.
                        mContext.startActivity(intent);
                    }
                });

                Button btn_submit = dialog.findViewById(R.id.btn_submit);
                Button btn_Disagree = dialog.findViewById(R.id.btn_Disagree);
                CheckBox checkBox_term1 = dialog.findViewById(R.id.checkbox_term1);

                btn_submit.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (checkBox_term1.isChecked()) {
                            // commit writes the flag synchronously before the permission request
                            // below is made.
                            prefs.edit().putBoolean("isGDPRChecked", true).commit();

                            // Asks for camera and fine location together under request code 100;
                            // the answer arrives at the activity's permission-result callback, not
                            // here.
                            ActivityCompat.requestPermissions((Activity) ctx, new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION}, 100);
                            if ((permissionCheckCamera == PackageManager.PERMISSION_GRANTED)) {
                                if (integrator != null) {
                                    integrator.setOrientationLocked(false);
                                    integrator.initiateScan();
                                }
                            }
                        }
                        // The dialog closes whether or not the box was ticked; if it was not
                        // ticked, nothing is stored and no request is made.
                        dialog.dismiss();
                    }
                });

                btn_Disagree.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Disagree records false, so the next scanProduct call shows the consent
                        // dialog again.
                        prefs.edit().putBoolean("isGDPRChecked", false).commit();
                        dialog.dismiss();
                    }
                });

                dialog.show();

            } else {
                // No explanation needed.  Request the permission.
                ActivityCompat.requestPermissions((Activity) ctx, new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION}, 100);
            }
        }
    }

    /**
     * Entry point for scanning: ctx must be an Activity, because the integrator is built on it and
     * scan results return there. The integrator is stored before the consent check because
     * checkPermissionAndScan reads it from the static field.
     */
    public static void scanProduct(Context ctx) {

        integrator = new IntentIntegrator((Activity) ctx);
        integrator.setOrientationLocked(false);
        // Uses the app's own capture screen instead of the library's default one.
        integrator.setCaptureActivity(CustomScannerActivity.class);
        integrator.setCameraId(0);

        checkGDPRandScanPermission(ctx);
    }

    private static void addOverlayView(Activity context) {
        View view=new View(context);
        ViewGroup rootView = context.findViewById(android.R.id.content);
        rootView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static void checkGDPRandScanPermission(Context ctx)
    {
        // The flag defaults to false, so a fresh install always sees the consent dialog before any
        // permission check.
        if(prefs.getBoolean("isGDPRChecked", false))
        {
            checkPermissionAndScan(ctx);
        }
        else
        {
            checkGDPR(ctx);
        }
    }
    /**
     * Shows the consent dialog built from custom_dialog. Only Submit with the box ticked stores
     * true and goes on to the permission check; Submit without the tick just closes the dialog;
     * Disagree stores false.
     */
    private static void checkGDPR(final Context ctx) {
        final Dialog dialog = new Dialog(ctx);
        dialog.setContentView(R.layout.custom_dialog);

        TextView txt_privacylink = dialog.findViewById(R.id.txt_privacylink);
        Spannable word = new SpannableString(txt_privacylink.getText().toString());

        // Same rule as in the rationale dialog: the last 20 characters turn blue, so the text
        // needs at least 20 characters.
        word.setSpan(new ForegroundColorSpan(Color.BLUE), (txt_privacylink.getText().length() - 20), txt_privacylink.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_privacylink.setText(word);

        txt_privacylink.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri data = Uri.parse("https://company.example/privacy");
                intent.setData(data);
                mContext.startActivity(intent);
            }
        });
        Button btn_submit = dialog.findViewById(R.id.btn_submit);
        Button btn_Disagree = dialog.findViewById(R.id.btn_Disagree);
        CheckBox checkBox_term1 = dialog.findViewById(R.id.checkbox_term1);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (checkBox_term1.isChecked()) {
                    prefs.edit().putBoolean("isGDPRChecked", true).commit();
                    // Continues into the permission check with the same ctx, which can show the
                    // rationale dialog from the same layout a second time.
                    checkPermissionAndScan(ctx);
                }
                dialog.dismiss();
            }
        });

        btn_Disagree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                prefs.edit().putBoolean("isGDPRChecked", false).commit();
                dialog.dismiss();
            }
        });

        dialog.show();
    }


}
