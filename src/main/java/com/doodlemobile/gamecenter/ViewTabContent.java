/*
 * Tab content backed by a view that already exists, found by id inside the host's tab content
 * container. The constructor throws a RuntimeException if no such view is there. getContent makes
 * the view VISIBLE and returns it, and hide sets it back to GONE.
 */
package com.doodlemobile.gamecenter;

import android.view.View;

// Referenced classes of package com.doodlemobile.gamecenter:
//            TabContent, DMTabHost

final class ViewTabContent
  implements TabContent
{
  private DMTabHost tabHost;
  private final View contentView;

  ViewTabContent(DMTabHost host, int viewId)
  {
    this.tabHost = host;
    this.contentView = this.tabHost.tabContent.findViewById(viewId);
    if (this.contentView == null)
      throw new RuntimeException("Could not create tab content because could not find view with id " + viewId);
    // Content stays hidden until getContent makes it visible.
    this.contentView.setVisibility(View.GONE);
  }

  @Override
  public final View getContent()
  {
    this.contentView.setVisibility(View.VISIBLE);
    return this.contentView;
  }

  @Override
  public final void hide()
  {
    this.contentView.setVisibility(View.GONE);
  }
}
