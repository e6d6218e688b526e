/*
 * Starts the launcher activity under Robolectric with native graphics on a phone-sized screen,
 * lets it settle and saves its screen as a PNG. The top-level settle and screenshot helpers can
 * also be used by other tests in the package.
 */
package net.fenrero.bingocaller

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import java.time.Duration
import net.fenrero.bingocaller.views.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * Not a test (surefire's patterns skip the name): the start command, `mvn -q test -Dtest=StartApp`.
 * It starts the app from the manifest (BingoApplication, then the launcher activity MainActivity),
 * lets it settle and saves the screen as target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone, 720x1280 px
class StartApp {
    @Test
    fun main() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        println("screenshot: " + screenshot(activity, "start"))
    }
}

/** Lets the app's coroutines and the main looper run until the screen stops changing. */
fun settle(rounds: Int = 10) = repeat(rounds) {
    // Each round runs queued work, gives background coroutines 50 ms of real time to post results,
    // then advances the looper clock 100 ms so delayed main-thread work fires; ten rounds cover
    // one second of looper time.
    ShadowLooper.idleMainLooper()
    Thread.sleep(50)
    ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
}

/** Draws the activity's window (decor view) into a bitmap and saves it as target/screenshots/NAME.png. */
fun screenshot(activity: Activity, name: String): File {
    val root = activity.window.decorView
    // The laid-out decor view sets the bitmap size, 720 by 1280 px under this class's screen
    // qualifiers.
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    // The path is relative to the working directory and made absolute so the printed path is
    // complete.
    val file = File("target/screenshots/$name.png").absoluteFile
    file.parentFile.mkdirs()
    // PNG is lossless, so the quality argument of 100 has no effect.
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}
