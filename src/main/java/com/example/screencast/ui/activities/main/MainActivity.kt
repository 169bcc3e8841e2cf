/*
 * Hosts the home screen: a navigation drawer around a content layout, bound by hand in onCreate
 * into MainBinding, which every other method reads through mBinding. Taps on the cast tiles go
 * through listener objects, and once storage or media permissions are granted, the permission
 * lambda opens the screen named by mediaType through openMediaScreen. onResume rebuilds the drawer
 * menu and the premium-dependent views on each return, and shows an ad once when needsReload was
 * set. The back-press callback closes the drawer first, then either requests a rating or defers to
 * the exit helper, finishing only when that path returns true.
 */
package com.example.screencast.ui.activities.main

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBindings
import ads.AdsManager
import com.bumptech.glide.Glide
import com.example.screencast.ui.activities.appintro.AppIntro
import com.example.screencast.ui.activities.games.GamesListActivity
import com.google.android.material.navigation.NavigationView
import com.screenmirroring.miracast.screencast.cast.tv.R
import com.zipoapps.ads.PhShimmerBannerAdView
import com.zipoapps.permissions.MultiplePermissionsRequester
import config.PrefKeys
import databinding.ContentMainBinding
import databinding.MainBinding
import dialogs.CancelListener
import dialogs.OpenSettingsListener
import dialogs.RequesterRetryListener
import app.cast.ActivityHelper
import app.cast.ItemTracker
import app.ui.listeners.MainDrawerClickListener
import app.ui.listeners.MainGameClickListener
import app.ui.listeners.MainPhotoClickListener
import app.ui.listeners.MainVideoClickListener
import app.ui.listeners.ShareClickListener
import model.MediaType
import premium.PremiumManager
import premium.RateListener
import rating.RateManager
import strings.matchesManufacturer
import utils.BrowserUtils
import utils.EmailUtils

/**
 * Registers itself as the drawer's item listener in onCreate, so onNavigationItemSelected receives
 * every drawer tap.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Assigned in onCreate before setContentView; reading it earlier throws
     * UninitializedPropertyAccessException, and every other method depends on it.
     */
    lateinit var mBinding: MainBinding

    // Request permissions based on Android version:
    // - Above Android 10 (API 29): Request media permissions (READ_MEDIA_IMAGES/VIDEO for Android 13+,
    //   READ_EXTERNAL_STORAGE for Android 11+)
    // - Android 10 and below: Request both WRITE and READ external storage
    private var permissionGranted = false
    /**
     * As a field initializer, the permission array is chosen once per activity instance from the
     * running SDK level: API 33 and up takes the first branch, 30 to 32 the second, and anything
     * lower the third.
     */
    @JvmField val permissionRequester =
        MultiplePermissionsRequester(
            this,

            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                else -> arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            },
        ).apply {

            // Sets the flag and then opens the screen for whatever mediaType holds at that moment;
            // while mediaType is null nothing opens.
            f = {
                permissionGranted = true
                // Permission granted, open target media screen
                mediaType?.let { openMediaScreen(it) }
            }

            // show Toast that contains rationale text
            g = { _, _ ->
                Toast.makeText(
                    this@MainActivity,
                    getString(R.string.storage_and_location_rationale),
                    Toast.LENGTH_SHORT
                ).show()
            }

            // show dialog with a retry button
            h = { requester, _ ->
                AlertDialog.Builder(requester.c)
                    .setTitle(getString(R.string.permission_title))
                    .setMessage(getString(R.string.storage_and_location_rationale))
                    .setPositiveButton(
                        getString(R.string.ok),
                        RequesterRetryListener(requester)
                    )
                    .show()
            }

            // show dialog for "Never ask again" state
            i = { requester, result, neverAskAgain ->
                if (neverAskAgain) {
                    // This dialog appears only when neverAskAgain is true; otherwise this lambda
                    // shows nothing.
                    AlertDialog.Builder(requester.c)
                        .setTitle(getString(R.string.permission_title))
                        .setMessage(getString(R.string.storage_and_location_rationale))
                        .setPositiveButton(
                            getString(R.string.open_settings),
                            OpenSettingsListener(requester.c)
                        )
                        .setNegativeButton(getString(R.string.later), CancelListener())
                        .show()
                }
            }
        }



    @JvmField var wifiStateDialog: Dialog? = null
    /**
     * Filled in onCreate from the Wi-Fi system service, so it is usable only after onCreate has
     * run.
     */
    lateinit var wifiManager: WifiManager


    /**
     * Most branches end by passing the item to ItemTracker.trackItem. An id that matches no branch
     * skips tracking but still closes the drawer and returns true, so every selection counts as
     * handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navShare -> {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                // The shared text is the store listing address built from packageName plus a fixed
                // referrer query, so it follows the package of the running build.
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" + packageName + "&referrer=utm_source%3Dshare_my_app"
                )
                sendIntent.type = "text/plain"
                startActivity(Intent.createChooser(sendIntent, null))
                // recordShare runs as soon as the chooser is launched, not after a target is
                // picked, because startActivity does not wait for a result.
                PremiumManager.getInstance().recordShare()

                ItemTracker.trackItem(item)
            }

            R.id.navPrivacy -> {
                // The privacy and terms addresses are read from PremiumManager's settings under
                // PRIVACY_URL and TERMS_URL each time the item is tapped.
                BrowserUtils.openLink(
                    this,
                    PremiumManager.getInstance().settings.getString(PrefKeys.PRIVACY_URL)
                )

                ItemTracker.trackItem(item)
            }

            R.id.navTerms -> {
                BrowserUtils.openLink(
                    this,
                    PremiumManager.getInstance().settings.getString(PrefKeys.TERMS_URL)
                )

                ItemTracker.trackItem(item)
            }

            R.id.navRateUs -> {
                PremiumManager.getInstance().rateManager.showRateDialog(supportFragmentManager, -1, false, null)

                ItemTracker.trackItem(item)
            }

            R.id.navCustomerSupport -> {
                val email = getString(R.string.support_email)
                EmailUtils.sendEmail(
                    this,
                    email,
                    getString(R.string.support_email_vip)
                )

                ItemTracker.trackItem(item)
            }

            R.id.navRemoveAds -> {
                PremiumManager.getInstance()
                AdsManager.show(this, "drawer", -1)

                ItemTracker.trackItem(item)
            }

            R.id.tutorial -> {
                // The logger is registered and this activity is finished before AppIntro starts,
                // so going back from the intro does not return to this instance.
                ActivityHelper.registerActivityLogger(this)
                finish()
                startActivity(Intent(this, AppIntro::class.java))

                ItemTracker.trackItem(item)
            }
        }
        // Runs for every item, including those that just launched another screen.
        mBinding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Read by the permission lambda when a grant arrives, so the value it holds then decides which
     * activity opens.
     */
    @JvmField var mediaType: MediaType? = null

    /**
     * Consumed in onResume, where it is reset before the ad call, so setting it once yields at
     * most one ad on the next resume.
     */
    @JvmField var needsReload = false


    /**
     * The View parameter matches a click-handler signature. It shows an ad through AdsManager
     * under the "main_activity" tag, while the drawer's navRemoveAds item uses "drawer".
     */
    fun adpurches(view: View) {
        PremiumManager.getInstance()
        AdsManager.show(this, "main_activity", -1)
    }


    /**
     * The drawer is closed first, so coming back here shows the home content rather than an open
     * drawer. For example, MediaType.PHOTO starts ImageActivity, and a value with no branch only
     * closes the drawer and registers the logger.
     */
    fun openMediaScreen(mediaType: MediaType) {
        if (mBinding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mBinding.drawerLayout.closeDrawer(Gravity.LEFT)
        }
        ActivityHelper.registerActivityLogger(this)
        when (mediaType) {
            MediaType.VIDEO -> {
                startActivity(Intent(this@MainActivity, VideoActivity::class.java))
            }

            MediaType.PHOTO -> {
                startActivity(Intent(this@MainActivity, ImageActivity::class.java))
            }

            MediaType.GAME -> {
                startActivity(Intent(this@MainActivity, GamesListActivity::class.java))
            }

            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated and bound by hand. Each required child is looked up, and if one
        // is absent a NullPointerException naming its resource is thrown.
        val rootView = layoutInflater.inflate(R.layout.navigation_drawer, null, false)
        val drawerLayout = rootView as DrawerLayout

        // every view of the drawer layout is required
        fun missingView(parent: View, id: Int) =
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        val mainLayout = ViewBindings.findChildViewById<View>(rootView, R.id.mainLayout)
            ?: throw missingView(rootView, R.id.mainLayout)
        // Some lookups keep no result. They only assert that the view exists, since
        // ContentMainBinding receives just the views passed to its constructor below.
        ViewBindings.findChildViewById<PhShimmerBannerAdView>(mainLayout, R.id.adrelative)
            ?: throw missingView(mainLayout, R.id.adrelative)
        val castPhoto = ViewBindings.findChildViewById<ImageView>(mainLayout, R.id.cast_photo)
            ?: throw missingView(mainLayout, R.id.cast_photo)
        val castVideo = ViewBindings.findChildViewById<ImageView>(mainLayout, R.id.cast_video)
            ?: throw missingView(mainLayout, R.id.cast_video)
        val connectTv = ViewBindings.findChildViewById<ImageView>(mainLayout, R.id.connect_tv)
            ?: throw missingView(mainLayout, R.id.connect_tv)
        ViewBindings.findChildViewById<ConstraintLayout>(mainLayout, R.id.constraint1)
            ?: throw missingView(mainLayout, R.id.constraint1)
        ViewBindings.findChildViewById<TextView>(mainLayout, R.id.device)
            ?: throw missingView(mainLayout, R.id.device)
        val deviceName = ViewBindings.findChildViewById<TextView>(mainLayout, R.id.deviceName)
            ?: throw missingView(mainLayout, R.id.deviceName)
        val gamesImg = ViewBindings.findChildViewById<ImageView>(mainLayout, R.id.gamesImg)
            ?: throw missingView(mainLayout, R.id.gamesImg)
        val menuLeft = ViewBindings.findChildViewById<ImageView>(mainLayout, R.id.menu_left)
            ?: throw missingView(mainLayout, R.id.menu_left)
        val premiumTxt = ViewBindings.findChildViewById<TextView>(mainLayout, R.id.premium_txt)
            ?: throw missingView(mainLayout, R.id.premium_txt)
        val removeAdsImg = ViewBindings.findChildViewById<AppCompatImageView>(mainLayout, R.id.removeAdsImg)
            ?: throw missingView(mainLayout, R.id.removeAdsImg)
        ViewBindings.findChildViewById<ScrollView>(mainLayout, R.id.scrollView)
            ?: throw missingView(mainLayout, R.id.scrollView)
        ViewBindings.findChildViewById<TextView>(mainLayout, R.id.wifi)
            ?: throw missingView(mainLayout, R.id.wifi)
        val wifiName = ViewBindings.findChildViewById<TextView>(mainLayout, R.id.wifiName)
            ?: throw missingView(mainLayout, R.id.wifiName)
        // The cast throws ClassCastException if the mainLayout view is not a RelativeLayout.
        val content = ContentMainBinding(
            mainLayout as RelativeLayout,
            castPhoto, castVideo, connectTv, deviceName, gamesImg,
            menuLeft, premiumTxt, removeAdsImg, wifiName
        )
        val navigationView = ViewBindings.findChildViewById<NavigationView>(rootView, R.id.main_nav_view)
            ?: throw missingView(rootView, R.id.main_nav_view)
        // The same DrawerLayout instance fills both the root slot and a second constructor slot.
        mBinding = MainBinding(drawerLayout, drawerLayout, content, navigationView)
        setContentView(drawerLayout)


        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // When matchesManufacturer is true, only the capitalized model is shown. Otherwise the
        // capitalized manufacturer is prefixed, so manufacturer "acme" with model "T5" displays
        // "Acme T5".
        if (matchesManufacturer(model, manufacturer))
            mBinding.content.deviceName.text =
                capitalize(model)
        else
            mBinding.content.deviceName.text =
                capitalize(manufacturer) + " " + model

        // The SSID is read once here and is not refreshed on resume; a null ssid shows the no_wifi
        // string instead.
        val manager = applicationContext?.getSystemService(WIFI_SERVICE) as WifiManager
        wifiManager = manager
        val info = manager.connectionInfo
        if (info.ssid != null) {
            mBinding.content.wifiName.text = info.ssid
        }
        else {
            mBinding.content.wifiName.text = getString(R.string.no_wifi)
        }

        // The animated image is loaded only for non-premium users. onResume separately shows or
        // hides this view on every return.
        if (!PremiumManager.getInstance().isPremium())
            Glide.with(this)
                .asGif()
                .load(R.drawable.main_gif)
                .into(mBinding.content.removeAdsImg)


        // navigation view
        mBinding.navigationView.setNavigationItemSelectedListener(this)

        // listen to navigation drawer toggle
        mBinding.content.menuLeft.setOnClickListener(MainDrawerClickListener(this, 0))
        mBinding.content.connectTv.setOnClickListener(ShareClickListener(this))
        mBinding.content.castVideo.setOnClickListener(MainVideoClickListener(this))
        mBinding.content.castPhoto.setOnClickListener(MainPhotoClickListener(this))
        mBinding.content.gamesImg.setOnClickListener(MainGameClickListener(this))
        // Enabled from creation, so it handles back presses whenever the activity's lifecycle
        // keeps it active.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (mBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mBinding.drawerLayout.closeDrawer(GravityCompat.START)
                }

                else {
                    val app = PremiumManager.getInstance()
                    val rateManager = app.rateManager
                    // canShowRate needs the RATE_ON_BACK_PRESS setting plus a mode check.
                    // VALIDATE_INTENT requires the stored rate_intent to equal "positive", so a
                    // missing value falls back to the default and fails. ALL always passes and
                    // NONE never does.
                    val canShowRate = if (rateManager.configuration.getString(PrefKeys.RATE_ON_BACK_PRESS)) {
                        when (rateManager.configuration.getEnum(PrefKeys.RATE_MODE)) {
                            RateManager.RateMode.VALIDATE_INTENT ->
                                rateManager.preferences.readString("rate_intent", "") == "positive"
                            RateManager.RateMode.ALL -> true
                            RateManager.RateMode.NONE -> false
                        }
                    } else {
                        false
                    }
                    // When a rating is requested, exitFinish stays false and this press never
                    // finishes the activity. Otherwise the result of tryExit decides whether
                    // finish runs.
                    val toExit = if (canShowRate) {
                        var exitFinish = false
                        app.rateManager.requestRate(
                            this@MainActivity,
                            RateListener(this@MainActivity, app))
                        exitFinish
                    } else {
                        app.exitHelper.tryExit(this@MainActivity)
                    }
                    if (toExit) {
                        finish()
                    }
                }
            }


          }

        // Registered with this activity as the lifecycle owner, so the dispatcher removes the
        // callback when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onResume() {
        super.onResume()

        // Clearing the flag before showing the ad means a resume caused by the ad itself does not
        // trigger another one.
        if (needsReload) {
            needsReload = false
            ActivityHelper.showAdOnActivity(this)

        }

        // inflateMenu adds to the existing menu, so clearing it first keeps drawer items from
        // being duplicated across repeated resumes. Premium status is read again here, so a change
        // shows up on the next resume.
        mBinding.navigationView.menu.clear()
        if (PremiumManager.getInstance().isPremium()) {
            mBinding.navigationView.inflateMenu(R.menu.main_drawer_premium)
            mBinding.content.premiumTxt.visibility = View.GONE

            mBinding.content.removeAdsImg.visibility = View.GONE

        }
        else {
            mBinding.navigationView.inflateMenu(R.menu.main_drawer)
            mBinding.content.premiumTxt.visibility = View.VISIBLE

            mBinding.content.removeAdsImg.visibility = View.VISIBLE

        }
    }

    companion object {
        const val NO_FLAG = 0

        @JvmStatic
        fun capitalize(str: String): String {
            if (str.isEmpty()) return ""

            val first = str[0]

            return if (first.isUpperCase()) {
                str
            } else {
                first.uppercaseChar() + str.substring(1)
            }
        }
    }
}
