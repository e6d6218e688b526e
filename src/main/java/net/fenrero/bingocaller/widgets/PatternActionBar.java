/*
 * Edit-mode action bar with cancel and save buttons. The constructor inflates its layout into
 * itself, requires seven views to be non-null, wraps them in a binding, and wires the cancel and
 * save containers to the listener's cancelEditing and savePattern callbacks. The listener is read
 * at click time, so setListener may be called after construction, and clicks are ignored while it
 * is null. setSaveEnabled toggles the save button's interactivity and recolors both its text and
 * its icon.
 */
package net.fenrero.bingocaller.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import databinding.PatternActionBarBinding;

import net.fenrero.bingocaller.R;

import w.d_2;

public class PatternActionBar extends ConstraintLayout {
  /**
   * Assigned only on the constructor's success path, just before it returns.
   */
  public PatternActionBarBinding binding;

  public PatternActionBarListener listener;

  public boolean enabled = false;

  public PatternActionBar(Context context, AttributeSet attrs) {
    super(context,attrs,0,0);
    LayoutInflater.from(context).inflate(R.layout.pattern_edit_action_bar,this );

    // Each required child is looked up in turn; the first one missing is reported below.
    int missingId = R.id.cancel_container;
    // missingId is advanced before each check, so the throw below names the first view that came
    // back null.
    ConstraintLayout cancelContainer = (ConstraintLayout) d_2.m(this, R.id.cancel_container);
    if(cancelContainer!=null){
      missingId = R.id.cancel_image;
      ImageView cancelImage = (ImageView) d_2.m(this, R.id.cancel_image);
      if(cancelImage!=null){
        missingId = R.id.cancel_text;
        TextView cancelText = (TextView) d_2.m(this, R.id.cancel_text);
        if(cancelText!=null){
          missingId = R.id.save_container;
          ConstraintLayout saveContainer = (ConstraintLayout) d_2.m(this, R.id.save_container);
          if(saveContainer!=null){
            missingId = R.id.save_icon;
            ImageView saveIcon = (ImageView) d_2.m(this, R.id.save_icon);
            if(saveIcon!=null){
              missingId = R.id.save_text;
              TextView saveText = (TextView) d_2.m(this, R.id.save_text);
              if(saveText!=null){
                missingId = R.id.vertical_line;
                Guideline verticalLine = (Guideline) d_2.m(this, R.id.vertical_line);
                if(verticalLine!=null){
                  binding = new PatternActionBarBinding(this, cancelContainer, cancelImage, cancelText,
                      saveContainer, saveIcon, saveText, verticalLine);

                  // The listener is read when the click happens rather than captured here, so a
                  // listener set later still receives clicks.
                  cancelContainer.setOnClickListener(v->{
                    if(listener!=null){
                      listener.cancelEditing();
                    }
                  });
                  binding.saveContainer.setOnClickListener((v)->{
                    if(listener!=null){
                      listener.savePattern();
                    }
                  });
                  return;
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some check failed; missingId still holds that view's ID.
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * The enabled, clickable and focusable flags are all driven from the same value. Text and icon
   * share one color choice: accent when enabled, disabled_button_color otherwise.
   */
  public void setSaveEnabled(boolean enabled){
    this.enabled = enabled;
    binding.saveContainer.setEnabled(enabled);
    binding.saveContainer.setClickable(this.enabled);
    binding.saveContainer.setFocusable(this.enabled);
    binding.saveText.setTextColor(b0.a_2.b(getContext(),
        this.enabled ? R.color.accent : R.color.disabled_button_color));

    // The tint is applied to the drawable returned by e0.a_2.h, not directly to the one read from
    // the ImageView.
    Drawable saveIcon  = binding.saveIcon.getDrawable();
    saveIcon = e0.a_2.h(saveIcon);
    int colorId = this.enabled?
        R.color.accent:
        R.color.disabled_button_color;
    saveIcon.setTint(b0.a_2.b(getContext(), colorId));
  }


  public void setListener(PatternActionBarListener listener) {
    this.listener = listener;
  }


  /**
   * savePattern runs on a click of the save container and cancelEditing on a click of the cancel
   * container, each only while a listener is set.
   */
  public interface PatternActionBarListener {
    void savePattern();
    void cancelEditing();
  }
}
