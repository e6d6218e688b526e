package app.settings2

/** Hilt entry point of the ads screen (SettingsAdsFragment injects the ad and billing managers). */
interface AdsFragmentComponent
