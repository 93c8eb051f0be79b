/*
 * Same fetch-and-parse flow as the home ad list, but it reads the banner list file and fills
 * AdController's package list. It then marks that list loaded and calls pickRandomPackage. Each
 * name is followed by a count and is added that many times, so the count weights how often a
 * random pick lands on it.
 */
package com.privanex.mosquito;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

final class BannerListTask extends AsyncTask {    
	private AdController adController;
	
	public BannerListTask(AdController ac) 
	{
		super();
		adController = ac;
	}
	        
	@Override
	protected final void onPreExecute() {}

	@Override
	protected final Object doInBackground(Object... arg0) {
		return readBannerList((String[]) arg0);
	}
	
	@Override
	protected final void onPostExecute(Object result) {		
		String s;
		s = (String) result;
		
		if ((s != null) && (s != "")) {

			try {
				String[] parsedS = s.split(" ");
				
				// Find package names in the list of similar apps
				for (int i=0,n=parsedS.length;i<n;i++) {
					int numberOfVariations = 0;
					try {
						numberOfVariations = Integer.parseInt(parsedS[++i]);
					} catch (NumberFormatException ex) {
					} catch (ArrayIndexOutOfBoundsException ex) {
						MainActivity.logMessage("ArrayIndexOutOfBoundsException " + ex.toString());
						break;
					} catch (Exception ex) {
						MainActivity.logMessage("Exception " + ex.toString());
						break;
					}
					// Add all variations for the package to the list
					for (int j=0;j<numberOfVariations;j++) {
						try {
							adController.packageList.add(parsedS[i-1]);
						} catch (ArrayIndexOutOfBoundsException ex) {
							MainActivity.logMessage("ArrayIndexOutOfBoundsException " + ex.toString());
							break;
						} catch (Exception ex) {
						}
					}
				}
				
				if (adController.packageList != null)
					adController.listLoaded = true;
							
				adController.pickRandomPackage();
			} catch (Exception ex) {
			}
		}
		
	}

	private static String readBannerList(String... url) {
		String s = "";
		BufferedReader in = null;
		try {

		    URL bannerListURL = new URL(url[0] + "home_ads_banner.txt");
		    in = new BufferedReader(new InputStreamReader(bannerListURL.openStream()));

		    String inputLine;

		    // Every exception is swallowed here, so a failed read yields an empty or partial
		    // string rather than an error.
		    while ((inputLine = in.readLine()) != null) {
		    	s += inputLine;
		    }
		} catch (Exception e) {
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (Exception e) {
			}
		}
		return s;
	}
}
