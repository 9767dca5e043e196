/*
 * Hosts tabs whose indicators sit in a DMTabWidget and whose contents share one FrameLayout. Call
 * setup() after inflation and before any addTab: it finds both children and routes the widget's
 * clicks back to this host through TabSwitcher. addTab appends the indicator and the spec in the
 * same order, so the widget's child index and the tabSpecs index name the same tab. setCurrentTab
 * hides the old content, marks the new indicator and attaches the new content view to the frame
 * the first time that view has no parent.
 */
package com.doodlemobile.gamecenter;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * A tab host whose children are a DMTabWidget with the id "tabs" and a FrameLayout with the id
 * "tabcontent" (ids looked up by name in the game's package). Each tab has an indicator and a
 * content; only the current tab's content is shown.
 */
public class DMTabHost extends FrameLayout {

	DMTabWidget tabWidget;
	FrameLayout tabContent;
	LocalActivityManager mLocalActivityManager;

	private ArrayList<TabSpec> tabSpecs = new ArrayList<TabSpec>();
	/**
	 * -1 until the first tab is added; after that, an index into tabSpecs.
	 */
	private int currentTab = -1;

	public DMTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Must run before tabs are added: finds the tab bar and the content frame.
	 */
	public void setup() {
		String pkg = DoodleMobileSettings.getInstance(getContext()).mPackageName;
		tabWidget = (DMTabWidget) findViewById(ResourceFileManager.getResourceId(pkg, "id", "tabs"));
		if (tabWidget == null)
			throw new RuntimeException("Your DMTabHost must have a DMTabWidget whose id attribute is 'tabs'");
		tabWidget.tabSelectListener = new TabSwitcher(this);
		tabContent = (FrameLayout) findViewById(ResourceFileManager.getResourceId(pkg, "id", "tabcontent"));
		if (tabContent == null)
			throw new RuntimeException("Your DMTabHost must have a FrameLayout whose id attribute is 'tabcontent'");
	}

	/**
	 * As setup(), for hosts with tabs whose content is an activity (setContent(Intent)).
	 */
	public void setup(LocalActivityManager activityGroup) {
		setup();
		mLocalActivityManager = activityGroup;
	}

	public TabSpec newTabSpec(String tag) {
		return new TabSpec(tag);
	}

	/**
	 * Adds the tab's indicator to the tab bar; the first tab added becomes the current one.
	 */
	public void addTab(TabSpec tabSpec) {
		tabWidget.addView(tabSpec.indicator.getTabView());
		tabSpecs.add(tabSpec);
		// Example: adding tabs A and then B leaves A current; B's content is shown only once B is
		// selected.
		if (currentTab == -1)
			setCurrentTab(0);
	}

	/**
	 * Hides the current tab's content and shows the one at index; an index out of range or the
	 * current one changes nothing.
	 */
	public void setCurrentTab(int index) {
		if (index < 0 || index >= tabSpecs.size() || index == currentTab)
			return;
		// Before the first tab is shown there is no content to hide.
		if (currentTab != -1)
			tabSpecs.get(currentTab).content.hide();
		currentTab = index;
		tabWidget.setCurrentTab(index);
		View view = tabSpecs.get(index).content.getContent();
		// A view that already has a parent, such as a setContent(viewId) view already inside the
		// frame, is not added again; Android throws when a parented view is added.
		if (view.getParent() == null)
			tabContent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Builds a tab's content view the first time the tab is shown.
	 */
	public interface TabContentFactory {
		View createTabContent(String tag);
	}

	/**
	 * One tab: its tag, indicator and content.
	 */
	public class TabSpec {
		/**
		 * addTab and setCurrentTab use indicator and content without a null check, so both must be
		 * set before the spec is added; each later setIndicator or setContent call replaces the
		 * earlier one.
		 */
		private String tag;
		private TabViewFactory indicator;
		private TabContent content;

		private TabSpec(String tag) {
			this.tag = tag;
		}

		public TabSpec setIndicator(CharSequence label) {
			indicator = new InflatedTabFactory(DMTabHost.this, label);
			return this;
		}

		public TabSpec setIndicator(CharSequence label, Drawable icon) {
			indicator = new TabIndicator(DMTabHost.this, label, icon);
			return this;
		}

		public TabSpec setIndicator(View view) {
			indicator = new ExistingViewTabFactory(DMTabHost.this, view);
			return this;
		}

		// a view that is already inside the tab content frame
		public TabSpec setContent(int viewId) {
			content = new ViewTabContent(DMTabHost.this, viewId);
			return this;
		}

		public TabSpec setContent(TabContentFactory contentFactory) {
			content = new DMTabSpec(DMTabHost.this, tag, contentFactory);
			return this;
		}

		// an activity, run by the LocalActivityManager given to setup
		public TabSpec setContent(Intent intent) {
			content = new LocalActivityTab(DMTabHost.this, tag, intent);
			return this;
		}
	}
}
