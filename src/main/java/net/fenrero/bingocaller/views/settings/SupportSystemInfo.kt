/*
 * Holds the app version, device, OS, locale and Play services numbers as a serializable record
 * that is kept from code shrinking.
 */
package net.fenrero.bingocaller.views.settings

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SupportSystemInfo(
  val versionName: String,
  val versionCode: Int,
  val device: String,
  val model: String,
  val apiVersion: Int,
  val os: String,
  val locale: String,
  val playServicesApk: Int,
  val playServicesClient: Int
)
