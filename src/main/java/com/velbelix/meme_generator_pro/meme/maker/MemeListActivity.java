/*
 * Lists the image files saved under the meme_generator folder on external storage in a grid, opens
 * the tapped one in ShowOldMemeActivity, and loads a banner ad and an interstitial ad. onCreate
 * does all the setup in a fixed order: it starts both ad loads, fills the shared paths list by
 * scanning the folder, passes that same list to OldMemeAdapter, and attaches a click listener that
 * reads paths by grid position. The interstitial is created in onCreate and used again in
 * onBackPressed, so onCreate must run first.
 */
package com.velbelix.meme_generator_pro.meme.maker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.velbelix.meme_generator_pro.R;
import com.velbelix.meme_generator_pro.adapter.OldMemeAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MemeListActivity extends Activity {

	/**
	 * Absolute file paths found by oldCreatedMeme; this one list is shared by the adapter and the
	 * click listener, which uses the clicked grid position as an index into it.
	 */
	private List<String> paths;
	private OldMemeAdapter adapter;
	private GridView meme_list;
	/**
	 * Assigned only in onCreate; onBackPressed dereferences it without a null check, so it relies
	 * on onCreate having run.
	 */
	public InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before the findViewById calls below, since they look up
		// views in this content view.
		setContentView(R.layout.old_meme_list);

		AdView adView1 = findViewById(R.id.rect_ad_view1);
		// The request carries a fixed list of keywords passed to the ad library as targeting
		// hints; the same list is built again further down for the interstitial request.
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
				.addKeyword("mesothelioma").addKeyword("Insurance")
				.addKeyword("Gas").addKeyword("Electricity")
				.addKeyword("Mortgage").addKeyword("Attorney")
				.addKeyword("Loans").addKeyword("Lawyer").addKeyword("Donate")
				.addKeyword("Conference Call").addKeyword("Degree")
				.addKeyword("Credit").addKeyword("Treatment")
				.addKeyword("Software").addKeyword("Classes")
				.addKeyword("Recovery").addKeyword("Trading")
				.addKeyword("Rehab").addKeyword("Hosting")
				.addKeyword("Transfer").addKeyword("Cord Blood")
				.addKeyword("Claim").addKeyword("Mesothelioma Law Firm ")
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
				.addKeyword("PHD on Counseling Education ").addKeyword("Neuson ")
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
				.addKeyword("Mortgage Adviser ").addKeyword("Car Donate ")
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
				.addKeyword("Forex Trading Platform ").build();
		// loadAd runs asynchronously, so onCreate carries on with the list setup while the banner
		// is fetched.
		adView1.loadAd(adRequest1);

		// The interstitial is bound to this activity as its context and is shown either when
		// loading finishes or when back is pressed.
		interstitial = new InterstitialAd(MemeListActivity.this);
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
				.addKeyword("mesothelioma").addKeyword("Insurance")
				.addKeyword("Gas").addKeyword("Electricity")
				.addKeyword("Mortgage").addKeyword("Attorney")
				.addKeyword("Loans").addKeyword("Lawyer").addKeyword("Donate")
				.addKeyword("Conference Call").addKeyword("Degree")
				.addKeyword("Credit").addKeyword("Treatment")
				.addKeyword("Software").addKeyword("Classes")
				.addKeyword("Recovery").addKeyword("Trading")
				.addKeyword("Rehab").addKeyword("Hosting")
				.addKeyword("Transfer").addKeyword("Cord Blood")
				.addKeyword("Claim").addKeyword("Mesothelioma Law Firm ")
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
				.addKeyword("PHD on Counseling Education ").addKeyword("Neuson ")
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
				.addKeyword("Mortgage Adviser ").addKeyword("Car Donate ")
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
				.addKeyword("Forex Trading Platform ").build();

		// The ad unit id comes from the fullscreen_id string resource and is set before loadAd,
		// which needs it to know which unit to request.
		interstitial.setAdUnitId(getResources().getString(
				R.string.fullscreen_id));
		interstitial.loadAd(adRequest);
		// The listener is attached after the load is started; the callback shows the ad as soon as
		// loading completes.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// show() needs a loaded ad, so the isLoaded check guards it even inside the loaded
				// callback.
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
				super.onAdLoaded();
			}
		});

		// The list is created before the scan and before the adapter so that both work on the same
		// instance; the adapter gets the already filled list.
		paths = new ArrayList<String>();
		// The scan runs synchronously on the UI thread; an empty result leaves an empty grid.
		oldCreatedMeme();
		meme_list = findViewById(R.id.list_of_meme);
		// The adapter receives the list reference itself, not a copy made here.
		adapter = new OldMemeAdapter(MemeListActivity.this, paths);
		meme_list.setAdapter(adapter);

		meme_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// For example, with paths holding /sdcard/meme_generator/a.png and
				// /sdcard/meme_generator/b.jpg, tapping position 1 puts the b.jpg path into the
				// "imagePath" extra.
				Intent intent = new Intent(MemeListActivity.this,
						ShowOldMemeActivity.class);
				// The extra key "imagePath" has to match the key ShowOldMemeActivity reads.
				intent.putExtra("imagePath", paths.get(position));
				startActivity(intent);
			}
		});
	}

	/**
	 * Appends to paths the absolute path of every regular file directly inside the meme_generator
	 * folder; it does not recurse and does not filter by file type.
	 */
	private void oldCreatedMeme() {
		// The folder path is built by appending "/meme_generator" to the external storage root,
		// for example /storage/emulated/0/meme_generator.
		File memeFolder = new File(Environment.getExternalStorageDirectory()
				+ "/meme_generator");
		File[] files;
		// isDirectory is false both when the folder does not exist and when the path is a plain
		// file; either way no paths are added and a short toast asks the user to save a meme
		// first.
		if (memeFolder.isDirectory()) {
			files = memeFolder.listFiles();
			// listFiles() returns null when the directory cannot be read
			if (files != null) {
				// listFiles gives no guaranteed order, so the grid order follows whatever order
				// the file system returns.
				for (File file : files) {
					// Subfolders are skipped: a folder holding a.png, b.jpg and a subfolder named
					// thumbs yields two entries.
					if (file.isFile()) {
						paths.add(file.getAbsolutePath());
						// Each added path is also written to the log under the "image path" tag.
						Log.i("image path", file.getAbsolutePath());
					}
				}
			}
		} else {
			Toast.makeText(getBaseContext(), "First Save Meme",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onBackPressed() {
		// The interstitial is shown only if one is loaded at this moment; otherwise back behaves
		// as usual.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
		// super.onBackPressed runs in every case, so the activity finishes whether or not an ad
		// was shown.
		super.onBackPressed();
	}
}
