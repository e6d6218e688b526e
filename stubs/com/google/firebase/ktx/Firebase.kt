// Stand-in for the Firebase Kotlin entry point (firebase-common-ktx, not served here): the object
// that the extension properties hang off, e.g. Firebase.analytics.
package com.google.firebase.ktx

object Firebase
