/*
 * Exposes settings, game and pattern state and billing status to a settings screen as hot flows,
 * all started eagerly in viewModelScope. Repository flows are turned into state flows or combined
 * and shared with a replay of one, so new collectors get the latest value at once. UI intents run
 * as coroutines on the same scope, and enabled patterns are read from the pattern DAO on demand.
 */
package net.fenrero.bingocaller.views.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import net.fenrero.bingocaller.data.repository.db.GameEntity
import net.fenrero.bingocaller.data.repository.db.PatternEntity
import net.fenrero.bingocaller.data.repository.db.SettingsEntity

import o9.BillingManager

import oa.Logger

import p9.SettingsIntent

import q9.GameRepository
import q9.PatternRepository
import q9.SettingsRepository

import t9.Timer
import t9.TtsManager

class SettingsViewModel(
    private val _settingsRepository: SettingsRepository,
    private val _gameRepository: GameRepository,
    private val _patternRepository: PatternRepository,
    _billingManager: BillingManager,
    private val _timer: Timer,
    private val tts: TtsManager
) : ViewModel() {

    /**
     * Starts from a default SettingsEntity, so value is readable before the repository first
     * emits.
     */
    val settings: StateFlow<SettingsEntity> = _settingsRepository.settingsFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        SettingsEntity()
    )
    /**
     * The stateIn defaults let combine emit at once instead of waiting for every repository to
     * emit. Replay is 1, so a late collector gets the latest triple.
     */
    val patterns =
        combine(
            _gameRepository.gameFlow.stateIn(viewModelScope, SharingStarted.Eagerly, GameEntity()),
            settings,
            _patternRepository.allCalledFlow.stateIn(viewModelScope, SharingStarted.Eagerly, PatternEntity())
        ) { game, settings, called ->
            Triple(game, settings, called)
        }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Seeded once from the current settings value at construction; later settings emissions do not
     * update it.
     */
    val speechRate = MutableStateFlow(settings.value.speechRate)
    /**
     * Uses the raw settings flow rather than the settings state flow, so combine emits only after
     * the repository and both billing flows have each emitted once.
     */
    val billingState = combine(_settingsRepository.settingsFlow, _billingManager.isPremium, _billingManager.isOptional) { settings, isPremium, isOptional: Boolean ->
        Triple(settings, isPremium, isOptional)
    }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    init {
        Logger.debug("Creating settings view model")
        viewModelScope.launch {
        }
    }

    /**
     * Maps each enabled pattern row field by field into a PatternIOItem; an empty table yields an
     * empty list.
     */
    suspend fun loadEnabledPatterns(): List<PatternIOItem> =
         _patternRepository.patternDao.getAllEnabled().map { entity ->
             PatternIOItem(entity.name, entity.description, entity.states, entity.excludeBalls, entity.freeSpace, entity.patternUUID) }

    /**
     * The coroutine runs on viewModelScope, so it is cancelled when the view model is cleared.
     */
    fun handleIntent(intent: SettingsIntent) {
        viewModelScope.launch {
            when (intent) {
            }
        }
    }
}
