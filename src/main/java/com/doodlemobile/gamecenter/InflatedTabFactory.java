/*
 * Builds a fresh tab indicator on each call by inflating the dm_tab_indicator layout, whose id is
 * looked up by name in the configured package.
 */
package com.doodlemobile.gamecenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

// Referenced classes of package com.doodlemobile.gamecenter:
//            TabViewFactory, DMTabHost

final class InflatedTabFactory
  implements TabViewFactory
{
  private DMTabHost tabHost;
  private final CharSequence label;

  InflatedTabFactory(DMTabHost host, CharSequence text)
  {
    this.tabHost = host;
    this.label = text;
  }

  @Override
  public final View getTabView()
  {
    LayoutInflater layoutInflater =  (LayoutInflater)this.tabHost.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // With attachToRoot false, the tab widget only supplies layout parameters; the returned view
    // is not yet added to it.
    return layoutInflater.inflate(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(this.tabHost.getContext()).mPackageName, "layout", "dm_tab_indicator"), this.tabHost.tabWidget,false);
  }
}
