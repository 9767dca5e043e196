/*
 * Click handler that closes the name dialog it was built with and does nothing else.
 */
package com.doodlemobile.gamecenter;

import android.view.View;

final class DismissListener
  implements View.OnClickListener
{
  private ChangeUserNameDialog dialog;

  DismissListener(ChangeUserNameDialog nameDialog)
  {
    this.dialog = nameDialog;
  }

  @Override
  public final void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
