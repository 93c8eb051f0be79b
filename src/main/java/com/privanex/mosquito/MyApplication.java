/*
 * Application subclass that creates one analytics tracker per TrackerType on first request and
 * caches it in a map, so repeat calls return the same tracker.
 */
package com.privanex.mosquito;

import android.app.Application;

import java.util.HashMap;

public class MyApplication extends Application {
   private HashMap trackers = new HashMap();

   /**
    * Synchronized so that two threads asking for the same type cannot both create and store a
    * tracker.
    */
   final synchronized com.google.android.gms.analytics.l getTracker(TrackerType trackerType) {
      if(!this.trackers.containsKey(trackerType)) {
         com.google.android.gms.analytics.c analytics = com.google.android.gms.analytics.c.a(this);
         com.google.android.gms.analytics.l tracker;
         // APP_TRACKER and GLOBAL_TRACKER are matched explicitly; every other type falls through
         // to the ecommerce XML resource.
         if(trackerType == TrackerType.APP_TRACKER) {
            tracker = analytics.a(R.xml.app_tracker);
         } else if(trackerType == TrackerType.GLOBAL_TRACKER) {
            tracker = analytics.a("UA-XXXXXXXX-X");
         } else {
            tracker = analytics.a(R.xml.ecommerce_tracker);
         }

         this.trackers.put(trackerType, tracker);
      }

      return (com.google.android.gms.analytics.l)this.trackers.get(trackerType);
   }
}
