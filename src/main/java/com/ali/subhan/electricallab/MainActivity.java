/*
 * Home screen that sets up Audience Network, shows a banner ad, preloads a native ad and opens
 * each calculator screen from a button. Two stacked layouts, main and ads, share the screen and
 * are switched by visibility. Pressing back does not leave the activity; it hides the main layout
 * and binds the native ad into the ads layout. That layout's Back button brings the main layout
 * back, and its Exit button finishes the activity. The banner is destroyed in onDestroy.
 */
package com.ali.subhan.electricallab;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
	private AdView bannerAd;
	private NativeAd nativeAd;
	/**
	 * Only one of these two layouts is visible at a time; onBackPressed and the ad screen's Back
	 * button swap them.
	 */
	private RelativeLayout adsLayout;
	private RelativeLayout mainLayout;
	/**
	 * One Intent is shared by every menu button, so each listener must call setClass before
	 * startActivity or it would open the last screen chosen.
	 */
	private Intent intent =new Intent();

	/**
	 * Omitting super means back never closes this screen directly; only the Exit button on the ad
	 * screen calls finish.
	 */
	@Override
	public void onBackPressed(){
		mainLayout.setVisibility(View.GONE);
		adsLayout.setVisibility(View.VISIBLE);
		bindNativeAd(nativeAd);


	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initViews();
	}

	/**
	 * Runs once from onCreate after the content view is set, because every findViewById here needs
	 * the inflated layout.
	 */
	private void initViews() {
		// The SDK is initialized before either ad object is created or loaded.
		AudienceNetworkAds.initialize(this);
		//*****************Loading banner add ************************//
		bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = findViewById(R.id.banner_container0);
		adContainer.addView(bannerAd);
		bannerAd.loadAd();
		//**************** Loading native add **************************//
		nativeAd = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");
		nativeAd.loadAd();

		adsLayout = findViewById(R.id.ads);
		mainLayout = findViewById(R.id.main);
		Button electricalCalculator= findViewById(R.id.elec_calculator);
		Button electricalFormulas = findViewById(R.id.electrical_formulas);
		Button cableLoad = findViewById(R.id.cable_load);
		Button wirecalculate = findViewById(R.id.wirecalculate);
		Button resistorColorCode = findViewById(R.id.resistor_color);
		Button smdResistorCode = findViewById(R.id.smd_resistor);
		Button ledResistorCode = findViewById(R.id.led_resistor);
		TextView about = findViewById(R.id.about);


		// The screen always starts on the menu, whatever visibility the layout file gives these
		// two containers.
		adsLayout.setVisibility(View.GONE);
		mainLayout.setVisibility(View.VISIBLE);

		electricalCalculator.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent.setClass(getApplication(),ElectricalcalculatorActivity.class);
				startActivity(intent);
			}
		});
		electricalFormulas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent.setClass(getApplication(),ElectricalFormulasActivity.class);
				startActivity(intent);
			}
		});
		cableLoad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent.setClass(getApplication(),CableLoadActivity.class);
				startActivity(intent);
			}
		});
		wirecalculate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent.setClass(getApplication(),WirecalculateActivity.class);
				startActivity(intent);
			}
		});
		resistorColorCode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent.setClass(getApplication(),Resistor_Color.class);
				startActivity(intent);
			}
		});
		smdResistorCode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent.setClass(getApplication(),SmdResistorActivity.class);
				startActivity(intent);
			}
		});
		ledResistorCode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent.setClass(getApplication(),LedResistorActivity.class);
				startActivity(intent);
			}
		});
		about.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent.setClass(getApplication(),AboutActivity.class);
				startActivity(intent);
			}
		});

	}


	/**
	 * Rebuilds the ad screen on every back press from the native ad loaded in initViews, filling
	 * the views with its text and registering them for clicks.
	 */
	private void bindNativeAd(NativeAd nativeAd) {
		// Releases the views registered by an earlier bind so that the same ad is not tied to two
		// view trees.
		nativeAd.unregisterView();
		NativeAdLayout adview = findViewById(R.id.native_ad_container);
		// Add the AdChoices icon
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated with attachToRoot false so that the old copy can be cleared before this one is
		// added.
		LinearLayout content = (LinearLayout)inflater.inflate(R.layout.native_ads_layout, adview, false);
		// The copy from an earlier back press is removed, so the container holds one.
		adview.removeAllViews();
		adview.addView(content);
		// This lookup searches the activity's whole view tree, which contains content only after
		// the addView above.
		LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
		AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, adview);
		// Clearing first keeps a single options view after repeated back presses; index 0 puts it
		// at the start of the row.
		adChoicesContainer.removeAllViews();
		adChoicesContainer.addView(adOptionsView, 0);

		// Create native UI using the ad metadata.
		AdIconView nativeAdIcon = content.findViewById(R.id.native_ad_icon);
		TextView nativeAdTitle = content.findViewById(R.id.native_ad_title);
		MediaView nativeAdMedia = content.findViewById(R.id.native_ad_media);
		TextView nativeAdSocialContext = content.findViewById(R.id.native_ad_social_context);
		TextView nativeAdBody = content.findViewById(R.id.native_ad_body);
		TextView sponsoredLabel = content.findViewById(R.id.native_ad_sponsored_label);
		Button nativeAdCallToAction = content.findViewById(R.id.native_ad_call_to_action);
		Button rateApp = content.findViewById(R.id.rate);
		Button backButton = content.findViewById(R.id.back);
		Button exitButton = content.findViewById(R.id.exit);

		rateApp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				final String appPackageName = getPackageName();
				try {
					// Opens this app's store page in an installed store app, using the package
					// name as the id.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
				} catch (ActivityNotFoundException anfe) {
					// When no app can handle the store scheme, startActivity throws
					// ActivityNotFoundException and the web store page is opened instead.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
				}
			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mainLayout.setVisibility(View.VISIBLE);
				adsLayout.setVisibility(View.GONE);

			}
		});
		exitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();

			}
		});

		// Set the Text.
		nativeAdTitle.setText(nativeAd.getAdvertiserName());
		nativeAdBody.setText(nativeAd.getAdBodyText());
		nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
		// INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
		// the ad has no call to action.
		nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
		nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
		sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

		// Register the Title and CTA button to listen for clicks.
		List<View> clickableViews = new ArrayList<>();
		clickableViews.add(nativeAdTitle);
		clickableViews.add(nativeAdCallToAction);
		// Only the title and call-to-action button open the ad; the media and icon views are
		// passed to the SDK together with the content layout.
		nativeAd.registerViewForInteraction(content, nativeAdMedia, nativeAdIcon, clickableViews);
	}



	/**
	 * The banner is released before super.onDestroy.
	 */
	@Override
	protected void onDestroy() {
		if (bannerAd != null) {
			bannerAd.destroy();
		}
		super.onDestroy();
	}

}
