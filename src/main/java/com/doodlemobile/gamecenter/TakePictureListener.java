package com.doodlemobile.gamecenter;

import android.view.View;

final class TakePictureListener
  implements View.OnClickListener
{
  private ChangeUserPictureDialog dialog;

  TakePictureListener(ChangeUserPictureDialog pictureDialog)
  {
    this.dialog = pictureDialog;
  }

  @Override
  public final void onClick(View view)
  {
    // The profile is asked before the dialog is dismissed, while the dialog's owner reference is
    // still in use.
    this.dialog.owner.profileView.takePicture();
    this.dialog.dismiss();
  }
}
