package di

import dagger.hilt.internal.GeneratedComponent
import androidx.fragment.app.Fragment
import app.di.AppComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ViewComponentManager
import android.view.View

/**
 * The fragment component (hand-written in Hilt's generated form): the fragments' injectors and
 * the source of their view-model factory. Each fragment's entry-point interface is implemented
 * here.
 */
class FragmentComponentImpl(
    @JvmField val singletonComponent: AppComponent,
    @JvmField val activityRetainedComponent: ActivityRetainedComponentImpl,
    @JvmField val activityComponent: ActivityComponentImpl,
    @JvmField val fragment: Fragment,
) : FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    app.base.fragment.FragmentComponentEntryPoint,
    exclude.ExcludeFragmentComponentEntryPoint,
    editor.PatternEditorFragmentComponentEntryPoint,
    selector.PatternSelectorFragmentComponentEntryPoint,
    app.settings2.BallCountDialogEntryPoint,
    app.settings2.SupportEntryPoint,
    app.settings2.AdsFragmentComponent,
    settingsui.StatusTextTypeComponentEntryPoint,
    settingsui.SettingsVoiceComponentEntryPoint,
    tts.EnginesEntryPoint,
    tts.LanguagesEntryPoint,
    tts.VoicesEntryPoint,
    tts.PreviewEntryPoint,
    app.settings2.CallOrderEntryPoint,
    app.settings2.CallByBoardMethodEntryPoint,
    app.settings2.SettingsMarker,
    screens.QuickActionsFragmentEntryPoint,
    screens.CrazyNumberDialogEntryPoint {

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityComponent.hiltInternalFactoryFactory

    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder = object : ViewWithFragmentComponentBuilder {
        override fun view(view: View): ViewWithFragmentComponentBuilder = this
        override fun build(): ViewWithFragmentComponent = object : ViewWithFragmentComponent, widgetsupport.PatternDisplayComponent {}
    }
}
