/*
 * On click, passes the dialog's current input text to the profile view's submitUsername and then
 * closes the dialog, so the text is read before dismissal.
 */
package com.doodlemobile.gamecenter;

import android.view.View;

final class SubmitUsernameListener
  implements View.OnClickListener
{
  private ChangeUserNameDialog dialog;

  SubmitUsernameListener(ChangeUserNameDialog nameDialog)
  {
    this.dialog = nameDialog;
  }

  @Override
  public final void onClick(View view)
  {
    this.dialog.owner.profileView.submitUsername(this.dialog.nameInput.getEditableText().toString());
    this.dialog.dismiss();
  }
}
