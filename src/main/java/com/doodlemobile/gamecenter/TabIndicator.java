package com.doodlemobile.gamecenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Builds one tab's view from the dm_tab_indicator layout, setting its label and icon.
 */
final class TabIndicator implements TabViewFactory {
	
    private final CharSequence label;
    private final Drawable icon;
    private DMTabHost tabHost;

    TabIndicator(DMTabHost tabHost, CharSequence label, Drawable icon) {
    	super();
    	this.tabHost = tabHost;
        this.label = label;
        this.icon = icon;
    }

    @Override
    public View getTabView() {
        LayoutInflater inflater =
                (LayoutInflater) tabHost.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Ids are looked up by name in the host package, so dm_tab_indicator and the "title" and
        // "icon" ids must exist there. Because attachToRoot is false, tabWidget only supplies
        // layout params.
        View tabIndicator = inflater.inflate(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(tabHost.getContext()).mPackageName, "layout", "dm_tab_indicator"), tabHost.tabWidget, false);
        final TextView tv = (TextView)tabIndicator.findViewById(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(tabHost.getContext()).mPackageName, "id", "title"));
        tv.setText(label);
        ImageView iv = (ImageView)tabIndicator.findViewById(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(tabHost.getContext()).mPackageName, "id", "icon"));
        iv.setImageDrawable(icon);
        return tabIndicator;
    }
}
