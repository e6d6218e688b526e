package app.settings

import android.text.SpannableStringBuilder
import app.di.AppComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import net.fenrero.bingocaller.BingoApplication
import net.fenrero.bingocaller.data.StatusTextType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val c = (RuntimeEnvironment.getApplication() as BingoApplication).generatedComponent() as AppComponent

    @Test
    fun eachJobWritesTheColumnItsScreenShows() = runBlocking {
        withTimeout(20_000) {
            val vm = SettingsViewModel(c.settingsRepositoryProvider.get(), c.gameRepositoryProvider.get(), c.patternRepositoryProvider.get(), c.timerRepositoryProvider.get(), c.analyticsProvider.get())
            val before = c.settingsRepositoryProvider.get().settingsFlow.first()
            SetBooleanSettingC(null, vm, true).invoke(this) // general: expanded call button
            SetBooleanSettingD(null, vm, true).invoke(this) // general: keep screen on
            ApplyResetTransaction(null, vm, true).invoke(this) // general: new game after confetti
            DeletePatternsByFlag(null, vm, false).invoke(this) // general: letter prefix
            ReadPatternsById(vm, 90, null).invoke(this) // ball count dialog
            vm.setStatusTextType(StatusTextType.TotalCalled)
            vm.setProvideDebugData(true) // root: debug data
            val after = c.settingsRepositoryProvider.get().settingsFlow.first { it.provideDebugData }
            assertEquals(
                before.copy(expandedCallButton = true, keepScreenOn = true, newGameConfetti = true, prefixBingo = false,
                    ballCount = 90, newSettings = true, statusTextType = StatusTextType.TotalCalled, provideDebugData = true),
                after,
            )
        }
    }

    @Test
    fun ballCountInputIsCheckedAsItWouldStand() {
        val filter = NumberRangeInputFilter(1, 1000)
        val text = SpannableStringBuilder("1000")
        assertNull(filter.filter("9", 0, 1, text, 0, 4)) // typing over the selected text gives 9
        assertEquals("", filter.filter("1", 0, 1, text, 4, 4)) // 10001
        assertEquals("", filter.filter("0", 0, 1, SpannableStringBuilder(""), 0, 0)) // 0
    }
}
