package factories

import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import di.ActivityRetainedComponentImpl
import di.ViewModelComponentImpl

/**
 * Builder of the view-model component (Hilt's ViewModelCBuilder); kind 7 is the view-model
 * component's builder, the only kind the app uses.
 */
class ComponentBuilder(
    private val kind: Int,
    private val activityRetainedComponent: ActivityRetainedComponentImpl,
    private val singletonComponent: AppComponent,
) : ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { savedStateHandle = handle }
    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this
    override fun build(): ViewModelComponent = ViewModelComponentImpl(singletonComponent, activityRetainedComponent, savedStateHandle!!)
}
