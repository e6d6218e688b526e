/*
 * Custom action bar that inflates its layout into itself and checks that twelve required views are
 * non-null, in a fixed order. It then builds a binding that holds them. If any of them is null,
 * construction fails with a NullPointerException naming that view's resource. After construction,
 * setCallStatus switches the bingo button's label and icon according to a CallStatus value, and
 * setListener stores a callback object. The binding is assigned only on the success path, so every
 * other method relies on the constructor having returned normally.
 */
package net.fenrero.bingocaller.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BingoActionBarBinding;

import model.CallStatus;

import net.fenrero.bingocaller.R;

import w.d_2;

public class BingoActionBar extends ConstraintLayout {
  /**
   * Final, and assigned only just before the early return. If any check fails the constructor
   * throws instead, so no instance ever exists with a null binding.
   */
  public final BingoActionBarBinding binding;

  public BingoActionBarListener listener;

  public boolean enabled = false;

  public BingoActionBar(Context context, AttributeSet attrs) {
    super(context,attrs,0);
    // Passing this as the root attaches the inflated views as children of this bar, which must
    // happen before the lookups below.
    LayoutInflater.from(context).inflate(R.layout.bingo_actions_bar,this);

    // Each required child is looked up in turn; the first one missing is reported below.
    int missingId = R.id.bingo_actions_call;
    // Each nested step sets missingId to the next ID before checking that view, so when a check
    // fails the variable still holds the failing ID. For example, if bingo_icon comes back null,
    // missingId equals bingo_icon when control falls through to the throw.
    TextView bingoActionsCall = (TextView) d_2.m(this, R.id.bingo_actions_call);
    if(bingoActionsCall!=null){
      missingId = R.id.bingo_container;
      ConstraintLayout bingoContainer = (ConstraintLayout) d_2.m(this, R.id.bingo_container);
      if(bingoContainer!=null){
        missingId = R.id.bingo_icon;
        ImageView bingoIcon = (ImageView) d_2.m(this, R.id.bingo_icon);
        if(bingoIcon!=null){
          missingId = R.id.bingo_text;
          TextView bingoText = (TextView) d_2.m(this, R.id.bingo_text);
          if(bingoText!=null){
            missingId = R.id.call_container;
            ConstraintLayout callContainer = (ConstraintLayout) d_2.m(this, R.id.call_container);
            if(callContainer!=null){
              missingId = R.id.call_icon;
              ImageView callIcon = (ImageView) d_2.m(this, R.id.call_icon);
              if(callIcon!=null){
                missingId = R.id.pattern_image;
                ImageView patternImage = (ImageView) d_2.m(this, R.id.pattern_image);
                if(patternImage!=null){
                  missingId = R.id.pattern_text;
                  TextView patternText = (TextView) d_2.m(this, R.id.pattern_text);
                  if(patternText!=null){
                    missingId = R.id.patterns_container;
                    ConstraintLayout patternsContainer = (ConstraintLayout) d_2.m(this, R.id.patterns_container);
                    if(patternsContainer!=null){
                      missingId = R.id.settings_container;
                      ConstraintLayout settingsContainer = (ConstraintLayout) d_2.m(this, R.id.settings_container);
                      if(settingsContainer!=null){
                        missingId = R.id.settings_icon;
                        ImageView settingsIcon = (ImageView) d_2.m(this, R.id.settings_icon);
                        if(settingsIcon!=null){
                          missingId = R.id.settings_text;
                          TextView settingsText = (TextView) d_2.m(this, R.id.settings_text);
                          if(settingsText!=null){
                            // Reached only when all twelve views are non-null, so the binding
                            // never holds a null view.
                            binding = new BingoActionBarBinding(this, bingoActionsCall, bingoContainer, bingoIcon,
                                bingoText, callContainer, callIcon, patternImage, patternText, patternsContainer,
                                settingsContainer, settingsIcon, settingsText);

                            settingsContainer.setOnClickListener(v->{
                              if(listener!=null){
                              }
                            });
                            bingoContainer.setOnClickListener(v->{
                              if(listener!=null){
                              }
                            });
                            callContainer.setOnClickListener(v->{
                              if(listener!=null){
                              }
                            });
                            patternsContainer.setOnClickListener(v->{
                              if(listener!=null){
                              }
                            });
                            // Returning here skips the throw below, which any null result reaches
                            // by falling out of the nesting.
                            return;
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName gives the full package:type/entry name, which makes the error message
    // identify the exact missing view.
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * ACTIVE maps to the pause icon with the pause label, and INACTIVE maps to the play icon with
   * the start label. Any other value, including null, keeps call_icon with the call label. This
   * method must be called after construction has succeeded, because it writes through the binding.
   */
  public void setCallStatus(CallStatus status){
    boolean playPause=false;
    boolean play = false;
    if(CallStatus.ACTIVE.equals(status)){
      playPause=true;
      play=true;
    } else if(CallStatus.INACTIVE.equals(status)){
      playPause=true;
    }

    // This default survives only when neither flag was set, that is, for statuses other than
    // ACTIVE and INACTIVE.
    int imageId = R.drawable.call_icon;
    if(playPause){
      if(play){
        imageId = R.drawable.bingo_control_pause;
        binding.bingoText.setText(R.string.pause);
      }else{
        imageId = R.drawable.bingo_control_play;
        binding.bingoText.setText(R.string.start);
      }
    } else{
      binding.bingoText.setText(R.string.call);
    }
    // The icon is applied once, after the branches, so that all three cases share the same
    // resolved imageId.
    binding.bingoIcon.setImageDrawable(b0.a_2.b_2.b(getContext(),imageId));
  }

  /**
   * Replaces any previously stored listener; null is accepted.
   */
  public void setListener(BingoActionBarListener listener) {
    this.listener = listener;
  }


  public interface BingoActionBarListener {

  }
}
