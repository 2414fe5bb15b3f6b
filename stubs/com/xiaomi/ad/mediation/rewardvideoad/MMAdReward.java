// Stand-in for the Xiaomi ad mediation SDK, which is not served here: no ads are fetched.
package com.xiaomi.ad.mediation.rewardvideoad;

/** The reward granted for a video watched to the end. */
public class MMAdReward {
}
