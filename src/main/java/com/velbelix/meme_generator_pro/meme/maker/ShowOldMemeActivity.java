/*
 * Shows a previously saved meme image, whose file path arrives as the "imagePath" intent extra,
 * and lets the user send it to another app through a system chooser from the options menu.
 * onCreate builds two ad requests with the same keyword list. One is loaded into the banner view
 * from the layout. The other loads a full-screen interstitial whose listener displays it once it
 * finishes loading. The interstitial field is shared by onCreate, its listener and onBackPressed,
 * and the path field set in onCreate is read again by shareImage, so both rely on onCreate having
 * run first.
 */
package com.velbelix.meme_generator_pro.meme.maker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.velbelix.meme_generator_pro.R;

public class ShowOldMemeActivity extends Activity
{
	/**
	 * View that displays the meme; it is looked up once in onCreate, after the layout has been
	 * set.
	 */
	private ImageView old_meme_image;
	/**
	 * Raw path string taken from the launching intent. getStringExtra returns null when the extra
	 * is absent, and Uri.parse rejects null, so callers must always supply "imagePath".
	 */
	private String path;
	/**
	 * Assigned in onCreate and read by the anonymous AdListener and by onBackPressed; it stays
	 * null until onCreate has run.
	 */
	public InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Activity requires the superclass onCreate to be called before the activity does its own
		// setup.
		super.onCreate(savedInstanceState);
		// The layout has to be inflated before the findViewById calls below, since they search
		// this content view and would return null without it.
		setContentView(R.layout.show_meme_layout);
		
		// rectangle banner advertisement
				 AdView mAdView = findViewById(R.id.rect_ad_view1);
			     
				    // Each addKeyword call adds one targeting hint to the request, and build
				    // produces the finished request for the banner. The identical list is repeated
				    // below for the interstitial, so any change to the keywords has to be made in
				    // both builders to keep them alike.
				    AdRequest adRequest1 = new AdRequest.Builder()
				        .addKeyword("mesothelioma survival rates")
				        .addKeyword("mesothelioma attorney houston")
				        .addKeyword("mesothelioma attorney california")
				        .addKeyword("mesothelioma compensation")
				        .addKeyword("pleural mesothelioma stages")
				        .addKeyword("mesothelioma lawyer directory")
				        .addKeyword("mesothelioma lawsuit settlements")
				        .addKeyword("statute of limitations on mesothelioma claims")
				        .addKeyword("lawyers for mesothelioma")
				        .addKeyword("mesothelioma settlement fund")
				        .addKeyword("mesothelioma survival")
				        .addKeyword("mesothelioma")
				        .addKeyword("Insurance")
				        .addKeyword("Gas")
				        .addKeyword("Electricity")
				        .addKeyword("Mortgage")
				        .addKeyword("Attorney")
				        .addKeyword("Loans")
				        .addKeyword("Lawyer")
				        .addKeyword("Donate")
				        .addKeyword("Conference Call")
				        .addKeyword("Degree")
				        .addKeyword("Credit")
				        .addKeyword("Treatment")
				        .addKeyword("Software")
				        .addKeyword("Classes")
				        .addKeyword("Recovery")
				        .addKeyword("Trading")
				        .addKeyword("Rehab")
				        .addKeyword("Hosting")
				        .addKeyword("Transfer")
				        .addKeyword("Cord Blood")
				        .addKeyword("Claim")
				        .addKeyword("Mesothelioma Law Firm ")
				        .addKeyword("Donate Car to Charity California ")
				        .addKeyword("Donate Car for Tax Credit ")
				        .addKeyword("Donate Cars in MA ")
				        .addKeyword("Donate Your Car Sacramento ")
				        .addKeyword("How to Donate A Car in California ")
				        .addKeyword("Sell Annuity Payment ")
				        .addKeyword("Donate Your Car for Kids ")
				        .addKeyword("Asbestos Lawyers ")
				        .addKeyword("Structures Annuity Settlement ")
				        .addKeyword("Car Insurance Quotes Colorado ")
				        .addKeyword("Annuity Settlements ")
				        .addKeyword("Nunavut Culture ")
				        .addKeyword("Dayton Freight Lines ")
				        .addKeyword("Hard drive Data Recovery Services ")
				        .addKeyword("Donate a Car in Maryland ")
				        .addKeyword("Motor Replacements ")
				        .addKeyword("Cheap Domain Registration Hosting ")
				        .addKeyword("Donating a Car in Maryland ")
				        .addKeyword("Donate Cars Illinois ")
				        .addKeyword("Criminal Defense Attorneys Florida ")
				        .addKeyword("Best Criminal Lawyers in Arizona ")
				        .addKeyword("Car Insurance Quotes Utah ")
				        .addKeyword("Life Insurance Co Lincoln ")
				        .addKeyword("Holland Michigan College ")
				        .addKeyword("Online Motor Insurance Quotes ")
				        .addKeyword("Online Colleges ")
				        .addKeyword("Paperport Promotional Code ")
				        .addKeyword("Online Classes ")
				        .addKeyword("World Trade Center Footage ")
				        .addKeyword("Massage School Dallas Texas ")
				        .addKeyword("Psychic for Free ")
				        .addKeyword("Donate Old Cars to Charity ")
				        .addKeyword("Low Credit Line Credit Cards ")
				        .addKeyword("Dallas Mesothelioma Attorneys ")
				        .addKeyword("Car Insurance Quotes MN ")
				        .addKeyword("Donate your Car for Money ")
				        .addKeyword("Cheap Auto Insurance in VA ")
				        .addKeyword("Met Auto ")
				        .addKeyword("Forensics Online Course ")
				        .addKeyword("Home Phone Internet Bundle ")
				        .addKeyword("Donating Used Cars to Charity ")
				        .addKeyword("PHD on Counseling Education ")
				        .addKeyword("Neuson ")
				        .addKeyword("Car Insurance Quotes PA ")
				        .addKeyword("Royalty Free Images Stock ")
				        .addKeyword("Car Insurance in South Dakota ")
				        .addKeyword("Email Bulk Service ")
				        .addKeyword("Webex Costs ")
				        .addKeyword("Cheap Car Insurance for Ladies ")
				        .addKeyword("Cheap Car Insurance in Virginia ")
				        .addKeyword("Register Free Domains ")
				        .addKeyword("Better Conference Calls ")
				        .addKeyword("Futuristic Architecture ")
				        .addKeyword("Mortgage Adviser ")
				        .addKeyword("Car Donate ")
				        .addKeyword("Virtual Data Rooms ")
				        .addKeyword("Online College Course ")
				        .addKeyword("Automobile Accident Attorney ")
				        .addKeyword("Auto Accident Attorney ")
				        .addKeyword("Car Accident Lawyers ")
				        .addKeyword("Data Recovery Raid ")
				        .addKeyword("Criminal lawyer Miami ")
				        .addKeyword("Motor Insurance Quotes ")
				        .addKeyword("Personal Injury Lawyers ")
				        .addKeyword("Car Insurance Quotes ")
				        .addKeyword("Asbestos Lung Cancer ")
				        .addKeyword("Injury Lawyers ")
				        .addKeyword("Personal Injury Law Firm ")
				        .addKeyword("Online Criminal Justice Degree ")
				        .addKeyword("Car Insurance Companies ")
				        .addKeyword("Dedicated Hosting, Dedicated Server Hosting ")
				        .addKeyword("Insurance Companies ")
				        .addKeyword("Business VOIP Solutions ")
				        .addKeyword("Auto Mobile Insurance Quote ")
				        .addKeyword("Auto Mobile Shipping Quote ")
				        .addKeyword("Health Records, Personal Health Record ")
				        .addKeyword("Online Stock Trading ")
				        .addKeyword("Forex Trading Platform ")
				        .build();
				// Banner loading is asynchronous; onCreate carries on without waiting for the ad
				// to arrive.
				mAdView.loadAd(adRequest1);
				    // Separate request for the interstitial, built with the same keywords as the
				    // banner request.
				    AdRequest adRequest = new AdRequest.Builder()
			        .addKeyword("mesothelioma survival rates")
			        .addKeyword("mesothelioma attorney houston")
			        .addKeyword("mesothelioma attorney california")
			        .addKeyword("mesothelioma compensation")
			        .addKeyword("pleural mesothelioma stages")
			        .addKeyword("mesothelioma lawyer directory")
			        .addKeyword("mesothelioma lawsuit settlements")
			        .addKeyword("statute of limitations on mesothelioma claims")
			        .addKeyword("lawyers for mesothelioma")
			        .addKeyword("mesothelioma settlement fund")
			        .addKeyword("mesothelioma survival")
			        
			        .addKeyword("mesothelioma")
			        .addKeyword("Insurance")
			        .addKeyword("Gas")
			        .addKeyword("Electricity")
			        .addKeyword("Mortgage")
			        .addKeyword("Attorney")
			        .addKeyword("Loans")
			        .addKeyword("Lawyer")
			        .addKeyword("Donate")
			        .addKeyword("Conference Call")
			        .addKeyword("Degree")
			        .addKeyword("Credit")
			        .addKeyword("Treatment")
			        .addKeyword("Software")
			        .addKeyword("Classes")
			        .addKeyword("Recovery")
			        .addKeyword("Trading")
			        .addKeyword("Rehab")
			        .addKeyword("Hosting")
			        .addKeyword("Transfer")
			        .addKeyword("Cord Blood")
			        .addKeyword("Claim")
			        
			        .addKeyword("Mesothelioma Law Firm ")
			        .addKeyword("Donate Car to Charity California ")
			        .addKeyword("Donate Car for Tax Credit ")
			        .addKeyword("Donate Cars in MA ")
			        .addKeyword("Donate Your Car Sacramento ")
			        .addKeyword("How to Donate A Car in California ")
			        .addKeyword("Sell Annuity Payment ")
			        .addKeyword("Donate Your Car for Kids ")
			        .addKeyword("Asbestos Lawyers ")
			        .addKeyword("Structures Annuity Settlement ")
			        .addKeyword("Car Insurance Quotes Colorado ")
			        .addKeyword("Annuity Settlements ")
			        .addKeyword("Nunavut Culture ")
			        .addKeyword("Dayton Freight Lines ")
			        .addKeyword("Hard drive Data Recovery Services ")
			        .addKeyword("Donate a Car in Maryland ")
			        .addKeyword("Motor Replacements ")
			        .addKeyword("Cheap Domain Registration Hosting ")
			        .addKeyword("Donating a Car in Maryland ")
			        .addKeyword("Donate Cars Illinois ")
			        .addKeyword("Criminal Defense Attorneys Florida ")
			        .addKeyword("Best Criminal Lawyers in Arizona ")
			        .addKeyword("Car Insurance Quotes Utah ")
			        .addKeyword("Life Insurance Co Lincoln ")
			        .addKeyword("Holland Michigan College ")
			        .addKeyword("Online Motor Insurance Quotes ")
			        .addKeyword("Online Colleges ")
			        .addKeyword("Paperport Promotional Code ")
			        .addKeyword("Online Classes ")
			        .addKeyword("World Trade Center Footage ")
			        .addKeyword("Massage School Dallas Texas ")
			        .addKeyword("Psychic for Free ")
			        .addKeyword("Donate Old Cars to Charity ")
			        .addKeyword("Low Credit Line Credit Cards ")
			        .addKeyword("Dallas Mesothelioma Attorneys ")
			        .addKeyword("Car Insurance Quotes MN ")
			        .addKeyword("Donate your Car for Money ")
			        .addKeyword("Cheap Auto Insurance in VA ")
			        .addKeyword("Met Auto ")
			        .addKeyword("Forensics Online Course ")
			        .addKeyword("Home Phone Internet Bundle ")
			        .addKeyword("Donating Used Cars to Charity ")
			        .addKeyword("PHD on Counseling Education ")
			        .addKeyword("Neuson ")
			        .addKeyword("Car Insurance Quotes PA ")
			        .addKeyword("Royalty Free Images Stock ")
			        .addKeyword("Car Insurance in South Dakota ")
			        .addKeyword("Email Bulk Service ")
			        .addKeyword("Webex Costs ")
			        .addKeyword("Cheap Car Insurance for Ladies ")
			        .addKeyword("Cheap Car Insurance in Virginia ")
			        .addKeyword("Register Free Domains ")
			        .addKeyword("Better Conference Calls ")
			        .addKeyword("Futuristic Architecture ")
			        .addKeyword("Mortgage Adviser ")
			        .addKeyword("Car Donate ")
			        .addKeyword("Virtual Data Rooms ")
			        .addKeyword("Online College Course ")
			        .addKeyword("Automobile Accident Attorney ")
			        .addKeyword("Auto Accident Attorney ")
			        .addKeyword("Car Accident Lawyers ")
			        .addKeyword("Data Recovery Raid ")
			        .addKeyword("Criminal lawyer Miami ")
			        .addKeyword("Motor Insurance Quotes ")
			        .addKeyword("Personal Injury Lawyers ")
			        .addKeyword("Car Insurance Quotes ")
			        .addKeyword("Asbestos Lung Cancer ")
			        .addKeyword("Injury Lawyers ")
			        .addKeyword("Personal Injury Law Firm ")
			        .addKeyword("Online Criminal Justice Degree ")
			        .addKeyword("Car Insurance Companies ")
			        .addKeyword("Dedicated Hosting, Dedicated Server Hosting ")
			        .addKeyword("Insurance Companies ")
			        .addKeyword("Business VOIP Solutions ")
			        .addKeyword("Auto Mobile Insurance Quote ")
			        .addKeyword("Auto Mobile Shipping Quote ")
			        .addKeyword("Health Records, Personal Health Record ")
			        .addKeyword("Online Stock Trading ")
			        .addKeyword("Forex Trading Platform ")
			        .build();
				    
				    // The interstitial is created with this activity as its context and kept in
				    // the field so that onBackPressed can reach it later.
				    interstitial = new InterstitialAd(ShowOldMemeActivity.this);
					// The ad unit id comes from a string resource and is set before loadAd,
					// because a load needs to know which unit to request.
					interstitial.setAdUnitId(getResources().getString(R.string.fullscreen_id));
					
					
					// The load runs asynchronously and reports its result through callbacks to the
					// listener registered on the next statement.
					interstitial.loadAd(adRequest);
					// show the interstitial as soon as it has loaded
					interstitial.setAdListener(new AdListener()
					{
						
						@Override
						public void onAdLoaded()
						{
							// Checks that an ad is actually ready before calling show, so show is
							// never called on an empty interstitial.
							if (interstitial.isLoaded())
							{
								interstitial.show();
							}
							// Hands on to the base AdListener implementation after the ad has been
							// shown.
							super.onAdLoaded();
						}
					});
			     
		
		// Read after the ad setup; the same value is reused by shareImage, which adds a file
		// scheme to it.
		path = getIntent().getStringExtra("imagePath");
		
		// This lookup is valid only because setContentView ran earlier with the layout that
		// contains this view.
		old_meme_image = findViewById(R.id.img_show_meme);
		// The path is parsed without a scheme here, unlike in shareImage. ImageView then treats a
		// URI without a scheme as a plain file path, so a value such as "/sdcard/memes/a.png"
		// loads straight from storage.
		old_meme_image.setImageURI(Uri.parse(path));	
	}

	/**
	 * Gives the interstitial one more chance to appear when the user leaves, then finishes the
	 * activity as usual.
	 */
	@Override
	public void onBackPressed()
	{
		// The interstitial field is non-null here because onCreate assigns it before any back
		// press can reach the activity.
		if (interstitial.isLoaded())
		{
			// Shown only when an ad is ready; in every case the superclass call below still runs
			// and closes the activity.
			interstitial.show();
		}
		super.onBackPressed();
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the items from share_menu to the menu. Returning the superclass result lets the
        // Activity default decide whether the menu is displayed.
        getMenuInflater().inflate(R.menu.share_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the share item is handled here. Every selection, including share, still falls
        // through to the superclass, whose result is returned to the framework.
        if(item.getItemId()==R.id.menu_share){
            shareImage();
        }
        
        return super.onOptionsItemSelected(item);
    }

    public void shareImage(){
        Uri imageUri = Uri.parse("file://"+path);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The MIME type is fixed to PNG whatever the file's actual format, so receiving apps
        // decide how to handle the image based on this declared type.
        shareIntent.setType("image/png");
        // EXTRA_STREAM carries the image reference itself rather than text, which is what
        // image-sharing targets read.
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // Wrapping the intent in a chooser titled "Share" makes the system list every matching app
        // each time, instead of reusing a default target.
        startActivity(Intent.createChooser(shareIntent, "Share"));

    }
}
