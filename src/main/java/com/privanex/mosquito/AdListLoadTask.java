/*
 * Fetches the promoted-app list in the background and fills HomeAdScene's weighted package list
 * from it. readAdList reads the whole text file under the given base address. onPostExecute splits
 * the text into name and count pairs and adds each name count times. It then marks the list ready
 * and asks the scene to pick a package, which starts the banner download.
 */
package com.privanex.mosquito;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

final class AdListLoadTask extends AsyncTask { 
			
	private HomeAdScene scene;

	public AdListLoadTask(HomeAdScene homeAdScene) {
		super();
		scene = homeAdScene;
	}

	@Override
	protected final void onPreExecute() {}

	@Override
	protected final Object doInBackground(Object... arg0) {
		return readAdList((String[]) arg0);		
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
							scene.packageList.add(parsedS[i-1]);
						} catch (ArrayIndexOutOfBoundsException ex) {
							MainActivity.logMessage("ArrayIndexOutOfBoundsException " + ex.toString());
							break;
						} catch (Exception ex) {
						}
					}
				}
				
				if (scene.packageList != null)
					scene.listReady = true;
								
				// Choose package for promotion and start downloading corresponding banner
				scene.pickPackage();
				
			} catch (Exception ex) {
			}
		}
	}

	private String readAdList(String... url) {
		String s = "";
		BufferedReader in = null;
		try {

		    URL adListURL = new URL(url[0] + "home_ads.txt");
		    in = new BufferedReader(new InputStreamReader(adListURL.openStream()));

		    String inputLine;

		    // readLine drops line breaks, so lines are joined without a separator. On any failure
		    // the text read so far is returned, which may be empty.
		    while ((inputLine = in.readLine()) != null)
		    	s += inputLine;
		    
		} catch (MalformedURLException ex) {   			
			MainActivity.logMessage("MalformedURLException e" + ex.toString());
		}
		catch (IOException ex) {
			MainActivity.logMessage("IOException e" + ex.toString());
		} catch (Exception ex) {
			MainActivity.logMessage("Exception e " + ex.toString());
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException ex) {
			}
		}
		return s;
	}
}
