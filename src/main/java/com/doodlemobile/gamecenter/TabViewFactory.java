/*
 * Contract for anything that can supply the view shown as a tab indicator.
 */
package com.doodlemobile.gamecenter;

import android.view.View;

abstract interface TabViewFactory
{
  public abstract View getTabView();
}
