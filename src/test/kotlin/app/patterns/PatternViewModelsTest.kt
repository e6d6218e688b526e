package app.patterns

import androidx.lifecycle.SavedStateHandle
import app.data.dao.SortMethod
import app.di.AppComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.fenrero.bingocaller.BingoApplication
import net.fenrero.bingocaller.data.repository.db.PatternEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import pattern.editor.EditPattern
import pattern.editor.NewPattern
import pattern.editor.PatternEditorViewModel
import pattern.editor.PatternMarkerUpdater
import pattern.editor.PatternSaver
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PatternViewModelsTest {
    private val component = (RuntimeEnvironment.getApplication() as BingoApplication).generatedComponent() as AppComponent
    private val patterns = component.patternRepositoryProvider.get()
    private val settings = component.settingsRepositoryProvider.get()

    private fun until(what: String, condition: () -> Boolean) {
        repeat(200) { ShadowLooper.idleMainLooper(); if (condition()) return; Thread.sleep(20) }
        throw AssertionError("timed out: $what")
    }

    private fun save(name: String, lastUsed: Long) = runBlocking {
        patterns.savePattern(PatternEntity(name = name, lastUsed = Date(lastUsed)))
    }

    @Suppress("UNCHECKED_CAST")
    private fun names(vm: PatternSelectorViewModel) = (vm.patterns.value as List<PatternEntity>).map { it.name }

    @Test
    fun selectorListsByTheStoredSortAndResorts() {
        save("Corners", 3_000); save("Blackout", 1_000); save("Line", 2_000)
        val vm = PatternSelectorViewModel(patterns, settings, component.analyticsProvider.get())
        until("name order") { names(vm) == listOf("Blackout", "Corners", "Line") }
        vm.dispatch(SortMethod.ASC)
        until("recent first") { names(vm) == listOf("Corners", "Line", "Blackout") }
        assertEquals(SortMethod.ASC, runBlocking { settings.settingsFlow.first { it.patternSort == SortMethod.ASC }.patternSort })
    }

    @Test
    fun editorLoadsSavesAndMakesCurrent() {
        val id = save("Corners", 1_000)
        val edit = PatternEditorViewModel(SavedStateHandle(mapOf("pattern_id" to id)), patterns, settings, component.analyticsProvider.get())
        until("loaded") { (edit.state.value as? EditPattern)?.patternName == "Corners" }
        val blank = PatternEditorViewModel(SavedStateHandle(), patterns, settings, component.analyticsProvider.get())
        ShadowLooper.idleMainLooper()
        assertTrue(blank.state.value is NewPattern)
        runBlocking {
            PatternSaver(blank, "Diagonal", "", "1000001000001000001000001", false, false).invoke(this)
            val newId = patterns._dao.getEnabledPatterns().single { it.name == "Diagonal" }.patternid!!
            PatternMarkerUpdater(blank, newId).invoke(this)
            assertEquals("Diagonal", patterns.enabledPatterns.first { it?.current == true }!!.name)
            assertTrue(settings.settingsFlow.first { it.hasPattern }.hasPattern)
        }
    }
}
