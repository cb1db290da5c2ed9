/*
 * Shows the ad passed in the launching intent, and a static flag lets only one instance show an ad
 * at a time. onCreate claims the flag, pins the screen orientation, reads the ad and placement
 * extras, builds the content view and a display object from the ad, and reports the display.
 * onSaveInstanceState marks the bundle so that a recreated instance ends the ad instead of showing
 * it again. The flag is set back to false by onBackPressed and releaseAndFinish, which dismissAd
 * and the catch blocks of onCreate call; onDestroy leaves it unchanged.
 */
package com.batch.android;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Surface;
import android.view.WindowManager;

import com.batch.android.a.e;
import com.batch.android.a.h;
import com.batch.android.b.a;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Activity used to display Ad.
 * Only one instance of this activity can exist at a time. Further attempts to open it while one is shown are aborted.
 */
@a
public final class AdActivity extends Activity
{
    
    /**
     * Shared by all instances. onCreate claims it with compareAndSet, so of two launches only the
     * first proceeds, and every later launch finishes at once until the flag is set back to false.
     */
    private static AtomicBoolean adShown = new AtomicBoolean(false);
    private h adDisplay;
    private com.batch.android.a.a ad;
    private String placement;
    
    /**
     * Extra keys read in onCreate: AD_KEY holds the serializable ad and PLACEMENT_KEY holds the
     * placement string.
     */
    public static final String AD_KEY = "ba_ad";
    public static final String PLACEMENT_KEY = "ba_placement";
    
    private static final String RECREATION_KEY = "activityRecreation";
    private static final String SAVED_AD_KEY = "savedAd";
    private static final String SAVED_PLACEMENT_KEY = "savedPlacement";
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // Check for re-creation
        if (savedInstanceState != null && savedInstanceState.getBoolean(RECREATION_KEY, false))
        {
            // A recreated instance restores ad and placement, makes the same two closing calls as
            // onBackPressed, then finishes with the flag released. A null ad or placement throws
            // into the catch, which still releases the flag and finishes.
            try
            {
                ad = (com.batch.android.a.a) savedInstanceState.getSerializable(SAVED_AD_KEY);
                if (ad == null)
                {
                    throw new NullPointerException("Ad is null");
                }
                
                placement = savedInstanceState.getString(SAVED_PLACEMENT_KEY);
                if (placement == null)
                {
                    throw new NullPointerException("Placement is null");
                }
                
                com.batch.android.g.a.h().c(ad, placement);
                
                // Caught exception handled in block below.
                dismissAd();
            }
            catch (Exception e)
            {
                com.batch.android.e.q.a("Error while finishing ad display after activity recreation", e);
                releaseAndFinish();
            }
            
            // Returning here skips the compareAndSet below, so a recreation is never rejected as a
            // second ad.
            return;
        }
        
        // Unless it's a re-creation, don't allow multiple Ad opened at the same time.
        if (!adShown.compareAndSet(false, true))
        {
            // Any exception here, such as a missing or wrongly typed extra, is swallowed, so the
            // activity still reaches finish below.
            try
            {
                Serializable ad = getIntent().getSerializableExtra(AD_KEY);
                String placement = getIntent().getStringExtra(PLACEMENT_KEY);
                com.batch.android.g.a.h().e((com.batch.android.a.a) ad, placement);
            }
            catch (Exception e)
            {
            }
            
            com.batch.android.e.q.c("AdActivity already shown, aborting");
            com.batch.android.e.q.a(false, "Batch.Ads.display : a runtime error ocurred during ad display, please report it.");
            finish();
            return;
        }
        
        // Orientation handling
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Configuration screenConfig = getResources().getConfiguration();
        int rotation = wm.getDefaultDisplay().getRotation();
        
        // phone stays true when the unrotated screen is portrait. For example, a landscape
        // configuration at ROTATION_90 keeps it true, but a landscape configuration at ROTATION_0
        // sets it false.
        boolean phone = true;
        if ((screenConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180))
                || (screenConfig.orientation == Configuration.ORIENTATION_PORTRAIT && (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270)))
        {
            phone = false;
        }
        
        // Force the rotation by defining the requestedOrientation
        if (phone)
        {
            // Each case turns the current rotation into a fixed requested orientation, so the ad
            // screen stops following later rotations. An unknown rotation leaves the orientation
            // unset.
            switch (rotation)
            {
                case Surface.ROTATION_0:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                case Surface.ROTATION_90:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case Surface.ROTATION_180:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    break;
                case Surface.ROTATION_270:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    break;
                default:
                    break;
            }
        }
        else
        {
            switch (rotation)
            {
                case Surface.ROTATION_0:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case Surface.ROTATION_90:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    break;
                case Surface.ROTATION_180:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    break;
                case Surface.ROTATION_270:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                default:
                    break;
            }
        }
        
        // Initialize elements of the AdActivity
        try
        {
            // Ad & placement retrieval from extras
            ad = (com.batch.android.a.a) getIntent().getSerializableExtra(AD_KEY);
            // If the AD_KEY extra is missing, ad is null and this call throws into the catch
            // below.
            e instanceBuilder = e.a(ad.b());
            placement = getIntent().getStringExtra(PLACEMENT_KEY);
            
            setContentView(instanceBuilder.a());
            // adDisplay is assigned before it is bound, so onDestroy runs its teardown even if the
            // next call fails.
            adDisplay = instanceBuilder.b();
            adDisplay.a(this, ad, placement);
            
            // Register display
            com.batch.android.g.a.h().a(ad, placement);
        }
        catch (Exception e)
        {
            // ad and placement may still be null here, depending on which step failed.
            com.batch.android.e.q.a("Error while creating Ad activity", e);
            com.batch.android.g.a.h().e(ad, placement);
            releaseAndFinish();
        }
        
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putBoolean(RECREATION_KEY, true);
        outState.putSerializable(SAVED_AD_KEY, ad);
        outState.putSerializable(SAVED_PLACEMENT_KEY, placement);
    }
    
    @Override
    protected void onDestroy()
    {
        try
        {
            // adDisplay is null when onCreate ended early, so teardown runs only for an instance
            // that reached setup.
            if (adDisplay != null)
            {
                adDisplay.b(this, ad, placement);
            }
        }
        catch (Exception e)
        {
            com.batch.android.e.q.a("Error while destroying AdActivity", e);
        }
        finally
        {
            // The finally block clears the fields and calls super.onDestroy even when teardown
            // throws.
            ad = null;
            placement = null;
            adDisplay = null;
            
            super.onDestroy();
        }
    }
    
    @Override
    public void onBackPressed()
    {
        // The flag is freed before the default back handling finishes the activity.
        com.batch.android.g.a.h().c(ad, placement);
        com.batch.android.g.a.h().d(ad, placement);
        adShown.set(false);
        super.onBackPressed();
    }
    
    /**
     * Call this method when the ad display finished
     * This will allow a new ad to be opened with this instance.
     */
    public void dismissAd()
    {
        com.batch.android.g.a.h().d(ad, placement);
        releaseAndFinish();
    }
    
    /**
     * Freeing the flag before finishing lets the next launch pass the compareAndSet in onCreate.
     */
    private void releaseAndFinish()
    {
        adShown.set(false);
        finish();
    }
    
}
