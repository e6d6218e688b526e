/*
 * A ten-digit keypad plus an erase button, inflated from a layout, whose digit buttons are stored
 * in an array indexed by the digit each one enters. Each button's click goes to a
 * KeypadButtonListener built with this picker and its own integer, and the listener field holds
 * whoever wants the keypad events. setEnabledNumbers is the one place that enables or disables
 * digits: it stores the set, then walks the array so the button at index n is enabled only when n
 * is in the set. Hilt supplies the component through generatedComponent, which creates its manager
 * on first use.
 */
package net.fenrero.bingocaller.widgets;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import databinding.CrazyPickerBinding;

import java.util.Collections;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.helper.widget.Grid;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import widgetsupport.CrazyPickerComponent;

import widgetsupport.KeypadButtonListener;

import widgetsupport.KeypadListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

import androidx.viewbinding.ViewBindings;

public final class CrazyPicker extends ConstraintLayout implements GeneratedComponentManager<Object> {

    /**
     * Created lazily by generatedComponent and then reused, so every call returns from the same
     * manager.
     */
    public ViewComponentManager componentManager;

    public final CrazyPickerBinding binding;

    public final MaterialButton[] buttons;

    /**
     * Starts empty. setEnabledNumbers stores the caller's set as given, so later changes to that
     * set show here but do not change which buttons are enabled.
     */
    public Set<Integer> enabledNumbers;

    public KeypadListener keypadListener;

    /**
     * Guards the constructor's component lookup so it runs at most once per instance.
     */
    public boolean injected;

    public CrazyPicker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        Intrinsics.checkNotNullParameter(context, "context");

        // Skipped in the layout editor preview. The cast below throws if the generated component
        // is not a CrazyPickerComponent, so a wrong setup fails during construction.
        if (!isInEditMode() && !injected) {
            injected = true;
            ((CrazyPickerComponent) generatedComponent()).getClass();
        }

        LayoutInflater.from(context).inflate(2131492910, this);

        // The group and the grid must exist in the layout or construction throws, even though
        // neither is kept in a field.
        Group group = ViewBindings.findChildViewById(this, 2131296545);

        if (group == null) {
            String resourceId = getResources().getResourceName(2131296545);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        Grid grid = ViewBindings.findChildViewById(this, 2131296647);

        if (grid == null) {
            String resourceId = getResources().getResourceName(2131296647);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        // Each required button is checked the same way: a missing id throws with that id's
        // resource name.
        MaterialButton eight = ViewBindings.findChildViewById(this, 2131296696);

        if (eight == null) {
            String resourceId = getResources().getResourceName(2131296696);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        MaterialButton five = ViewBindings.findChildViewById(this, 2131296697);

        if (five == null) {
            String resourceId = getResources().getResourceName(2131296697);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        MaterialButton four = ViewBindings.findChildViewById(this, 2131296698);

        if (four == null) {
            String resourceId = getResources().getResourceName(2131296698);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        MaterialButton nine = ViewBindings.findChildViewById(this, 2131296699);

        if (nine == null) {
            String resourceId = getResources().getResourceName(2131296699);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        MaterialButton one = ViewBindings.findChildViewById(this, 2131296700);

        if (one == null) {
            String resourceId = getResources().getResourceName(2131296700);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        MaterialButton erase = ViewBindings.findChildViewById(this, 2131296701);

        if (erase == null) {
            String resourceId = getResources().getResourceName(2131296701);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        MaterialButton seven = ViewBindings.findChildViewById(this, 2131296702);

        if (seven == null) {
            String resourceId = getResources().getResourceName(2131296702);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        MaterialButton six = ViewBindings.findChildViewById(this, 2131296703);

        if (six == null) {
            String resourceId = getResources().getResourceName(2131296703);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        MaterialButton three = ViewBindings.findChildViewById(this, 2131296704);

        if (three == null) {
            String resourceId = getResources().getResourceName(2131296704);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        MaterialButton two = ViewBindings.findChildViewById(this, 2131296705);

        if (two == null) {
            String resourceId = getResources().getResourceName(2131296705);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        MaterialButton zero = ViewBindings.findChildViewById(this, 2131296706);

        if (zero == null) {
            String resourceId = getResources().getResourceName(2131296706);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        binding = new CrazyPickerBinding(this, eight, five, four, nine, one, erase, seven, six, three, two, zero);

        // Position in this array is what setEnabledNumbers relies on: index n is the button that
        // enters digit n. The erase button is left out, so the enabling rules never touch it.
        MaterialButton[] numbers = new MaterialButton[10];

        // Indexed by the digit each button enters
        numbers[0] = zero;
        numbers[1] = one;
        numbers[2] = two;
        numbers[3] = three;
        numbers[4] = four;
        numbers[5] = five;
        numbers[6] = six;
        numbers[7] = seven;
        numbers[8] = eight;
        numbers[9] = nine;

        this.buttons = numbers;

        // Only the field is set to empty here; no button is disabled. Buttons keep the enabled
        // state the layout gave them until setEnabledNumbers is first called.
        enabledNumbers = Collections.emptySet();

        // The integer given to each listener does not follow the digit: one uses 0, zero uses 1,
        // erase uses 2, and two through nine use 3 through 10.
        one.setOnClickListener(new KeypadButtonListener(this, 0));
        two.setOnClickListener(new KeypadButtonListener(this, 3));
        three.setOnClickListener(new KeypadButtonListener(this, 4));
        four.setOnClickListener(new KeypadButtonListener(this, 5));
        five.setOnClickListener(new KeypadButtonListener(this, 6));
        six.setOnClickListener(new KeypadButtonListener(this, 7));
        seven.setOnClickListener(new KeypadButtonListener(this, 8));
        eight.setOnClickListener(new KeypadButtonListener(this, 9));
        nine.setOnClickListener(new KeypadButtonListener(this, 10));
        zero.setOnClickListener(new KeypadButtonListener(this, 1));
        erase.setOnClickListener(new KeypadButtonListener(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        // The constructor's first call creates the manager, and every later call reuses it.
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }

        return componentManager.generatedComponent();
    }

    public final CrazyPickerBinding getBinding() {
        return binding;
    }

    public final Set<Integer> getEnabledNumbers() {
        return enabledNumbers;
    }

    public final KeypadListener getKeypadListener() {
        return keypadListener;
    }

    /**
     * For example, {0, 5} enables zero and five, disables the other eight digits and sets the root
     * enabled. An empty set disables all ten digits and the root. Numbers outside 0 to 9 match no
     * button and have no effect on the buttons.
     */
    public final void setEnabledNumbers(Set<Integer> value) {
        Intrinsics.checkNotNullParameter(value, "value");

        enabledNumbers = value;

        int index = 0;

        for (MaterialButton button : buttons) {
            boolean enabled = value.contains(index);

            button.setEnabled(enabled);

            index++;
        }

        // The root's enabled state depends only on whether any number is allowed, not on which
        // ones.
        binding.root.setEnabled(!value.isEmpty());
    }

    public final void setKeypadListener(KeypadListener keypadListener) {
        this.keypadListener = keypadListener;
    }
}
