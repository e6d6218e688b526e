package di

import android.view.View
import app.di.AppComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.internal.GeneratedComponent
import widgetsupport.CrazyPickerComponent
import widgetsupport.PatternDisplayComponent
import widgetsupport.PatternRowItemComponent

/**
 * The view component (hand-written in Hilt's generated form): the injectors of the app's
 * @AndroidEntryPoint widgets, built per view from the activity component.
 */
class ViewComponentImpl(
    @JvmField val singletonComponent: AppComponent,
    @JvmField val activityRetainedComponent: ActivityRetainedComponentImpl,
    @JvmField val activityComponent: ActivityComponentImpl,
    @JvmField val view: View,
) : ViewComponent, GeneratedComponent,
    PatternRowItemComponent,
    PatternDisplayComponent,
    CrazyPickerComponent
