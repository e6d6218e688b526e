package di

import dagger.hilt.internal.GeneratedComponent
import android.app.Activity
import androidx.fragment.app.Fragment
import app.di.AppComponent
import app.main.HostComponent
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import factories.ComponentBuilder
import android.view.View

/**
 * The activity component (hand-written in Hilt's generated form): MainActivity's injector, the
 * source of its view-model factory and the parent of the fragment components.
 */
class ActivityComponentImpl(
    @JvmField val singletonComponent: AppComponent,
    @JvmField val activityRetainedComponent: ActivityRetainedComponentImpl,
    @JvmField val activity: Activity,
) : ActivityComponent, HostComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint {

    @JvmField val interstitialAdManagerProvider = singletonComponent.interstitialAdManagerProvider

    /** The view models that Hilt's factory builds (all @HiltViewModel classes of the app). */
    fun viewModelKeys(): Map<Class<*>, Boolean> = ViewModelComponentImpl.keys()

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            viewModelKeys(), ComponentBuilder(7, activityRetainedComponent, singletonComponent)
        )

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        private lateinit var fragment: Fragment
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }
        override fun build(): FragmentComponent =
            FragmentComponentImpl(singletonComponent, activityRetainedComponent, this@ActivityComponentImpl, fragment)
    }

    override fun viewComponentBuilder(): ViewComponentBuilder = object : ViewComponentBuilder {
        private lateinit var view: View
        override fun view(view: View): ViewComponentBuilder = apply { this.view = view }
        override fun build(): ViewComponent =
            ViewComponentImpl(singletonComponent, activityRetainedComponent, this@ActivityComponentImpl, view)
    }
}
