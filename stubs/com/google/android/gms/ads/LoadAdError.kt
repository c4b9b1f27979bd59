// Stand-in for Google Mobile Ads' LoadAdError: the type of AdListener.onAdFailedToLoad's argument.
// The stand-in AdView never fails, and callers read no member of it.
package com.google.android.gms.ads

class LoadAdError
