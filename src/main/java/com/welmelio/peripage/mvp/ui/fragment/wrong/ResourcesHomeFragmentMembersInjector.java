/*
 * Sets ResourcesHomeFragment's tabs list and ResourcesTabAdapter by plain field assignment. The
 * list reference is stored as given, so the fragment and the caller share one list object.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import com.welmelio.peripage.mvp.ui.adapter.wrong.ResourcesTabAdapter;

import java.util.List;
import dagger.MembersInjector;

public abstract class ResourcesHomeFragmentMembersInjector implements MembersInjector {
  public static void injectDataList(ResourcesHomeFragment instance, List tabs) {
    instance.tabs = tabs;
  }

  public static void injectAdapter(ResourcesHomeFragment instance, ResourcesTabAdapter tabAdapter) {
    instance.tabAdapter = tabAdapter;
  }
}
