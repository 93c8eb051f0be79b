// Stand-in for the ad network's banner view: a load answers its listener from the main looper (loaded, or error 3 on no fill).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class g extends View {
    /** Test switch: banner loads fail with error 3 ("no fill"). */
    public static boolean noFill;
    public String unitId;
    public f size = f.g;
    public a_2 listener;
    /** The last request passed to a(d_2). */
    public d_2 request;

    public g(Context context) {
        super(context);
    }

    public void a(String adUnitId) { unitId = adUnitId; }

    public void a(f adSize) { size = adSize; }

    public void a(a_2 adListener) { listener = adListener; }

    public void a(d_2 adRequest) {
        request = adRequest;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (noFill) listener.a(3); else listener.a();
        });
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(size.width * d), Math.round(size.height * d));
    }
}
