/*
 * Runs a full-screen barcode scanner around the ZXing embedded DecoratedBarcodeView. A
 * CaptureManager reads scan options from the launching intent, decodes and hands the result back.
 * Every lifecycle, state-saving and permission callback is forwarded to it, since it needs them to
 * run the camera. Pinch gestures scale the preview view, and each creation picks a random
 * translucent mask colour with the laser hidden.
 */
package com.zenrevo.myassetsin.Activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Button;

import com.zenrevo.myassetsin.R;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.Random;

public class CustomScannerActivity extends Activity implements View.OnTouchListener {

    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;
    private Button switchFlashlightButton;
    private ViewfinderView viewfinderView;
    private BarcodeView surfaceview;
    private ScaleGestureDetector scaleGestureDetector;
    /**
     * Accumulated across gestures and kept between 1.0 and maxScaleFactor, so the zoom level
     * carries over from one pinch to the next.
     */
    private float scaleFactor =1.0f;
    private float maxScaleFactor =4.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_scanner);

        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner);
        viewfinderView = barcodeScannerView.getViewFinder();
        surfaceview = barcodeScannerView.getBarcodeView();
        surfaceview.setOnTouchListener(this);
        scaleGestureDetector = new ScaleGestureDetector(this,new ScaleListener());


        if (!hasFlash() && switchFlashlightButton != null) {
            switchFlashlightButton.setVisibility(View.GONE);
        }

        // Must exist before onResume, which forwards to it; initializeFromIntent also restores
        // from savedInstanceState when one is given.
        capture = new CaptureManager(this, barcodeScannerView);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();

        // Alpha 100 of 255 keeps the mask see-through, and a new colour is drawn on every
        // creation, including after rotation.
        changeMaskColor(null);
        changeLaserVisibility(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys the scanner view consumes stop there; all others fall through to the default
        // activity handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleGestureDetector.onTouchEvent(event);
        // Consuming every touch means the preview's own onTouchEvent never runs; touches only feed
        // the pinch detector.
        return true;
    }

    // Pinch-to-zoom on the camera preview, clamped between 1x and maxScaleFactor
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector){
            scaleFactor *=detector.getScaleFactor();
            // Example: at 3.0, a step factor of 1.5 gives 4.5, which is clamped to 4.0. At 1.0, a
            // pinch-in step of 0.8 gives 0.8, which is raised to 1.0.
            scaleFactor = Math.max(1.0f,Math.min(scaleFactor,maxScaleFactor));
            // Scales the drawn view about its centre, its default pivot, instead of changing the
            // camera's own zoom.
            surfaceview.setScaleX(scaleFactor);
            surfaceview.setScaleY(scaleFactor);
            return true;
        }
    }
    /**
     * Check if the device's camera has a Flashlight.
     * @return true if there is Flashlight, otherwise false.
     */
    private boolean hasFlash() {
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public void changeMaskColor(View view) {
        Random rnd = new Random();
        int color = Color.argb(100, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        viewfinderView.setMaskColor(color);
    }

    public void changeLaserVisibility(boolean visible) {
        viewfinderView.setLaserVisibility(visible);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded so CaptureManager can act on the result of the permission request it made.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
