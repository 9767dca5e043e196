/*
 * Supplies a tab indicator by handing back, on every call, the one view given to its constructor
 * rather than building a new one.
 */
package com.doodlemobile.gamecenter;

import android.view.View;

// Referenced classes of package com.doodlemobile.gamecenter:
//            TabViewFactory, DMTabHost

final class ExistingViewTabFactory
  implements TabViewFactory
{
  private DMTabHost tabHost;
  private final View view;

  ExistingViewTabFactory(DMTabHost host, View tabView)
  {
    this.tabHost = host;
    this.view = tabView;
  }

  @Override
  public final View getTabView()
  {
    return this.view;
  }
}
