// Stand-in for the Xiaomi ad mediation SDK, which is not served here: no ads are fetched.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdFeed extends MMAdLoader {

    public MMAdFeed(Context context, String tagId) {
        super(context, tagId);
    }
}
