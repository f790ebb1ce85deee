/*
 * Walks an ordered list of ad network names, the "waterfall", to load, preload, render and show
 * banners, native ads and interstitials. init builds the ordering (FAN then ADMANAGER unless one
 * was set before), initializes the controller singleton of each listed network and stores all four
 * controllers in this object's fields. Every load, show, preload and render method takes a level,
 * looks up the network name at that index and dispatches to the matching controller or SDK call.
 * Listeners and controllers are handed that level so the chain can move on. Interstitials are tied
 * to a last-in-first-out callback queue: showInterstitial pushes the caller's continuation, and
 * runCallback pops and runs it. The shared fields interOnScreen, lastInterstitialTime and
 * pendingDelayedRequests decide when an interstitial may be shown or reloaded, and init must run
 * first because the other methods read context, networkOrder and the network fields.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ads.FakeInterActivity;
import com.billing.FeatureExplainerBillingActivity;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzadz;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.GooglePlayServicesViewBinder;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;
import com.statusmaker.vidx.R;

import androidx.appcompat.app.AlertDialog;

import ads.core.AdController;
import ads.core.CallableQueue;
import ads.facebook.FacebookAdController;
import app.ads.core.facebook.FacebookBannerListener;
import ads.facebook.FacebookNativeListener;
import app.ads.core.google.AdManagerBannerListener;
import app.ads.core.google.AdManagerController;
import app.ads.core.google.AdManagerNativeAdListener;
import app.ads.core.google.AdManagerNativeListener;
import app.ads.core.google.AdMobBannerListener;
import app.ads.core.google.AdMobController;
import app.ads.core.google.AdMobNativeAdListener;
import app.ads.core.google.AdMobNativeListener;
import app.ads.core.mopub.MoPubAdController;
import app.ads.core.mopub.MoPubBannerListener;
import app.ads.core.mopub.MoPubNativeListener;

import app.billing.BillingManager;
import app.crash.CrashReporter;

import es.dmoral.toasty.Toasty;
import g.n.b.d.a.u.g_2;
import g.n.b.d.i.a.al2;
import g.n.b.d.i.a.g5;
import g.n.b.d.i.a.gk2;
import g.n.b.d.i.a.hn2;
import g.n.b.d.i.a.ja;
import g.n.b.d.i.a.kn2;
import g.n.b.d.i.a.ln2;
import g.n.b.d.i.a.ok2;
import g.n.b.d.i.a.ol2;
import g.n.b.d.i.a.vk2;
import g.n.b.d.i.a.zj2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class AdManager {

    /**
     * Tag for this class's own log lines. The constructor adds it to loggableTags so that log()
     * lets these lines through.
     */
    public static String logTag = "g.a.a.a";
    /**
     * The lint suppression covers the Context that this singleton keeps through a static
     * reference.
     */
    @SuppressLint("StaticFieldLeak")
    public static AdManager instance;
    /**
     * Static, so the assignment through this.debug in init sets it for the whole process. It gates
     * debug log lines and toasts.
     */
    public static boolean debug;
    /**
     * Copied into the Mobile Ads request configuration when the ordering contains ADMOB.
     */
    public static List<String> testDeviceIds = Arrays.asList("80E528DC7EA9B9787D8701264A0BA2B6");
    /**
     * Set by setCurrentActivity. It supplies the context for the MoPub debug toasts and launches
     * the billing screen from the remove-ads button.
     */
    public static Activity currentActivity = null;

    /**
     * Network names indexed by level, so networkOrder.get(level) is the network tried at that
     * step. Recognised names are FAN, FAN_BKP, ADMOB, ADMANAGER and MOPUB; any other name reaches
     * a default branch and nothing happens for that level. init fills it only when it is still
     * null, so a custom order can be set before init.
     */
    public static List<String> networkOrder = null;
    /**
     * Epoch milliseconds compared against inter_interval in showInterstitial. While it stays 0,
     * the elapsed time is the full current epoch value, so the interval check always passes.
     */
    public long lastInterstitialTime = 0;

    public Context context;
    /**
     * Replaced by a new main-looper Handler on every showInterstitial call, so it only refers to
     * the latest timeout post.
     */
    public Handler handler;
    public String title;
    public Drawable icon;
    /**
     * title, icon and padding are stored by setTitleAndIcon and are not read anywhere in this
     * class.
     */
    public int padding;
    /**
     * Limits loadInterWithDelay to one scheduled reload at a time. It is incremented when a reload
     * is posted and decremented after that reload has run.
     */
    public int pendingDelayedRequests = 0;
    /**
     * Set true by onInterShown and reset by init. While true, every network branch of
     * showInterstitialLevel refuses to show, the fake interstitial is skipped, and the five-second
     * timeout does not run the callback.
     */
    public boolean interOnScreen = false;
    /**
     * Cleared at the start of loadNative.
     */
    public boolean nativeLoading = false;
    /**
     * Whitelist of tags checked by log(). Each constructor call appends the same five tags again,
     * and duplicates change nothing because log() only uses contains.
     */
    public static List<String> loggableTags = new ArrayList<>();


    /**
     * The four network fields are assigned at the end of init and stay null until then.
     */
    public FacebookAdController facebookNetwork = null;
    public MoPubAdController mopubNetwork = null;
    public AdMobController admobNetwork = null;
    public AdManagerController adManagerNetwork = null;
    public AlertDialog loader = null;
    public g_2 adConfig;


    /**
     * Registers the tags of the core, Facebook, MoPub and Ad Manager controllers and of this
     * class, so that log() accepts them.
     */
    public AdManager() {
        loggableTags.add(AdController.logTag);
        loggableTags.add(FacebookAdController.logTag2);
        loggableTags.add(MoPubAdController.logTag);
        loggableTags.add(AdManagerController.logTag);
        loggableTags.add(AdManager.logTag);

    }

    /**
     * Returns the literal string "null" instead of a null reference for an unset ordering or an
     * out-of-range level, so a switch on the result falls into default instead of throwing. For
     * example, with the order [FAN, ADMANAGER], level 2 and level -1 both give "null".
     */
    public static String getNetworkName(int level) {

        if (networkOrder == null || (level >= networkOrder.size() || level <0))
            return "null";
        else
            return networkOrder.get(level);
    }

    /**
     * SINGLETON - Get instance of this object
     *
     * @return - instance of AdManager class
     */
    public static AdManager getInstance() {

        // Created on the first call. Later calls, including those made by the network controllers
        // through the adManager field that init gives them, get the same object.
        if (instance == null) { // So that we don't flood the App with AdManager objects multiple times when launched
            instance = new AdManager();
        }
        return instance;
    }

    public static long initTime;

    /**
     * initialize the Ad Networks and necessary resources
     *
     * @param context activity or context from which AdManager is called.
     * @param debug   enables test placements and debug toasts
     */
    public void init(Context context, boolean debug) {

        log(logTag, "init");
        // Start time for the "ms since init" suffix that log() appends.
        initTime = Calendar.getInstance().getTimeInMillis();
        interOnScreen = false;

        if (networkOrder == null) {
            networkOrder = Arrays.asList("FAN", "ADMANAGER");
        }

        // String.join needs API 26, hence the version check. This reads the static flag before
        // init stores the debug argument near its end, so it reflects the value from before this
        // call.
        if (AdManager.debug && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            log(logTag, "ordering = " + String.join(", ", networkOrder));
        }
        // One try covers the whole loop, so an exception from one network skips every later
        // network in the ordering. The controller fields below are still filled either way.
        try {
            for (String network : networkOrder) {

                log(logTag, "init " + network);
                switch (network) {

                    // The Facebook controller is initialized here as well, because the MoPub
                    // banner and native requests register a Facebook renderer.
                    case "MOPUB":
                        FacebookAdController.getInstance().initialize2(context, debug);
                        if (MoPubAdController.instance == null)
                            MoPubAdController.instance = new MoPubAdController();

                        MoPubAdController.instance.initialize(context, debug);
                        break;
                    case "ADMOB":
                        if (AdMobController.instance == null)
                            AdMobController.instance = new AdMobController();

                        AdMobController.instance.context = context;
                        AdMobController.instance.showToas = debug;
                        AdMobController.instance.adManager = AdManager.getInstance();

                        // Builds a fresh mutable list for the configuration, and tolerates
                        // testDeviceIds having been set to null.
                        List<String> testDevices = new ArrayList<>();
                        if (testDeviceIds != null) {
                            testDevices.addAll(testDeviceIds);
                        }
                        // request configuration carrying the test device ids
                        MobileAds.setRequestConfiguration(new RequestConfiguration(-1, -1, null, testDevices, null));
                        // No completion listener is passed, so init does not wait for Mobile Ads
                        // to finish starting.
                        MobileAds.initialize(context, null);
                        break;
                    case "FAN":
                        FacebookAdController.getInstance().initialize2(context, debug);
                        break;
                    case "ADMANAGER":
                        if (AdManagerController.instance == null)
                            AdManagerController.instance = new AdManagerController();

                        AdManagerController.instance.context = context;
                        AdManagerController.instance.showToas = debug;
                        AdManagerController.instance.adManager = AdManager.getInstance();
                        // The controller is told its own level. indexOf gives the first
                        // occurrence, so with a duplicated entry it gets the earlier index.
                        AdManagerController.instance.onNetworkInitialized(networkOrder.indexOf("ADMANAGER"));
                        break;

                }
            }
        } catch (Exception e) {
            if (AdManager.debug) {
                log(logTag, e.getMessage());
            }
            // Initialization errors are reported and swallowed, so init always goes on to store
            // the context and the controllers.
            CrashReporter.getInstance().report(logTag + " > init", e);

        }
        log(logTag, "package name = " + context.getPackageName());

        // Assigns the static debug field through the instance.
        this.debug = debug;
        this.context = context;
        // Every controller is created even when its network is absent from the ordering, so all
        // four fields are non-null once init returns.
        facebookNetwork = FacebookAdController.getInstance();
        if (AdMobController.instance == null)
            AdMobController.instance = new AdMobController();

        admobNetwork = AdMobController.instance;

        if (AdManagerController.instance == null)
            AdManagerController.instance = new AdManagerController();

        adManagerNetwork = AdManagerController.instance;


        if (MoPubAdController.instance == null)
            MoPubAdController.instance = new MoPubAdController();

        mopubNetwork = MoPubAdController.instance;

    }

    /**
     * Drops messages whose tag is not whitelisted, right-justifies the text to 100 characters,
     * appends the elapsed time since init, and picks the log priority from keywords. Because
     * "inter" is tested first, "loadInterWithDelay, ..." is logged at error level even though it
     * mentions no failure. "init FAN" is logged at verbose level because it contains "init ". A
     * banner message that does not contain "inter" is logged at debug level.
     */
    public static void log(String tag, String message) {
        if (loggableTags == null || !loggableTags.contains(tag)) return;

        // A 150-character message becomes its first 99 characters plus "..", 101 characters, which
        // exceeds the width and gets no padding. A 20-character message gets 80 leading spaces.
        message = String.format("%1$100s", (message.length() > 100) ? message.substring(0, 99) + ".." : message);
        message += " : (" + (Calendar.getInstance().getTimeInMillis() - initTime) + " ms since init)";

        if (message.toLowerCase().contains("inter")) {
            Log.e(tag, message);
        } else if (message.toLowerCase().contains("banner")) {
            Log.d(tag, message);
        } else if (message.toLowerCase().contains("init ")) {
            Log.v(tag, message);
        } else {
            Log.i(tag, message);
        }
    }

    @Deprecated
    public void loadBanner(Activity a, View v, int level) {

        // Views are looked up inside v when a view is supplied, otherwise in the activity layout.
        // The shimmer is used without a null check, so the layout must contain shimmer_container.
        ShimmerFrameLayout shimmer = v == null ? a.findViewById(R.id.shimmer_container) : v.findViewById(R.id.shimmer_container);
        shimmer.setVisibility(View.VISIBLE);
        shimmer.startShimmer();
        LinearLayout bannerContainer = v == null ? a.findViewById(R.id.banner_container) : v.findViewById(R.id.banner_container);

        // Requires a non-null networkOrder.
        if (networkOrder.size() > level) {
            String network = getNetworkName(level);
            log(logTag, "loadBanner - " + network);

            switch (network) {
                case "ADMANAGER": {
                    AdManagerController adManagerController = adManagerNetwork;
                    try {
                        PublisherAdView adView = new PublisherAdView(a);
                        String adUnitId = a.getString(R.string.admanager_banner);
                        // In debug the test unit replaces the real one before the "NA" check, so
                        // only the chosen placement decides whether this level is skipped.
                        String placement = adManagerController.showToas ? a.getString(R.string.admanager_test_banner) : adUnitId;
                        if (placement.equalsIgnoreCase("NA")) {
                            // Recurses through the controller's AdManager, which is this
                            // singleton, with the same activity and view.
                            adManagerController.adManager.loadBanner(a, v, level + 1);
                            break;
                        }
                        adView.setAdUnitId(placement);
                        bannerContainer.addView(adView);
                        Display display = a.getWindowManager().getDefaultDisplay();
                        DisplayMetrics metrics = new DisplayMetrics();
                        display.getMetrics(metrics);
                        // adaptive banner size for the screen width in dp
                        adView.setAdSizes(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(a, (int) (metrics.widthPixels / metrics.density)));
                        PublisherAdRequest adRequest = adManagerController.buildAdRequest();
                        adView.e.j(adRequest.request);
                        // The listener receives the level, shimmer, container and placement, so it
                        // can reveal the banner or continue the waterfall.
                        adView.setAdListener(new AdManagerBannerListener(adManagerController, a, v, level, shimmer, bannerContainer, placement));
                    } catch (Exception e) {
                        log(AdManagerController.logTag, "exception rendering banner - message = " + e.getMessage());
                    }
                    break;
                }
                // FAN_BKP shares this branch and differs only in the placement string that is
                // picked below.
                case "FAN_BKP":
                case "FAN": {
                    FacebookAdController facebookController = facebookNetwork;
                    // The ad layout is added to the container before loading, so the listener has
                    // a view to fill.
                    NativeAdLayout nativeAdLayout = new NativeAdLayout(facebookController.context);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.setMargins(0, 0, 0, 0);
                    bannerContainer.addView(nativeAdLayout, params);
                    String placementId = null;
                    String networkName = networkOrder.get(level);
                    if (networkName.equalsIgnoreCase("FAN")) {
                        placementId = facebookController.context.getResources().getString(R.string.fb_banner);
                    } else if (networkName.equalsIgnoreCase("FAN_BKP")) {
                        placementId = facebookController.context.getResources().getString(R.string.fb_banner_2);
                    }
                    NativeBannerAd bannerAd = new NativeBannerAd(facebookController.context, placementId);
                    // A missing or "NA" placement skips the request and goes straight to the next
                    // level.
                    if (placementId != null && !placementId.equalsIgnoreCase("NA")) {
                        if (facebookController.showToas) {
                            Toasty.success(facebookController.context, "facebook banner placementId = " + placementId).show();
                        }
                        FacebookBannerListener listener = new FacebookBannerListener(facebookController, bannerAd, nativeAdLayout, shimmer, bannerContainer, a, v, level);
                        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(listener).build());
                        break;
                    }
                    facebookController.adManager.loadBanner(a, v, level + 1);
                    break;
                }
                case "ADMOB": {
                    AdMobController admobController = admobNetwork;
                    try {
                        AdView adView = new AdView(a);
                        String adUnitId = a.getString(R.string.google_banner);
                        // Unlike ADMANAGER, the real unit id is checked for "NA" before the test
                        // unit is substituted, so a disabled slot is skipped even in debug.
                        if (adUnitId.equalsIgnoreCase("NA")) {
                            admobController.adManager.loadBanner(a, v, level + 1);
                            break;
                        }
                        String placement = admobController.showToas ? a.getString(R.string.google_test_banner) : adUnitId;
                        if (admobController.showToas) {
                            Toasty.success(admobController.context, "google banner placement = " + placement).show();
                        }
                        adView.setAdUnitId(placement);
                        bannerContainer.addView(adView);
                        Display display = a.getWindowManager().getDefaultDisplay();
                        DisplayMetrics metrics = new DisplayMetrics();
                        display.getMetrics(metrics);
                        // adaptive banner size for the screen width in dp
                        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(a, (int) (metrics.widthPixels / metrics.density)));
                        // Builds the request through kn2 and hn2, adding the hard-coded id to the
                        // builder's d list before the request is created.
                        kn2 requestBuilder = new kn2();
                        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                        hn2 request = new hn2(requestBuilder);
                        adView.e_3.j(request);
                        adView.setAdListener(new AdMobBannerListener(admobController, a, v, level, shimmer, bannerContainer, placement));
                    } catch (Exception e) {
                        // the banner is simply not shown
                    }
                    break;
                }
                case "MOPUB": {
                    // There is no "NA" check here, so the MoPub request is always made with the
                    // configured unit.
                    MoPubAdController mopubController = mopubNetwork;
                    MoPubBannerListener listener = new MoPubBannerListener(mopubController, v, bannerContainer, shimmer, a, level);
                    String adUnitId = mopubController.context.getResources().getString(R.string.mopub_banner);
                    if (mopubController.showToas) {
                        Toasty.success(currentActivity, "mopub banner placement = " + adUnitId).show();
                    }
                    MoPubNative moPubNative = new MoPubNative(mopubController.context, adUnitId, listener);
                    HashMap<String, Object> localExtras = new HashMap<>();
                    // The native_banner extra is set to true on this request. The native path
                    // below passes empty extras instead.
                    localExtras.put("native_banner", Boolean.TRUE);
                    moPubNative.setLocalExtras(localExtras);
                    // Three renderers are registered for three view bindings: MoPub's own static
                    // format, Facebook ads and Google ads, each bound to its own layout.
                    moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(new ViewBinder.Builder(R.layout.native_ad_list_item)
                            .titleId(R.id.native_title).textId(R.id.native_text).mainImageId(R.id.native_main_image)
                            .iconImageId(R.id.native_icon_image).callToActionId(R.id.native_cta)
                            .privacyInformationIconImageId(R.id.native_privacy_information_icon_image).build()));
                    FacebookAdRenderer.FacebookViewBinder facebookBinder = new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_banner_ad_layout_fb)
                            .titleId(R.id.native_ad_title).textId(R.id.native_ad_title)
                            .sponsoredNameId(R.id.native_ad_sponsored_label).adIconViewId(R.id.native_icon_view)
                            .advertiserNameId(R.id.native_ad_social_context)
                            .callToActionId(R.id.native_ad_call_to_action)
                            .adChoicesRelativeLayoutId(R.id.ad_choices_container).build();
                    moPubNative.registerAdRenderer(new FacebookAdRenderer(facebookBinder));
                    moPubNative.registerAdRenderer(new GooglePlayServicesAdRenderer(new GooglePlayServicesViewBinder.Builder(R.layout.admob_mopub_native_banner_layout)
                            .iconImageId(R.id.native_icon_image).titleId(R.id.native_title).textId(R.id.native_text)
                            .callToActionId(R.id.native_cta)
                            .privacyInformationIconImageId(R.id.native_privacy_information_icon_image).build()));
                    moPubNative.makeRequest();
                    break;
                }
                default:
                    break;
            }
        } else {
            // Every level has been tried, so the banner area and its placeholder are removed from
            // the layout.
            bannerContainer.setVisibility(View.GONE);
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
        }
    }

    @Deprecated
    public void loadNative(Activity a, View v, int level) {

        log(logTag, "load native, network = " + level);
        nativeLoading = false;

        FrameLayout container;
        ShimmerFrameLayout shimmer;
        if (v == null) {
            container = a.findViewById(R.id.fl_adplaceholder);
            shimmer = a.findViewById(R.id.shimmer_container);
        } else {
            container = v.findViewById(R.id.fl_adplaceholder);
            shimmer = v.findViewById(R.id.shimmer_container);
        }

        // The shimmer may be missing here, unlike in loadBanner, so every use of it in this method
        // is guarded.
        if (shimmer != null) {
            shimmer.setVisibility(View.VISIBLE);
            shimmer.startShimmer();
        } else {
            log(logTag, "container shimmer still null");
        }

        // networkOrder must be set.
        if (networkOrder.size() > level) {

            String network = networkOrder.get(level);
            log(logTag, "loadNative - " + network);

            switch (network) {
                case "ADMANAGER": {
                    AdManagerController adManagerController = adManagerNetwork;
                    VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                    // With startMuted false, native video ads start with sound on.
                    videoOptionsBuilder.startMuted = false;
                    VideoOptions videoOptions = videoOptionsBuilder.build();
                    NativeAdOptions.Builder nativeOptionsBuilder = new NativeAdOptions.Builder();
                    nativeOptionsBuilder.videoOptions = videoOptions;
                    NativeAdOptions nativeOptions = nativeOptionsBuilder.build();
                    String adUnitId = a.getString(R.string.admanager_native);
                    // In debug the test native unit replaces the real one. ADMANAGER native has no
                    // "NA" check.
                    if (adManagerController.showToas) {
                        adUnitId = a.getString(R.string.admanager_test_native);
                    }
                    if (adManagerController.showToas) {
                        Toasty.success(adManagerController.context, "google inter placement = " + adUnitId).show();
                    }
                    // Fails fast on a null activity before the loader builder is created.
                    Preconditions.checkNotNull(a, "context cannot be null");
                    ok2 clientFactory = al2.j.b;
                    ja adapterCreator = new ja();
                    // native ad loader builder
                    ol2 adLoaderBuilder = (ol2) new vk2(clientFactory, a, adUnitId, adapterCreator).b(a, false);
                    // The first listener gets the container and the shimmer for display. The
                    // second, registered below, gets the activity, view and level.
                    AdManagerNativeListener nativeListener = new AdManagerNativeListener(adManagerController, container, a, shimmer);
                    try {
                        // Each registration catches its own RemoteException and only logs it, so
                        // building goes on with whatever registrations succeeded.
                        adLoaderBuilder.w3(new g5(nativeListener));
                    } catch (RemoteException e) {
                        g.n.b.d.d.a.f3("Failed to add google native ad listener", e);
                    }
                    AdManagerNativeAdListener adListener = new AdManagerNativeAdListener(adManagerController, a, v, level);
                    try {
                        adLoaderBuilder.e3(new zj2(adListener));
                    } catch (RemoteException e) {
                        g.n.b.d.d.a.f3("Failed to set AdListener.", e);
                    }
                    try {
                        adLoaderBuilder.x5(new zzadz(nativeOptions));
                    } catch (RemoteException e) {
                        g.n.b.d.d.a.f3("Failed to specify native ad options", e);
                    }
                    AdLoader adLoader;
                    try {
                        // If building fails, adLoader is left null.
                        adLoader = new AdLoader(a, adLoaderBuilder.p7());
                    } catch (RemoteException e) {
                        g.n.b.d.d.a.V2("Failed to build AdLoader.", e);
                        adLoader = null;
                    }
                    // The Ad Manager request comes from the controller's buildAdRequest.
                    adLoader.loadAd(adManagerController.buildAdRequest());
                    break;
                }
                case "FAN": {
                    FacebookAdController facebookController = facebookNetwork;
                    // FAN native has no "NA" check and only one placement, so FAN_BKP falls into
                    // default for native loads.
                    String placementId = facebookController.context.getResources().getString(R.string.fb_native);
                    if (facebookController.showToas) {
                        Toasty.success(facebookController.context, "facebook native placement = " + placementId).show();
                    }
                    NativeAd nativeAd = new NativeAd(facebookController.context, placementId);
                    FacebookNativeListener listener = new FacebookNativeListener(facebookController, a, v, level, nativeAd, container, shimmer);
                    nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build());
                    break;
                }
                case "ADMOB": {
                    AdMobController admobController = admobNetwork;
                    VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                    videoOptionsBuilder.startMuted = false;
                    VideoOptions videoOptions = videoOptionsBuilder.build();
                    NativeAdOptions.Builder nativeOptionsBuilder = new NativeAdOptions.Builder();
                    nativeOptionsBuilder.videoOptions = videoOptions;
                    NativeAdOptions nativeOptions = nativeOptionsBuilder.build();
                    String adUnitId = a.getString(R.string.google_native);
                    // A disabled AdMob native slot is handed to the controller's loadNextNative
                    // with the current level, instead of recursing here.
                    if (adUnitId.equalsIgnoreCase("NA")) {
                        admobController.loadNextNative(a, v, level);
                        break;
                    }
                    if (admobController.showToas) {
                        adUnitId = a.getString(R.string.google_test_ad_native);
                    }
                    if (admobController.showToas) {
                        Toasty.success(admobController.context, "google native placement = " + adUnitId).show();
                    }
                    Preconditions.checkNotNull(a, "context cannot be null");
                    ok2 clientFactory = al2.j.b;
                    ja adapterCreator = new ja();
                    // native ad loader builder
                    ol2 adLoaderBuilder = (ol2) new vk2(clientFactory, a, adUnitId, adapterCreator).b(a, false);
                    AdMobNativeListener nativeListener = new AdMobNativeListener(admobController, container, a, shimmer);
                    try {
                        adLoaderBuilder.w3(new g5(nativeListener));
                    } catch (RemoteException e) {
                        g.n.b.d.d.a.f3("Failed to add google native ad listener", e);
                    }
                    AdMobNativeAdListener adListener = new AdMobNativeAdListener(admobController, a, v, level);
                    try {
                        adLoaderBuilder.e3(new zj2(adListener));
                    } catch (RemoteException e) {
                        g.n.b.d.d.a.f3("Failed to set AdListener.", e);
                    }
                    try {
                        adLoaderBuilder.x5(new zzadz(nativeOptions));
                    } catch (RemoteException e) {
                        g.n.b.d.d.a.f3("Failed to specify native ad options", e);
                    }
                    AdLoader adLoader;
                    try {
                        adLoader = new AdLoader(a, adLoaderBuilder.p7());
                    } catch (RemoteException e) {
                        g.n.b.d.d.a.V2("Failed to build AdLoader.", e);
                        adLoader = null;
                    }
                    // An empty request is built from a fresh kn2 and passed to the loader's s3
                    // after conversion through gk2.a with the loader's context.
                    kn2 requestBuilder = new kn2();
                    hn2 request = new hn2(requestBuilder);
                    try {
                        adLoader.loader.s3(gk2.a(adLoader.context, request));
                    } catch (RemoteException e) {
                        g.n.b.d.d.a.V2("Failed to load ad.", e);
                    }
                    break;
                }
                case "MOPUB": {
                    MoPubAdController mopubController = mopubNetwork;
                    MoPubNativeListener listener = new MoPubNativeListener(mopubController, v, container, shimmer, a, level);
                    String adUnitId = mopubController.context.getResources().getString(R.string.mopub_native);
                    if (mopubController.showToas) {
                        Toasty.success(currentActivity, "mopub native placement = " + adUnitId).show();
                    }
                    MoPubNative moPubNative = new MoPubNative(mopubController.context, adUnitId, listener);
                    // Empty extras, so this request is not marked as a native banner.
                    moPubNative.setLocalExtras(new HashMap<>());
                    moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(new ViewBinder.Builder(R.layout.native_ad_list_item)
                            .titleId(R.id.native_title).textId(R.id.native_text).mainImageId(R.id.native_main_image)
                            .iconImageId(R.id.native_icon_image).callToActionId(R.id.native_cta)
                            .privacyInformationIconImageId(R.id.native_privacy_information_icon_image).build()));
                    // The Facebook binding here includes a media view and a separate body text,
                    // unlike the banner layout.
                    FacebookAdRenderer.FacebookViewBinder facebookBinder = new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_ad_layout_fb_v2)
                            .titleId(R.id.native_ad_title).textId(R.id.native_ad_body)
                            .sponsoredNameId(R.id.native_ad_sponsored_label).mediaViewId(R.id.native_ad_media)
                            .adIconViewId(R.id.native_ad_icon).advertiserNameId(R.id.native_ad_social_context)
                            .callToActionId(R.id.native_ad_call_to_action)
                            .adChoicesRelativeLayoutId(R.id.ad_choices_container).build();
                    moPubNative.registerAdRenderer(new FacebookAdRenderer(facebookBinder));
                    moPubNative.registerAdRenderer(new GooglePlayServicesAdRenderer(new GooglePlayServicesViewBinder.Builder(R.layout.admob_mopub_native_layout)
                            .mediaLayoutId(R.id.native_media_layout).iconImageId(R.id.native_icon_image)
                            .titleId(R.id.native_title).textId(R.id.native_text).callToActionId(R.id.native_cta)
                            .privacyInformationIconImageId(R.id.native_privacy_information_icon_image).build()));
                    moPubNative.makeRequest();
                    break;
                }
                default:
                    break;
            }
        } else {
            // End of the ordering: hide the placeholder and the caller's view, so no empty ad slot
            // is left.
            if (shimmer != null) {
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
            }
            if (v != null) v.setVisibility(View.GONE);
        }
    }


    /**
     * Run the most recently queued callback
     */
    public void runCallback() {
        CallableQueue queue = CallableQueue.getInstance();
        Log.d(CallableQueue.logTag, "runCallback");
        try {
            ArrayList<Callable<Void>> callbacks = queue.callbacks;
            if (callbacks != null && callbacks.size() > 0) {
                callbacks.remove(callbacks.size() - 1).call();
            }
        } catch (Exception e) {
            // Failures in a callback are logged and reported, never rethrown to the ad code that
            // triggered them.
            Log.e(CallableQueue.logTag, "Exception in runCallback");
            e.printStackTrace();
            CrashReporter.getInstance().report(CallableQueue.logTag + " > runCallback", e);
        }
    }


    /**
     * Recursive call method for multi level ordering/waterfalling.
     * Shows the interstitial of the network at the given level of the ordering;
     * networks that cannot show fall through to the next level.
     * Note : Will cause crash or undefined behaviour if the init was not called
     *
     * @param level : position of network from which you want to show
     */
    public void showInterstitialLevel(int level, boolean showToast) {
        // Above showInterstitialLevel: in range, each branch shows only when its ad is ready and
        // interOnScreen is false, and otherwise hands the level and showToast to the controller's
        // onInterFailedToShow. Past the end, it may show the fake interstitial, schedules a reload
        // and runs the queued callback.
        log(logTag, "showInterstitial - network = " + level);
        if (networkOrder != null && networkOrder.size() > level) {
            String network = getNetworkName(level);
            log(logTag, "showInterstitial - " + network);

            switch (network) {
                case "ADMANAGER": {
                    AdManagerController adManagerController = adManagerNetwork;
                    log(AdManagerController.logTag, "showInterstitial - GoogleAdManager");
                    PublisherInterstitialAd interstitialAd = adManagerController.interstitialAd;
                    // Shows only if the ad is loaded and no other interstitial is on screen. The
                    // show call goes through the ad's manager delegate.
                    if (interstitialAd != null && interstitialAd.isLoaded() && !adManagerController.adManager.interOnScreen) {
                        ln2 interstitialDelegate = adManagerController.interstitialAd.manager;
                        try {
                            interstitialDelegate.f("show");
                            interstitialDelegate.e.showInterstitial();
                        } catch (RemoteException e) {
                            g.n.b.d.d.a.q3("#007 Could not call remote method.", e);
                        }
                        break;
                    }
                    log(AdManagerController.logTag, "onInterfailedToShow");
                    // The controller gets the level and showToast so it can go on from there.
                    adManagerController.onInterFailedToShow(level, showToast);
                    break;
                }
                case "FAN_BKP":
                case "FAN": {
                    FacebookAdController facebookController = facebookNetwork;
                    log(FacebookAdController.logTag2, "showInterstitial - fb");
                    InterstitialAd interstitialAd = facebookController.interstitialAd;
                    // Facebook also requires that the loaded ad has not been invalidated.
                    if (interstitialAd != null && interstitialAd.isAdLoaded()
                            && !facebookController.interstitialAd.isAdInvalidated()
                            && !facebookController.adManager.interOnScreen) {
                        log(FacebookAdController.logTag2, "all well, showing inter");
                        facebookController.interstitialAd.show();
                        break;
                    }
                    facebookController.onInterFailedToShow(level, showToast);
                    break;
                }
                case "ADMOB": {
                    AdMobController admobController = admobNetwork;
                    log(AdMobController.logTag, "showInterstitial - AdMob");
                    com.google.android.gms.ads.InterstitialAd interstitialAd = admobController.interstitialAd;
                    // With showToast true, AdMob never shows and always goes to
                    // onInterFailedToShow.
                    if (interstitialAd != null && interstitialAd.isLoaded() && !admobController.adManager.interOnScreen && !showToast) {
                        admobController.interstitialAd.show();
                        break;
                    }
                    admobController.onInterFailedToShow(level, showToast);
                    break;
                }
                case "MOPUB": {
                    MoPubAdController mopubController = mopubNetwork;
                    log(MoPubAdController.logTag, "showInter");
                    MoPubInterstitial interstitialAd = mopubController.interstitialAd;
                    if (interstitialAd != null && interstitialAd.isReady() && !mopubController.adManager.interOnScreen) {
                        mopubController.interstitialAd.show();
                        break;
                    }
                    log(MoPubAdController.logTag, "showInter: else ,isInterOnScreen = " + mopubController.adManager.interOnScreen);
                    mopubController.onInterFailedToShow(level, showToast);
                    break;
                }
                default:
                    break;
            }
        } else {
            if (networkOrder != null) {

                // every network of the ordering was tried
                if (level == networkOrder.size()) {

                    if (!interOnScreen && context.getResources().getBoolean(R.bool.fake_inter_enabled)) {
                        log(logTag, "showInterstitial - FakeInter");
                        Intent i = new Intent(context, FakeInterActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                        return;
                    }
                    // Otherwise retry at size + 1, which lands below. For example, with two
                    // networks, level 2 moves to level 3, which schedules a reload and runs the
                    // callback.
                    showInterstitialLevel(level + 1, showToast);
                    return;
                }
                // Any level beyond size + 1 schedules a delayed reload of the chain from level 0.
                loadInterWithDelay();
            } else {
                log(logTag, "ordering is NULL");
            }
            // Releases the caller's continuation, since no interstitial was shown on this path.
            runCallback();

        }

    }


    /**
     * Queues the callback and shows an interstitial if ads are enabled and allowed.
     *
     * @param showToast : when true, the interstitial is only shown once the minimum interval has passed
     */
    public void showInterstitial(final Callable<Void> callable, boolean showToast, String message) {

        // fallback: run the callback after 5 s unless an interstitial is on screen
        handler = new Handler(Looper.getMainLooper());
        log(logTag, "showInterstitial, reason = " + message);
        // The timeout still fires after an interstitial has been shown and closed, so it can run
        // one more queued callback once interOnScreen is false again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!interOnScreen)
                    runCallback();
                else if (debug)
                    Toasty.success(context, "cannot timeout since the inter is not screen").show();
            }
        }, 5000);

        log(logTag, "showInterstitial");
        CallableQueue queue = CallableQueue.getInstance();
        Log.d(CallableQueue.logTag, "addNewCallback");
        // Queued before any decision, so every path below that ends in runCallback runs this
        // callable while it is the newest entry.
        queue.callbacks.add(callable);

        // Ad-free users skip straight to the callback.
        if (!isAdFree()) {

            long time = System.currentTimeMillis() - lastInterstitialTime;
            // inter_interval is in seconds. For example, with 30 and the last interstitial 20 s
            // ago, 20000 is not above 30000, so longAgo is false.
            boolean longAgo = time > context.getResources().getInteger(R.integer.inter_interval) * 1000;

            log(logTag, "long ago? =" + longAgo + " current = " + time / 1000 + " ( allow when = " + context.getResources().getInteger(R.integer.inter_interval) + ")");

            // showToast false bypasses the interval. The ads_enabled resource gates every
            // interstitial. The chain always starts at level 0 with showToast false, whatever the
            // caller passed.
            if ((longAgo || !showToast) && context.getResources().getBoolean(R.bool.ads_enabled)) {
                showInterstitialLevel(0, false);
                return;
            } else {
                log(logTag, "not the right time to show inter");

            }
        }

        // Reached when ads are off, the user is ad-free, or the interval has not passed.
        runCallback();
    }

    /*
     *    Sets the activity currently on screen
     */
    public void setCurrentActivity(Activity activity) {

        // Only stores the activity. The contains result that follows is discarded.
        currentActivity = activity;
        networkOrder.contains("MOPUB");
    }


    /**
     * Stores the title, icon and icon padding
     *
     * @param title Title of the current post being viewed
     */
    public void setTitleAndIcon(String title, Drawable banerImage, int pad) {

        // Values are kept as given: no copy is made of the drawable and no range check is done on
        // the padding.
        this.title = title;
        this.icon = banerImage;
        this.padding = pad;
    }

    /**
     * True only when billing is available and the user is premium. Without billing, ads are always
     * on.
     */
    public boolean isAdFree() {
        return (BillingManager.isAvailable(context) && BillingManager.getInstance().isPremium());
    }

    /**
     * Asks the controller at the given level to load an interstitial, passing true as its third
     * argument. Out-of-range levels do nothing, and a null ordering only shows a toast in debug.
     */
    public void loadInter(int level, String reason) {

        log(logTag, "-------------------------LOAD NEW LEVEL ( INTER )------------------ level = " + level + ", reason = " + reason);

        if (networkOrder != null && networkOrder.size() > level) {
            String network = getNetworkName(level);
            log(logTag, "loadInter - " + network);
            switch (network) {
                case "MOPUB":
                    mopubNetwork.loadInter(level, reason, true);
                    break;
                case "ADMOB":
                    admobNetwork.loadInter(level, reason, true);
                    break;
                case "FAN_BKP":
                case "FAN":
                    facebookNetwork.loadInter(level, reason, true);
                    break;
                case "ADMANAGER":
                    adManagerNetwork.loadInter(level, reason, true);
                default:
                    break;
            }
        }

        if (networkOrder == null) {
            if (debug)
                Toasty.error(context, "Ordering is null").show();
        }
    }

    /**
     * Marks an interstitial as on screen and schedules a reload, so the next one is loading while
     * this one is displayed.
     */
    public void onInterShown() {
        try {
            interOnScreen = true;
            loadInterWithDelay();
        } catch (Exception e) {
            // Failures are reported and not rethrown to the ad SDK callback.
            CrashReporter.getInstance().report(logTag + " > onInterShown", e);
            e.printStackTrace();
        }
    }

    /**
     * Posts at most one delayed loadInter(0) at a time. The delay is half of inter_interval, with
     * integer division, in milliseconds: 30 gives 15000 ms, 45 gives 22000 ms and 1 gives 0 ms.
     */
    public final void loadInterWithDelay() {
        log(logTag, "loadInterWithDelay, pendingDelayedRequests =" + pendingDelayedRequests);

        if (pendingDelayedRequests == 0) {

            pendingDelayedRequests++;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    log(logTag, "start loading interstitial");
                    loadInter(0, "delayed load");
                    // Decremented only after loadInter returns, so any loadInterWithDelay call
                    // made during that load still sees 1 and posts nothing.
                    pendingDelayedRequests--;

                }
            }, context.getResources().getInteger(R.integer.inter_interval) / 2 * 1000);
        }
    }

    /**
     * Asks the controller at this level to preload a banner, passing true as its third argument.
     * There is no default branch, so unknown names do nothing, and ad-free users skip preloading.
     */
    public void preloadBanner(int level, Activity activity) {
        log(logTag, "preloadBanner");

        if (isAdFree()) {
            log(logTag, "preload banner cancelled");
            return;
        }
        if (networkOrder.size() > level) {

            String network = getNetworkName(level);
            log(logTag, "preloadBanner - " + network);
            switch (network) {
                case "MOPUB":
                    mopubNetwork.preloadBanner(level, activity, true);
                    break;
                case "ADMOB":
                    admobNetwork.preloadBanner(level, activity, true);
                    break;
                case "ADMANAGER":
                    adManagerNetwork.preloadBanner(level, activity, true);
                    break;
                case "FAN_BKP":
                case "FAN":
                    facebookNetwork.preloadBanner(level, activity, true);
                    break;
            }
        } else {
            log(logTag, "nothing to preload. ordering is empty");
        }
    }

    /**
     * Same dispatch as preloadBanner for native ads. Out-of-range levels only log.
     */
    public void preloadNative(int level, Activity activity) {
        log(logTag, "preloadNative");

        if (isAdFree()) {
            log(logTag, "preload native cancelled");
            return;
        }
        if (networkOrder.size() > level) {
            String network = getNetworkName(level);
            log(logTag, "preloadNative - " + network);
            switch (network) {
                case "MOPUB":
                    mopubNetwork.preloadNative(level, activity, true);
                    break;
                case "ADMOB":
                    admobNetwork.preloadNative(level, activity, true);
                    break;
                case "ADMANAGER":
                    adManagerNetwork.preloadNative(level, activity, true);
                    break;
                case "FAN_BKP":
                case "FAN":
                    facebookNetwork.preloadNative(level, activity, true);
                    break;
            }
        } else {
            log(logTag, "nothing to preload. Tried everything");

        }
    }

    /**
     * Writes directly through Log.d, so this line bypasses the log() tag filter.
     */
    public void renderPreloadedBanner(int level, Activity activity, View v) {
        Log.d(logTag, "renderPreloadedBanner, level = " + level);

        if (isAdFree())
            return;

        FrameLayout container;
        ShimmerFrameLayout shimmer;
        if (v == null) {
            container = activity.findViewById(R.id.fl_adplaceholder);
            shimmer = activity.findViewById(R.id.shimmer_container);
        } else {
            container = v.findViewById(R.id.fl_adplaceholder);
            shimmer = v.findViewById(R.id.shimmer_container);
        }

        shimmer.setVisibility(View.VISIBLE);
        shimmer.startShimmer();
        LinearLayout bannerContainer = v == null ? activity.findViewById(R.id.banner_container) : v.findViewById(R.id.banner_container);
        // Cleared before dispatch, so a banner left from an earlier render is not stacked with the
        // new one.
        bannerContainer.removeAllViews();
        log(logTag, "renderPreloadedBanner");

        // The controller gets the shimmer, the native container and the banner container, so it
        // can draw its preloaded banner or continue from this level.
        if (networkOrder.size() > level) {
            String network = getNetworkName(level);
            log(logTag, "renderPreloadedBanner - " + network);

            switch (network) {
                case "MOPUB":
                    mopubNetwork.renderPreloadedBanner(level, activity, shimmer, container, bannerContainer, v);
                    break;
                case "ADMOB":
                    admobNetwork.renderPreloadedBanner(level, activity, shimmer, container, bannerContainer, v);
                    break;
                case "ADMANAGER":
                    adManagerNetwork.renderPreloadedBanner(level, activity, shimmer, container, bannerContainer, v);
                    break;
                case "FAN_BKP":
                case "FAN":
                    facebookNetwork.renderPreloadedBanner(level, activity, shimmer, container, bannerContainer, v);
                    break;
            }

        } else {
            // With no preloaded banner left at any level, falls back to a live load from level 0.
            log(logTag, "nothing to render from preloads(Banner). all levels tried. Trying live load");
            loadBanner(activity, v, 0);
        }
    }

    /**
     * Renders a preloaded native ad for the network at the given level. Past the last level, it
     * falls back to a live loadNative from level 0.
     */
    public void renderPreloadedNative(int level, Activity activity, View v) {
        log(logTag, "renderPreloadedNative, network = " + level);

        FrameLayout container;
        ShimmerFrameLayout shimmer;
        if (v == null) {
            container = activity.findViewById(R.id.fl_adplaceholder);
            shimmer = activity.findViewById(R.id.shimmer_container);
        } else {
            container = v.findViewById(R.id.fl_adplaceholder);
            shimmer = v.findViewById(R.id.shimmer_container);
        }

        // For ad-free users the placeholder and its parent are hidden, so the ad area does not
        // take up space.
        if (isAdFree()) {
            if (shimmer != null) {
                shimmer.setVisibility(View.GONE);
                // hide the whole ad area as well
                ((View) shimmer.getParent()).setVisibility(View.GONE);
            }
            return;
        }

        // The remove_ads view is looked up by tag inside the shimmer's parent, which must be a
        // LinearLayout. When found, it is made visible and opens the billing screen from
        // currentActivity when clicked.
        if (BillingManager.isAvailable(context)) {
            Log.d(logTag, "billing enabled");
            // show the 'remove ads' button
            View removeAds = ((LinearLayout) shimmer.getParent()).findViewWithTag("remove_ads");
            if (removeAds != null) {
                removeAds.setVisibility(View.VISIBLE);
                removeAds.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click does nothing until setCurrentActivity has stored an activity.
                        if (currentActivity != null) {
                            BillingManager.getInstance();
                            currentActivity.startActivity(new Intent(currentActivity, FeatureExplainerBillingActivity.class));
                        }
                    }
                });
            }
        }

        if (shimmer != null) {
            shimmer.setVisibility(View.VISIBLE);
            shimmer.startShimmer();
        } else {
            log(logTag, "container shimmer still null");
        }
        log(logTag, "renderPreloadedNative");

        // Same dispatch as renderPreloadedBanner without the banner container. Unknown names do
        // nothing.
        if (networkOrder.size() > level) {
            String network = getNetworkName(level);
            log(logTag, "renderPreloadedNative - " + network);

            switch (network) {
                case "MOPUB":
                    mopubNetwork.renderPreloadedNative(level, activity, shimmer, container, v);
                    break;
                case "ADMOB":
                    admobNetwork.renderPreloadedNative(level, activity, shimmer, container, v);
                    break;
                case "ADMANAGER":
                    adManagerNetwork.renderPreloadedNative(level, activity, shimmer, container, v);
                    break;
                case "FAN_BKP":
                case "FAN":
                    facebookNetwork.renderPreloadedNative(level, activity, shimmer, container, v);
                    break;
            }
        } else {
            log(logTag, "nothing to render from preloads (Native). all levels tried. Trying live load");
            loadNative(activity, v, 0);

        }
    }

}
