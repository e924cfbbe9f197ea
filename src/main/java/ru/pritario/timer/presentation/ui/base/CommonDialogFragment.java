/*
 * Shows a cancelable alert dialog whose title, message and two button labels come from the
 * arguments built by newInstance, and passes button presses to the target fragment if it
 * implements the nested OnClickListener. The caller's extras share that same arguments bundle, so
 * the listener gets its own keys back along with the four texts.
 */
package ru.pritario.timer.presentation.ui.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class CommonDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

  public interface OnClickListener {
    void onPositiveClick(Bundle extras);

    void onNegativeClick(Bundle extras);
  }

  public static final String ARG_TITLE = "arg_title";
  public static final String ARG_MESSAGE = "arg_message";
  public static final String ARG_POSITIVE_BTN = "arg_positive_btn";
  public static final String ARG_NEGATIVE_BTN = "arg_negative_btn";

  /**
   * Writes the four texts into the given bundle itself rather than a copy, so caller keys with the
   * same names are overwritten; a null bundle is replaced by a new one.
   */
  public static CommonDialogFragment newInstance( String title, String message,
                                                  String positiveBtn, String negativeBtn, Bundle extras ) {
    if ( extras == null ) extras = new Bundle();
    extras.putString( ARG_TITLE, title );
    extras.putString( ARG_MESSAGE, message );
    extras.putString( ARG_POSITIVE_BTN, positiveBtn );
    extras.putString( ARG_NEGATIVE_BTN, negativeBtn );
    CommonDialogFragment cdf = new CommonDialogFragment();
    cdf.setArguments( extras );
    return cdf;
  }


  @Override
  public Dialog onCreateDialog( Bundle savedInstanceState ) {
    if ( getActivity() == null ) return null;

    Bundle extras = getArguments();

    // Arguments from newInstance always hold the four text keys, even when a text is null, so an
    // empty bundle means the fragment was made some other way.
    if ( extras == null || extras.isEmpty() ) return null;

    AlertDialog.Builder adb = new AlertDialog.Builder( getActivity() );
    adb
        .setTitle( extras.getString( ARG_TITLE ) )
        .setMessage( extras.getString( ARG_MESSAGE ) )
        .setCancelable( true )
        .setPositiveButton( extras.getString( ARG_POSITIVE_BTN ), this )
        .setNegativeButton( extras.getString( ARG_NEGATIVE_BTN ), this );

    return adb.create();
  }

  @Override
  public void onClick( DialogInterface dialog, int which ) {

    OnClickListener onClickListener = null;

    // The target is looked up on every click; when there is none, or it is not a listener, the
    // press only closes the dialog.
    if ( getTargetFragment() instanceof OnClickListener ) {
      onClickListener = ( OnClickListener ) getTargetFragment();
    }

    switch ( which ) {
      case Dialog.BUTTON_POSITIVE:
        if ( onClickListener != null ) onClickListener.onPositiveClick( getArguments() );
        break;
      case Dialog.BUTTON_NEGATIVE:
        if ( onClickListener != null ) onClickListener.onNegativeClick( getArguments() );
        break;
    }
  }

}
